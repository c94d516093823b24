package com.calrizo.calrizo.di;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.ui.common.views.progress.ProgressInjector;
import com.calrizo.calrizo.ui.common.views.progress.ProgressModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.splash.SplashInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListMembersInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModule;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesInjector;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesModule;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivityMembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryModule;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjectorContract;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule;
import com.calrizo.calrizo.group.actions.GroupsComponent;
import com.calrizo.calrizo.group.actions.GroupsModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterModule;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListAttachListener;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListModule;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityComponent;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewMembersInjector;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule;

/**
 * Application-wide injection component; each factory method creates a child
 * component from the given module.
 */
public interface AppComponent {

    ResetPasswordComponent createResetPasswordPresenter(ResetPasswordModule resetPasswordModule);

    /**
     * This is one of two methods that return nothing. It takes the application object itself
     * rather than a module, so its effect lands on the passed instance and no child component
     * comes back.
     */
    void injectApp(CalriZoEduApp calriZoEduApp);

    SplashInjector createSplashPresenter(SplashModule splashModule);

    /**
     * Returns ProgressInjector from ProgressModule, the common progress view part.
     */
    ProgressInjector createCommonViewPresenter(ProgressModule progressModule);

    GroupListMembersInjector createGroupActivityPresenter(GroupListModule groupListModule);

    FilterModulesInjector createModuleListFilter(FilterModulesModule filterModulesModule);

    VersionHistoryActivityMembersInjector createVersionHistoryPresenter(VersionHistoryModule versionHistoryModule);

    /**
     * Builds the add-members injector contract from AddMembersModule. It is the only factory here
     * that returns AddMembersFragmentInjectorContract.
     */
    AddMembersFragmentInjectorContract createAddMembersComponent(AddMembersModule addMembersModule);

    /**
     * Returns the GroupsComponent built from GroupsModule in the group actions package. It is
     * separate from the group list and group overview factories further down.
     */
    GroupsComponent createDataSource(GroupsModule groupsModule);

    /**
     * Returns the GroupMembersModule injector from GroupMembersPresenterModule, the members part
     * of the group overview.
     */
    GroupMembersModule createGroupOverviewAdapter(GroupMembersPresenterModule groupMembersPresenterModule);

    /**
     * Returns the SectionListAttachListener that SectionListFragment calls onFragmentAttached on;
     * both it and SectionListModule come from ui.module.sectionlist.
     */
    SectionListAttachListener createModuleCardPresenter(SectionListModule sectionListModule);

    EventDetailsComponent createEventDetailsPresenter(EventDetailsModule eventDetailsModule);

    PdfActivityComponent plus(PdfActivityModule pdfActivityModule);

    /**
     * Takes GroupOverviewModule, not GroupOverviewPresenterModule. The result is the members
     * injector for the group overview screen.
     */
    GroupOverviewMembersInjector createGroupDetailsPresenter(GroupOverviewModule groupOverviewModule);

    /**
     * Returns ChooseModuleInjector from ChooseModuleModule, the module-picking step of file
     * import. createImportFilePresenter and createImportFileHandler cover the other import steps.
     */
    ChooseModuleInjector createImportFileDialogPresenter(ChooseModuleModule importFileDialogModule);
}
