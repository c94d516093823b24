/*
 * Declares the application-level injection contract: every method takes exactly one argument, and
 * most turn a module or arguments value into the injector or component for one screen, dialog or
 * background task. Four void methods instead receive an existing object to fill in. Five methods
 * share the name plus and differ only in their parameter type. The interface holds no state, and
 * nothing in it requires its methods to be called in any order.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.bg.participants.ParticipantsSyncComponent;
import com.calrizo.calrizo.bg.participants.ParticipantsSyncModule;
import com.calrizo.calrizo.ui.chat.conversations.ConversationsComponent;
import com.calrizo.calrizo.ui.chat.conversations.ConversationsModule;
import com.calrizo.calrizo.ui.profile.ProfileInjector;
import com.calrizo.calrizo.ui.profile.ProfileModule;
import com.calrizo.calrizo.ui.common.views.progress.ProgressInjector;
import com.calrizo.calrizo.ui.dashboard.DashboardActivityMembersInjector;
import com.calrizo.calrizo.ui.dashboard.DashboardModule;
import com.calrizo.calrizo.modulelist.ModuleListMembersInjector;
import com.calrizo.calrizo.modulelist.ModuleListModule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesInjector;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarInjector;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeInjector;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeModule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesModule;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationListComponent;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationListModule;
import com.calrizo.calrizo.ui.common.views.progress.ProgressModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.splash.SplashInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;
import com.calrizo.calrizo.ui.loginapp.LoginFragmentListener;
import com.calrizo.calrizo.ui.loginapp.LoginWebModule;
import com.calrizo.calrizo.ui.config.ConfigInjector;
import com.calrizo.calrizo.ui.config.ConfigModule;
import com.calrizo.calrizo.ui.tenant.TenantInjector;
import com.calrizo.calrizo.ui.tenant.TenantModule;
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

    /**
     * A factory's method name often does not match the type it returns. To find a feature's entry
     * point, go by the parameter type, since the return type is picked by that type alone.
     */
    ResetPasswordComponent createResetPasswordPresenter(ResetPasswordModule resetPasswordModule);

    /**
     * One of four void methods (with injectTextSection, configureWebView and injectQuizWebView)
     * that take an already created object to fill in and return nothing.
     */
    void injectApp(CalriZoEduApp calriZoEduApp);

    SplashInjector createSplashPresenter(SplashModule splashModule);

    LoginFragmentListener createLoginPresenter(LoginWebModule loginWebModule);

    TenantInjector createTenantSelector(TenantModule tenantModule);

    ConfigInjector createConfigPresenter(ConfigModule configModule);

    ProgressInjector createCommonViewPresenter(ProgressModule progressModule);

    GroupListMembersInjector createGroupActivityPresenter(GroupListModule groupListModule);

    /**
     * This filter pair lives under ui.modulelist.filter. The ModuleListModule used by
     * createRequestHandler comes from the top-level modulelist package, so the two imports are not
     * interchangeable.
     */
    FilterModulesInjector createModuleListFilter(FilterModulesModule filterModulesModule);

    DashboardActivityMembersInjector createDashboardPresenter(DashboardModule dashboardModule);

    /**
     * Returns ModuleListMembersInjector even though the method is named createRequestHandler.
     * Callers should match on ModuleListModule.
     */
    ModuleListMembersInjector createRequestHandler(ModuleListModule moduleListModule);

    ConversationListComponent createChatListPresenter(ConversationListModule conversationListModule);

    RecentFilesInjector createRecentFilesPresenter(RecentFilesModule recentFilesModule);

    GlobalCalendarInjector createGlobalCalendarPresenter(GlobalCalendarModule globalCalendarModule);

    OfficeInjector createOfficeViewPresenter(OfficeModule officeViewModule);


    VersionHistoryActivityMembersInjector createVersionHistoryPresenter(VersionHistoryModule versionHistoryModule);

    AddMembersFragmentInjectorContract createAddMembersComponent(AddMembersModule addMembersModule);

    /**
     * Groups have several separate entry points, chosen by module type: GroupListModule,
     * AddMembersModule, GroupsModule, GroupMembersPresenterModule, GroupOverviewModule and
     * GroupOverviewFragmentModule. Each returns a different type.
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

    /**
     * The first of five plus overloads. Java picks the overload from the argument's static type,
     * so a null literal matches more than one overload and does not compile. An argument whose
     * declared type is only a supertype of PdfActivityModule matches none of them.
     */
    PdfActivityComponent plus(PdfActivityModule pdfActivityModule);

    GroupOverviewMembersInjector createGroupDetailsPresenter(GroupOverviewModule groupOverviewModule);

    ChooseModuleInjector createImportFileDialogPresenter(ChooseModuleModule importFileDialogModule);

    /**
     * From here on, types are written fully qualified rather than imported. Only the package path
     * tells apart similar areas, for example bg.fileactions.delete here and ui.module.fileactions
     * elsewhere.
     */
    com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesComponent createDeleteFileTask(com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule deleteFilesModule);

    /**
     * Unlike most methods here, the name has no create prefix and simply follows the returned
     * injector.
     */
    com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncInjector fileBadgeSync(com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule fileBadgeSyncModule);

    com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncInjector autoSync(com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncModule autoSyncModule);

    com.calrizo.calrizo.ui.module.ModuleOverviewComponent createModulePresenter(com.calrizo.calrizo.ui.module.ModuleOverviewModule moduleOverviewModule);

    /**
     * The parameter's declared type is ModuleGradesComponent, not a module class, even though it
     * is named moduleGradesModule. Callers must pass an instance of that type to reach this
     * factory.
     */
    com.calrizo.calrizo.ui.module.grades.ModuleGradesInjector createGradesPresenter(com.calrizo.calrizo.ui.module.grades.ModuleGradesComponent moduleGradesModule);

    /**
     * A separate entry from the grades.list subpackage. Its module is unrelated to the
     * ModuleGradesComponent argument taken just above.
     */
    com.calrizo.calrizo.ui.module.grades.list.GradesListInjector createGradesListPresenter(com.calrizo.calrizo.ui.module.grades.list.GradesListModule gradesListModule);

    /**
     * GetScheduleComponent and the ScheduleComponent built by createScheduleTask sit in the same
     * package but come from different module types.
     */
    com.calrizo.calrizo.bg.schedule.GetScheduleComponent createGetScheduleService(com.calrizo.calrizo.bg.schedule.GetScheduleModule getScheduleModule);

    /**
     * Unlike every other factory here, this one takes a QuizSectionArguments value rather than a
     * module type. The QuizSectionInjector it returns is built from those arguments.
     */
    com.calrizo.calrizo.ui.module.section.quiz.QuizSectionInjector createFileListHandler(com.calrizo.calrizo.ui.module.section.quiz.QuizSectionArguments quizSectionArguments);

    /**
     * Three section packages each have their own entry: section2.SectionModule here,
     * section.SectionFragmentArgs for createModuleItemPresenter, and
     * section3.SectionFragmentAccessor for a plus overload. The package decides which one is
     * built.
     */
    com.calrizo.calrizo.ui.module.section2.SectionFragmentInjector createModuleDetailsHolder(com.calrizo.calrizo.ui.module.section2.SectionModule moduleDetailsModule);

    com.calrizo.calrizo.ui.module.section.SectionCallback createModuleItemPresenter(com.calrizo.calrizo.ui.module.section.SectionFragmentArgs moduleItemModule);

    /**
     * Targets TextSectionFragment from ui.module.section.text. It fills in the fragment passed to
     * it and returns nothing.
     */
    void injectTextSection(com.calrizo.calrizo.ui.module.section.text.TextSectionFragment fragment);

    /**
     * ScheduleComponent is in the background schedule package, but ScheduleModule comes from the
     * UI module schedule package.
     */
    com.calrizo.calrizo.bg.schedule.ScheduleComponent createScheduleTask(com.calrizo.calrizo.ui.module.schedule.ScheduleModule scheduleModule);

    com.calrizo.calrizo.ui.module.more.MoreFragmentComponent createModuleSettingsPresenter(com.calrizo.calrizo.ui.module.more.MoreModule moduleSettingsModule);

    com.calrizo.calrizo.ui.chat.InboxActivityInjector createChatPresenter(com.calrizo.calrizo.ui.chat.InboxModule inboxActivityModule);

    /**
     * Returns ChatWebViewComponent from ChatWebViewModule. Inbox, conversations and the
     * conversation list are built by createChatPresenter, createChatRoomPresenter and
     * createChatListPresenter.
     */
    com.calrizo.calrizo.ui.chat.webview.ChatWebViewComponent createChatMessagePresenter(com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule chatWebViewModule);

    /**
     * Named createDataRepository, but it returns the member-area injector built from
     * MemberAreaModule in the memberarea2 package.
     */
    com.calrizo.calrizo.memberarea2.MemberAreaMembersInjector createDataRepository(com.calrizo.calrizo.memberarea2.MemberAreaModule memberAreaModule);

    /**
     * ui.participant (singular) is a different package from ui.participants, which
     * createParticipantsPresenter uses. The module types are not interchangeable.
     */
    com.calrizo.calrizo.ui.participant.ParticipantComponent createParticipantPresenter(com.calrizo.calrizo.ui.participant.ParticipantModule participantModule);

    /**
     * This plus overload takes an accessor type rather than a class named as a module, yet it
     * still returns a component.
     */
    com.calrizo.calrizo.ui.module.section3.SectionFragmentComponent plus(com.calrizo.calrizo.ui.module.section3.SectionFragmentAccessor sectionFragmentAccessor);

    /**
     * A plus overload for the filesync service. The file badge and auto sync tasks from the same
     * bg.synchronize package have their own named methods.
     */
    com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector plus(com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule syncServiceModule);

    com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent createContentActivityPresenter(com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule contentActivityModule);

    com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsInjector createItemDetailsPresenter(com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule itemDetailsModule);

    /**
     * Takes a CustomWebView instance rather than a module and returns nothing. The caller keeps
     * its own view object and passes it in.
     */
    void configureWebView(com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView customWebView);

    com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent createImportFilePresenter(com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule importFileModule);

    com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemInjector createImportFileHandler(com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemModule createItemModule);

    /**
     * Named createRepositoryApi, but it returns a FragmentInjector from
     * community2.CommunityModule. Filter screens under ui.community.filter use the three methods
     * that follow.
     */
    com.calrizo.calrizo.community2.FragmentInjector createRepositoryApi(com.calrizo.calrizo.community2.CommunityModule communityModule);

    com.calrizo.calrizo.ui.community.filter.FilterActivityInjector createCommunityFilterPresenter(com.calrizo.calrizo.ui.community.filter.FilterModule filterModule);

    /**
     * PresenterModule is a generic class name. Its fully qualified path under
     * filter.filteroverview is the only thing separating it from other presenter modules.
     */
    com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewInjector plus(com.calrizo.calrizo.ui.community.filter.filteroverview.PresenterModule filterOverviewModule);

    com.calrizo.calrizo.ui.community.filter.screen.FilterListener createCommunityFilterAdapter(com.calrizo.calrizo.ui.community.filter.screen.FilterFragmentModule filterAdapterModule);

    /**
     * Returns a type named simply ActivityInjector. The filepreview package in the return type
     * shows which screen it serves.
     */
    com.calrizo.calrizo.ui.module.filepreview.ActivityInjector createFilePreviewPresenter(com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule filePreviewModule);

    com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector plus(com.calrizo.calrizo.ui.module.collaboration.CollaborationModule collaborationModule);

    /**
     * Returns FileListInjector from collaboration.files, while the plus overload just above
     * returns CollaborationInjector for the parent collaboration package.
     */
    com.calrizo.calrizo.ui.module.collaboration.files.FileListInjector createCollaborationPresenter(com.calrizo.calrizo.ui.module.collaboration.files.FileListModule fileListModule);

    com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsComponent createLoadModuleDetailsTask(com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule loadModuleDetailsModule);

    /**
     * Like webViewInjector below, this method is named after its return type instead of using the
     * create prefix.
     */
    com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewInjector profileOverviewInjector(com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule profileOverviewModule);

    com.calrizo.calrizo.ui.profile.webview.WebViewInjector webViewInjector(com.calrizo.calrizo.ui.profile.webview.WebViewModule webViewModule);

    com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewInjector createCourseWebViewPresenter(com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormActivityModule scormActivityModule);

    /**
     * The QuizWebViewComponent here comes from content.quiztype.quizview. injectQuizWebView below
     * fills in a fragment from the separate ui.module.quiz.webview package.
     */
    com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewComponent createQuizViewActivityPresenter(com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizModule quizViewActivityModule);

    void injectQuizWebView(com.calrizo.calrizo.ui.module.quiz.webview.fragment.QuizWebViewFragment fragment);

    com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordInjector createChangePasswordPresenter(com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule changePasswordModule);

    /**
     * Named createModuleFilePresenter, but it builds a FragmentReadyListener from
     * ModuleDetailsModule in ui.module.details.
     */
    com.calrizo.calrizo.ui.module.details.FragmentReadyListener createModuleFilePresenter(com.calrizo.calrizo.ui.module.details.ModuleDetailsModule filePresenterModule);

    com.calrizo.calrizo.ui.participants.ParticipantsInjector createParticipantsPresenter(com.calrizo.calrizo.ui.participants.ParticipantsModule participantsModule);

    /**
     * Profile editing has two separate entries. createProfileEditor takes SettingsModule and
     * returns SettingsComponent, while createProfileUpdater takes EditProfileModule and returns
     * EditProfileComponent.
     */
    com.calrizo.calrizo.ui.profile.settings.SettingsComponent createProfileEditor(com.calrizo.calrizo.ui.profile.settings.SettingsModule settingsModule);

    /**
     * The copy counterpart of createDeleteFileTask. Both live under bg.fileactions but use
     * distinct module types.
     */
    com.calrizo.calrizo.bg.fileactions.copy.CopyFilesComponent createCopyFileTask(com.calrizo.calrizo.bg.fileactions.copy.CopyFilesModule copyFilesModule);

    com.calrizo.calrizo.ui.profile.editprofile.EditProfileComponent createProfileUpdater(com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule editProfileModule);

    /**
     * Builds the group overview presenter injector from GroupOverviewFragmentModule.
     * createGroupDetailsPresenter builds a different type, GroupOverviewMembersInjector, from
     * GroupOverviewModule, so the two modules are not interchangeable.
     */
    com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentComponent createGroupOverviewPresenter(com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentModule groupOverviewPresenterModule);

    /**
     * ProfileModule is imported at the top, unlike the other ui.profile entries (overview, web
     * view, change password, settings, edit profile), which are written fully qualified.
     */
    ProfileInjector createProfileScreen(ProfileModule profileModule);

    /**
     * The background participants sync lives in bg.participants, separate from the ui.participants
     * and ui.participant screen entries.
     */
    ParticipantsSyncComponent createParticipantsSyncTask(ParticipantsSyncModule participantsSyncModule);

    /**
     * Together with createChatPresenter and createChatListPresenter, this is one of the separate
     * chat entries. Each is chosen by its own module type from ui.chat.
     */
    ConversationsComponent createChatRoomPresenter(ConversationsModule conversationsModule);
}
