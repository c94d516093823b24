/*
 * Declares application-level factories from which screens and background tasks get their own
 * components, injectors and listeners. Each factory takes one module object and returns the type
 * paired with it, so the module is the whole input: any per-call value a screen or task needs must
 * already be in its module before the call. As an interface it holds no state and fixes no call
 * order, and its methods are implicitly public and abstract. Whatever implements it must supply
 * every declared factory, so adding one here means providing it there as well.
 */
package com.calrizo.calrizo.di;

// The rest of AppComponent: factory methods of components that exist nowhere in the tree
// (ModuleViewerComponent, MoveFileComponent, SectionDetailsComponent, RenameFileComponent,
// UploadFileComponent, LanguageComponent, ProfileSyncComponent, ModulesTaskInjector, ...) and that
// nothing calls, so it stays out of the build. See README.

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.bg.fileactions.copy.CopyFilesComponent;
import com.calrizo.calrizo.bg.fileactions.copy.CopyFilesModule;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesComponent;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule;
import com.calrizo.calrizo.bg.fileactions.move.MoveFileComponent;
import com.calrizo.calrizo.bg.fileactions.move.MoveFileModule;
import com.calrizo.calrizo.bg.fileactions.rename.RenameFileComponent;
import com.calrizo.calrizo.bg.fileactions.rename.RenameFileModule;
import com.calrizo.calrizo.bg.fileactions.upload.UploadFileComponent;
import com.calrizo.calrizo.bg.fileactions.upload.UploadFileModule;
import com.calrizo.calrizo.bg.language.LanguageComponent;
import com.calrizo.calrizo.bg.language.LanguageModule;
import com.calrizo.calrizo.bg.modules.ModulesTaskInjector;
import com.calrizo.calrizo.bg.modules.ModulesTaskModule;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsComponent;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule;
import com.calrizo.calrizo.bg.profile.ProfileSyncComponent;
import com.calrizo.calrizo.bg.profile.ProfileSyncModule;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncInjector;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncModule;
import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncInjector;
import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule;
import com.calrizo.calrizo.group.actions.GroupsComponent;
import com.calrizo.calrizo.group.actions.GroupsModule;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjectorContract;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule;
import com.calrizo.calrizo.community2.CommunityModule;
import com.calrizo.calrizo.community2.FragmentInjector;
import com.calrizo.calrizo.memberarea2.MemberAreaMembersInjector;
import com.calrizo.calrizo.memberarea2.MemberAreaModule;
import com.calrizo.calrizo.modulelist.ModuleListMembersInjector;
import com.calrizo.calrizo.modulelist.ModuleListModule;
import com.calrizo.calrizo.ui.chat.InboxActivityInjector;
import com.calrizo.calrizo.ui.chat.InboxModule;
import com.calrizo.calrizo.ui.chat.conversations.conversationlist.ConversationListComponent;
import com.calrizo.calrizo.ui.chat.conversations.conversationlist.ConversationListModule;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewComponent;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule;
import com.calrizo.calrizo.ui.common.views.progress.ProgressInjector;
import com.calrizo.calrizo.ui.common.views.progress.ProgressModule;
import com.calrizo.calrizo.ui.community.filter.FilterActivityInjector;
import com.calrizo.calrizo.ui.community.filter.FilterModule;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewInjector;
import com.calrizo.calrizo.ui.community.filter.filteroverview.PresenterModule;
import com.calrizo.calrizo.ui.community.filter.screen.FilterFragmentModule;
import com.calrizo.calrizo.ui.community.filter.screen.FilterListener;
import com.calrizo.calrizo.ui.dashboard.DashboardActivityMembersInjector;
import com.calrizo.calrizo.ui.dashboard.DashboardModule;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarInjector;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListMembersInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModule;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewMembersInjector;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterModule;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentModule;
import com.calrizo.calrizo.ui.module.ModuleOverviewComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewModule;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationModule;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListInjector;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListModule;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityInjector;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizModule;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewComponent;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormActivityModule;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewInjector;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileInjectorModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemModule;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsInjector;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivityMembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryModule;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewInjector;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.image.ImagePreviewListener;
import com.calrizo.calrizo.ui.module.filepreview.imagepreview.ImagePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewListener;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule;
import com.calrizo.calrizo.ui.module.section.SectionCallback;
import com.calrizo.calrizo.ui.module.section.SectionFragmentArgs;
import com.calrizo.calrizo.ui.module.navigation.modulenavigator.ModuleNavigatorInjector;
import com.calrizo.calrizo.ui.module.navigation.modulenavigator.ModuleNavigatorModule;
import com.calrizo.calrizo.ui.module.sectiondetails.SectionDetailsComponent;
import com.calrizo.calrizo.ui.module.sectiondetails.SectionDetailsModule;
import com.calrizo.calrizo.ui.module.details.FragmentReadyListener;
import com.calrizo.calrizo.ui.module.details.ModuleDetailsModule;
import com.calrizo.calrizo.ui.module.tabs.moduleviewer.ModuleViewerComponent;
import com.calrizo.calrizo.ui.module.tabs.moduleviewer.ModuleViewerModule;
import com.calrizo.calrizo.ui.module.tabs.quizsection.filetree.FileTreeInjector;
import com.calrizo.calrizo.ui.module.tabs.quizsection.filetree.FileTreeModule;
import com.calrizo.calrizo.ui.module.tabs.schedule.ModuleScheduleComponent;
import com.calrizo.calrizo.ui.module.tabs.schedule.ModuleScheduleModule;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListAttachListener;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListModule;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesInjector;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesModule;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeInjector;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeModule;
import com.calrizo.calrizo.ui.participant.ParticipantInjector;
import com.calrizo.calrizo.ui.participant.ParticipantModule;
import com.calrizo.calrizo.ui.participants.ParticipantsInjector;
import com.calrizo.calrizo.ui.participants.ParticipantsModule;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordInjector;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule;
import com.calrizo.calrizo.ui.profile.editprofile.EditProfileComponent;
import com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewInjector;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule;
import com.calrizo.calrizo.ui.profile.settings.SettingsComponent;
import com.calrizo.calrizo.ui.profile.settings.SettingsModule;
import com.calrizo.calrizo.ui.profile.webview.WebViewInjector;
import com.calrizo.calrizo.ui.profile.webview.WebViewModule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesInjector;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.splash.SplashInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;

/**
 * Application-wide injection component; each factory method creates a child
 * component from the given module.
 */
public interface AppComponent {

    /**
     * Returns QuizWebViewComponent from QuizModule. The SCORM course web view is built by
     * createCourseWebViewPresenter.
     */



    /**
     * Returns ModuleViewerComponent from ModuleViewerModule in the module tabs package.
     */
    ModuleViewerComponent createModuleViewer(ModuleViewerModule moduleViewerModule);


    /**
     * Builds the move-file task's component from a MoveFileModule. Both types come from the
     * bg.fileactions.move package, next to the rename and upload tasks declared further down. All
     * three file actions are set up the same way: create the module, pass it here, then work with
     * the returned component.
     */
    MoveFileComponent createMoveFileTask(MoveFileModule moveFileModule);



    /**
     * Module details are split three ways. This factory builds SectionDetailsComponent,
     * createLoadModuleDetailsTask builds the background loader, and createModuleDetailsHolder
     * builds the section fragment injector.
     */
    SectionDetailsComponent createModuleDetailsPresenter(SectionDetailsModule sectionDetailsModule);

    /**
     * File sync, badge sync, auto sync, module tasks and profile and participant sync each have a
     * separate factory. Each one takes only its own module type.
     */


    VideoPreviewListener createVideoPreviewListener(VideoPreviewModule videoPreviewModule);

    /**
     * Factory for the language task from the bg.language package. Like the other ...Task factories
     * it is named after the background task, not after the LanguageComponent it returns. Each call
     * receives its own module argument, and the interface does not say whether results are shared
     * between calls.
     */
    LanguageComponent createLanguageTask(LanguageModule languageModule);





    /**
     * Factory for the profile sync task, paired with ProfileSyncModule from bg.profile. No two
     * factories here take the same module type, so the parameter type alone decides which one
     * fits, and passing a module meant for another task does not compile.
     */
    ProfileSyncComponent createProfileSyncTask(ProfileSyncModule profileSyncModule);

    /**
     * Factory for the rename task from bg.fileactions.rename, the file action declared between
     * move and upload. The name says Task but the result is a RenameFileComponent built from the
     * given RenameFileModule, so callers get the component, not a task object.
     */
    RenameFileComponent createRenameFileTask(RenameFileModule renameFileModule);




    /**
     * Returns FileListInjector from FileListModule. The collaboration screen's own
     * CollaborationInjector comes from plus(CollaborationModule).
     */




    FileTreeInjector createFileTreePresenter(FileTreeModule fileTreeModule);

    /**
     * Factory for the module schedule tab from ui.module.tabs.schedule. Despite Presenter in its
     * name, its result is a ModuleScheduleComponent, so callers must not expect a presenter object
     * from this call.
     */
    ModuleScheduleComponent createModuleSchedulePresenter(ModuleScheduleModule moduleScheduleModule);


    /**
     * This is the general file preview injector. Image and video previews each have their own
     * factory and module: createFilePreviewOptions and createVideoPreviewListener.
     */

    UploadFileComponent createUploadFileTask(UploadFileModule uploadFileModule);




    /**
     * This is the background task counterpart to createModuleDetailsPresenter. It takes
     * LoadModuleDetailsModule, not SectionDetailsModule.
     */

    /**
     * Builds CollaborationInjector from CollaborationModule. The file list inside collaboration
     * has its own factory, createCollaborationPresenter.
     */



    ModulesTaskInjector createModulesTask(ModulesTaskModule modulesTaskModule);



    /**
     * Navigation factory from ui.module.navigation.modulenavigator. Its name omits the kind of
     * result: it returns a ModuleNavigatorInjector, an injector rather than a Component, built
     * from the ModuleNavigatorModule passed in.
     */
    ModuleNavigatorInjector createModuleNavigator(ModuleNavigatorModule moduleNavigatorModule);


    /**
     * Returns ImagePreviewListener built from ImagePreviewModule, the image-specific counterpart
     * to createVideoPreviewListener.
     */
    ImagePreviewListener createFilePreviewOptions(ImagePreviewModule filePreviewOptionsModule);








}
