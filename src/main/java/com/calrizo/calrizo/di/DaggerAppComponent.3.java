/*
 * Implements AppComponent as the application-wide Dagger component. A private constructor keeps
 * some of the passed-in modules and instances in final fields and hands all of them to initialize,
 * which fills the Provider fields. Each create method rejects a null argument through
 * Preconditions.checkNotNull and returns a new object built from that argument, so feature and
 * background-task graphs are made on demand from this one instance. The two nested components
 * shown, for an options screen and a chat thread, reach back into the enclosing instance for the
 * AuthSession provider and a repository, then build a fresh presenter on every inject call.
 * Because those nested components read the Provider fields, the fields must be assigned before any
 * inject method runs.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesResult;
import com.calrizo.calrizo.bg.fileactions.upload.FileUploadRequest;
import com.calrizo.calrizo.bg.fileactions.upload.FileUploadResult;
import com.calrizo.calrizo.bg.modules.LoadModulesRequest;
import com.calrizo.calrizo.bg.modules.LoadModulesResult;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsRequest;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsResult;
import com.calrizo.calrizo.bg.participants.ParticipantsRequest;
import com.calrizo.calrizo.bg.participants.ParticipantsResult;
import com.calrizo.calrizo.bg.schedule.ScheduleRequest;
import com.calrizo.calrizo.bg.schedule.ScheduleResult;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncInjector;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncRequest;
import com.calrizo.calrizo.data.repository.account.AccountStore;
import com.calrizo.calrizo.data.repository.account.analytics.AnalyticsTracker;
import com.calrizo.calrizo.chat.conversations.ConversationsRepositoryBinding;
import com.calrizo.calrizo.elearning.ElearningModule;
import com.calrizo.calrizo.data.repository.elearning.extras.ElearningExtrasModule;
import com.calrizo.calrizo.data.repository.elearning.summary.ElearningSummaryModule;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.data.repository.group.GroupMembersModule;
import com.calrizo.calrizo.data.repository.memberarea.MemberAreaModule;
import com.calrizo.calrizo.data.repository.modulefeatures.ModuleFeaturesModule;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.userprofile.ProfileApiModule;
import com.calrizo.calrizo.data.repository.sharedlink.SharedLinkModule;
import com.calrizo.calrizo.tenant.TenantSetupModule;
import com.calrizo.calrizo.zoom.ZoomMeetingModule;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.data.settings.SettingsModule;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.source.database.AppDatabase;
import com.calrizo.calrizo.data.source.remote.ApiService;
import com.calrizo.calrizo.network.di.AppContextModule;
import com.calrizo.calrizo.network.di.NetworkModule;
import com.calrizo.calrizo.chat.ChatModule;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.community.CommunityApiImpl;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.group.repository.GroupRepositoryModule;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.g.g.zoom.ZoomModule;
import com.calrizo.calrizo.ui.chat.InboxActivityInjector;
import com.calrizo.calrizo.ui.chat.InboxModule;
import com.calrizo.calrizo.ui.chat.conversations.ConversationsComponent;
import com.calrizo.calrizo.ui.chat.conversations.ConversationsModule;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadComponent;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadFragment;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadFragmentInjector;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadModule;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadPresenter;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadPresenterFactory;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadPresenterImpl;
import com.calrizo.calrizo.ui.chat.conversations.thread.ThreadViewFactory;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewInjector;
import com.calrizo.calrizo.ui.community.filter.filteroverview.PresenterModule;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.config.ConfigActivityInjector;
import com.calrizo.calrizo.ui.config.ConfigMembersInjector;
import com.calrizo.calrizo.ui.config.ConfigPresenter;
import com.calrizo.calrizo.ui.config.ConfigPresenterFactory;
import com.calrizo.calrizo.ui.config.ConfigPresenterImpl;
import com.calrizo.calrizo.ui.config.ConfigRequest;
import com.calrizo.calrizo.ui.config.ConfigViewFactory;
import com.calrizo.calrizo.ui.dashboard.notification.NotificationPresenterModule;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarComponent;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListMembersInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModuleIdFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenter;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterImpl;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterImplFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListViewFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewMembersInjector;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragmentInjector;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersGroupFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenter;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterImpl;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersViewFactory;
import com.calrizo.calrizo.ui.module.ModuleOverviewComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewModule;
import com.calrizo.calrizo.ui.module.announcements.AnnouncementsComponent;
import com.calrizo.calrizo.ui.module.announcements.AnnouncementsModule;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationModule;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormActivityModule;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewInjector;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsComponent;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivityMembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryModule;
import com.calrizo.calrizo.ui.module.filepreview.ActivityInjector;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.imagepreview.ImagePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.imagepreview.ImageSourceListener;
import com.calrizo.calrizo.ui.module.grades.list.GradesModule;
import com.calrizo.calrizo.ui.module.grades.list.GradesViewComponent;
import com.calrizo.calrizo.ui.module.loading.LoadingStateModule;
import com.calrizo.calrizo.ui.module.more.MoreFragmentComponent;
import com.calrizo.calrizo.ui.module.more.MoreModule;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListAttachListener;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListModule;
import com.calrizo.calrizo.ui.module.settings.overview.ModuleSettingsComponent;
import com.calrizo.calrizo.ui.module.settings.overview.ModuleSettingsModule;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesFragment;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesInjector;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesModule;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenter;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterBinder;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterFactory;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterImpl;
import com.calrizo.calrizo.ui.modulelist.filter.FilterViewFactory;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterControllerModule;
import com.calrizo.calrizo.ui.participants.ParticipantsComponent;
import com.calrizo.calrizo.ui.participants.ParticipantsModule;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordInjector;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewInjector;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule;
import com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule;
import com.calrizo.calrizo.ui.profile.settings.SettingsComponent;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityComponent;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule;
import com.calrizo.calrizo.base.BaseActivityInjector;
import com.calrizo.calrizo.util.base.view.BaseFragmentInjector;
import com.calrizo.calrizo.util.deeplink.LinkHandlerModule;
import com.calrizo.calrizo.util.options.OptionsComponent;
import com.calrizo.calrizo.util.options.OptionsFragment;
import com.calrizo.calrizo.util.options.OptionsFragmentInjector;
import com.calrizo.calrizo.util.options.OptionsModule;
import com.calrizo.calrizo.util.options.OptionsPresenter;
import com.calrizo.calrizo.util.options.OptionsPresenterFactory;
import com.calrizo.calrizo.util.options.OptionsPresenterImpl;
import com.calrizo.calrizo.util.options.OptionsViewFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds two kinds of state: Provider fields that are assigned after the final fields, and final
 * references captured once in the constructor. Nothing here replaces either kind later, so one
 * instance keeps the same modules for its whole life.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Provider fields are not final and are not set in the constructor body. They stay null
   * until something else in the class assigns them, so calling get() on one before that throws
   * NullPointerException.
   */
  private Provider<GroupMembers> groupMembersProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<ProfileApi> profileApiProvider;
  private Provider<FilterController> filterControllerProvider;
  private Provider<CommunityApiImpl> cacheProvider2;
  private Provider<CommunityApi> apiServiceProvider2;
  /**
   * Declared as a raw Provider, so get() on it returns Object and any caller must cast the result
   * to the type it expects.
   */
  private Provider internalProvider;
  private Provider<ServiceSettings> settingsProvider;
  private Provider<GroupUserIdDeleter> groupUserIdDeleterProvider;
  private Provider<AuthSession> authSessionProvider;
  private Provider<GroupSaver> groupSaverProvider;
  private Provider<GroupIdDeleter> groupIdDeleterProvider;
  private Provider<GroupsApi> groupsApiProvider;
  /**
   * Each final field takes its value directly from one constructor argument, under a different
   * name. For example, cacheStore holds sharedLinkModule, syncScheduler holds zoomModule and
   * badgeModule holds gradebookBinder. Match a field to its source by the constructor assignments,
   * not by the field name.
   */
  private final ApiService apiService2;
  private final SharedLinkModule cacheStore;
  /**
   * Two classes are both named SharedLinkModule, so this one is written fully qualified to tell it
   * apart from the imported one. The ModuleFeaturesModule and MemberAreaModule pairs below are
   * handled the same way, and the constructor parameters follow suit.
   */
  private final com.calrizo.calrizo.network.api.sharedlink.SharedLinkModule storageModule;
  private final AccountStore accountStore;
  private final AnalyticsTracker analyticsTracker;
  private final TenantSetupModule fileModule;
  private final GradebookBinder badgeModule;
  private final ModuleFeaturesModule apiModule;
  private final com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesModule appModule;
  private final ZoomMeetingModule messageConfig;
  private final ZoomModule syncScheduler;
  private final AppDatabase appDatabase;
  private final ChatModule cacheManager;
  private final ConversationsRepositoryBinding badgeConfig;
  private final MemberAreaModule gradeConfig;
  private final com.calrizo.calrizo.network.api.memberarea.MemberAreaModule jobConfig;

  /**
   * Every create method follows this shape. The argument is checked first, so a null fails right
   * at this call with NullPointerException and is never stored in the returned object. A new
   * object is returned on every call, even when the same request is passed twice.
   */
  @Override
  public ParticipantsResult createParticipantsSyncTask(ParticipantsRequest request) {
    Preconditions.checkNotNull(request);
    return new LoadParticipantsInjector(request);
  }

  /**
   * Overloaded with the ImagePreviewModule version further down. Java picks the overload from the
   * argument's static type, so a FilePreviewModule yields a FilePreviewInjector2 and an
   * ImagePreviewModule yields a FilePreviewInjector. Casting the argument changes which one runs.
   */
  @Override
  public ActivityInjector createFilePreviewPresenter(FilePreviewModule module) {
    Preconditions.checkNotNull(module);
    return new FilePreviewInjector2(module);
  }

  @Override
  public FileUploadResult createUploadFileTask(FileUploadRequest request) {
    Preconditions.checkNotNull(request);
    return new UploadServiceInjector(request);
  }

  /**
   * Unlike the create methods, this builds nothing and returns nothing. The given view is passed
   * to injectWebView on this component, which works on that same object.
   */
  @Override
  public void configureWebView(CustomWebView view) {
    injectWebView(view);
  }

  @Override
  public ParticipantsComponent createParticipantsPresenter(ParticipantsModule module) {
    Preconditions.checkNotNull(module);
    return new ParticipantsComponentImpl(module);
  }

  @Override
  public DeleteFilesResult createDeleteFileTask(DeleteFilesModule module) {
    Preconditions.checkNotNull(module);
    return new DeleteFilesInjector(module);
  }

  @Override
  public LoadModuleDetailsResult createLoadModuleDetailsTask(LoadModuleDetailsRequest request) {
    Preconditions.checkNotNull(request);
    return new LoadModuleDetailsInjector(request);
  }

  /**
   * The return type is the CollaborationInjector interface, while the object built is
   * CollaborationActivityComponent. Callers only see the interface, so that class can change as
   * long as it keeps implementing it.
   */
  @Override
  public CollaborationInjector createCollaborationView(CollaborationModule module) {
    Preconditions.checkNotNull(module);
    return new CollaborationActivityComponent(module);
  }

  @Override
  public ScormWebViewInjector createCourseWebViewPresenter(ScormActivityModule module) {
    Preconditions.checkNotNull(module);
    return new ScormWebViewInjectorImpl(module);
  }

  @Override
  public AutoSyncInjector createAutoSyncTask(AutoSyncRequest request) {
    Preconditions.checkNotNull(request);
    return new AutoSyncInjectorImpl(request);
  }

  @Override
  public LoadModulesResult createModulesTask(LoadModulesRequest request) {
    Preconditions.checkNotNull(request);
    return new LoadModulesInjector(request);
  }

  @Override
  public ItemDetailsComponent createItemDetailsPresenter(ItemDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ItemDetailsComponentImpl(module);
  }

  @Override
  public SettingsComponent createProfileEditor(ProfileSettingsModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileSettingsComponentImpl(module);
  }

  /**
   * The parameter type decides what comes back here, not the method name. A ModuleSettingsModule
   * produces a ModuleSettingsComponent backed by ModuleEditorInjector.
   */
  @Override
  public ModuleSettingsComponent createModuleNavigator(ModuleSettingsModule module) {
    Preconditions.checkNotNull(module);
    return new ModuleEditorInjector(module);
  }

  @Override
  public ChangePasswordInjector createChangePasswordPresenter(ChangePasswordModule module) {
    Preconditions.checkNotNull(module);
    return new ChangePasswordInjectorImpl(module);
  }

  @Override
  public InboxActivityInjector createChatPresenter(InboxModule module) {
    Preconditions.checkNotNull(module);
    return new InboxInjector(module);
  }

  @Override
  public AnnouncementsComponent createAnnouncementPresenter(AnnouncementsModule module) {
    Preconditions.checkNotNull(module);
    return new AnnouncementComponentImpl(module);
  }

  /**
   * This is the second createFilePreviewPresenter overload. Its return type, ImageSourceListener,
   * differs from the first overload's ActivityInjector. That is allowed only because the parameter
   * types differ.
   */
  @Override
  public ImageSourceListener createFilePreviewPresenter(ImagePreviewModule module) {
    Preconditions.checkNotNull(module);
    return new FilePreviewInjector(module);
  }

  @Override
  public GradesViewComponent createGradesListPresenter(GradesModule module) {
    Preconditions.checkNotNull(module);
    return new GradesInjector(module);
  }

  @Override
  public OptionsComponent createOptionsComponent(OptionsModule module) {
    Preconditions.checkNotNull(module);
    return new OptionsComponentImpl(module);
  }

  @Override
  public ConversationsComponent createChatListPresenter(ConversationsModule module) {
    Preconditions.checkNotNull(module);
    return new ConversationsComponentImpl(module);
  }

  @Override
  public GlobalCalendarComponent createGlobalCalendarPresenter(GlobalCalendarModule module) {
    Preconditions.checkNotNull(module);
    return new CalendarInjector(module);
  }

  @Override
  public ScheduleResult createScheduleTask(ScheduleRequest request) {
    Preconditions.checkNotNull(request);
    return new GetScheduleInjector(request);
  }

  /**
   * A MoreModule produces a MoreFragmentComponent here, whatever the method name says. The name is
   * kept as it stands because AppComponent declares it.
   */
  @Override
  public MoreFragmentComponent createModuleSettingsPresenter(MoreModule module) {
    Preconditions.checkNotNull(module);
    return new MoreFragmentComponentImpl(module);
  }

  @Override
  public FilterOverviewInjector createFilterOverviewPresenter(PresenterModule module) {
    Preconditions.checkNotNull(module);
    return new FilterOverviewInjectorImpl(module);
  }

  @Override
  public ProfileOverviewInjector createProfileOverviewPresenter(ProfileOverviewModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileOverviewScreenInjector(module);
  }

  /**
   * Private, so instances can only be made from inside this class. Of the 29 arguments, 16 are
   * kept in final fields. The other 13 are used here only by being passed on to initialize.
   */
  private DaggerAppComponent(AppContextModule appContextModule, NetworkModule networkModule,
      GradebookBinder gradebookBinder, ElearningExtrasModule elearningExtrasModule,
      AppDatabase appDatabase, SettingsModule settingsModule, ElearningModule elearningModule,
      ElearningSummaryModule elearningSummaryModule, LoadingStateModule loadingStateModule,
      LinkHandlerModule linkHandlerModule, ApiService apiService, AccountStore accountStore,
      AnalyticsTracker analyticsTracker, NotificationPresenterModule notificationPresenterModule,
      GroupMembersModule groupMembersModule, GroupRepositoryModule groupRepositoryModule,
      ProfileApiModule profileApiModule, ConversationsRepositoryBinding conversationsRepositoryBinding,
      ChatModule chatModule, SharedLinkModule sharedLinkModule,
      com.calrizo.calrizo.network.api.sharedlink.SharedLinkModule sharedLinkApiModule,
      ZoomMeetingModule zoomMeetingModule, ZoomModule zoomModule,
      FilterControllerModule filterControllerModule, TenantSetupModule tenantSetupModule,
      MemberAreaModule memberAreaModule,
      com.calrizo.calrizo.network.api.memberarea.MemberAreaModule memberAreaApiModule,
      ModuleFeaturesModule moduleFeaturesModule,
      com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesModule moduleFeaturesApiModule) {
    // Java requires every final field to be assigned before the constructor finishes. Assigning
    // them all before the initialize call also means initialize can already read them.
    this.apiService2 = apiService;
    cacheStore = sharedLinkModule;
    storageModule = sharedLinkApiModule;
    this.accountStore = accountStore;
    this.analyticsTracker = analyticsTracker;
    fileModule = tenantSetupModule;
    badgeModule = gradebookBinder;
    apiModule = moduleFeaturesModule;
    appModule = moduleFeaturesApiModule;
    messageConfig = zoomMeetingModule;
    syncScheduler = zoomModule;
    this.appDatabase = appDatabase;
    cacheManager = chatModule;
    badgeConfig = conversationsRepositoryBinding;
    gradeConfig = memberAreaModule;
    jobConfig = memberAreaApiModule;
    // Sets up the provider fields from all modules
    initialize(appContextModule, networkModule, gradebookBinder, elearningExtrasModule, appDatabase,
        settingsModule, elearningModule, elearningSummaryModule, loadingStateModule, linkHandlerModule,
        apiService, accountStore, analyticsTracker, notificationPresenterModule, groupMembersModule,
        groupRepositoryModule, profileApiModule, conversationsRepositoryBinding, chatModule,
        sharedLinkModule, sharedLinkApiModule, zoomMeetingModule, zoomModule, filterControllerModule,
        tenantSetupModule, memberAreaModule, memberAreaApiModule, moduleFeaturesModule,
        moduleFeaturesApiModule);
  }

  /**
   * A non-static inner class, so each instance is tied to the DaggerAppComponent that created it
   * through createOptionsComponent. It reads that instance's authSessionProvider and
   * optionsRepository. It holds one OptionsModule for its lifetime: every fragment injected
   * through it shares that module but gets its own presenter.
   */
  private final class OptionsComponentImpl implements OptionsComponent {
    /**
     * Set once by the constructor. It is used both to build the view and to pick the presenter, so
     * view and presenter always come from the same module.
     */
    private final OptionsModule module;

    /**
     * Runs in a fixed order: first the auth session from the enclosing component, then a presenter
     * built on the spot. It returns the same fragment it was given.
     */
    private OptionsFragment injectOptionsFragment(OptionsFragment fragment) {
      // Relies on authSessionProvider already being assigned. If it is still null, this line
      // throws NullPointerException before any presenter is created.
      BaseFragmentInjector.injectAuthSession(fragment, DaggerAppComponent.this.authSessionProvider.get());
      OptionsFragmentInjector.injectPresenter(fragment, optionsPresenter());
      return fragment;
    }

    /**
     * Creates a new OptionsPresenterImpl on every call. The view comes from OptionsViewFactory for
     * this component's module, and the repository from the enclosing component. Two fragments
     * injected by the same component therefore never share an impl instance.
     */
    private OptionsPresenterImpl optionsPresenterImpl() {
      return new OptionsPresenterImpl(OptionsViewFactory.provideView(module),
          DaggerAppComponent.this.optionsRepository());
    }

    private OptionsPresenter optionsPresenter() {
      // optionsPresenterImpl() runs first as an argument. OptionsPresenterFactory then turns it,
      // together with the same module, into the OptionsPresenter type that OptionsFragmentInjector
      // takes.
      return OptionsPresenterFactory.providePresenter(module, optionsPresenterImpl());
    }

    /**
     * Public entry point that callers use. The return value of injectOptionsFragment is dropped,
     * since it is the same fragment object the caller already holds.
     */
    @Override
    public void inject(OptionsFragment fragment) {
      injectOptionsFragment(fragment);
    }

    /**
     * Private, but the enclosing class may still call it under Java's rules for nested classes.
     * createOptionsComponent has already null-checked the module before reaching here.
     */
    private OptionsComponentImpl(OptionsModule module) {
      this.module = module;
    }
  }

  /**
   * Built like OptionsComponentImpl, but for ThreadFragment. The enclosing component's
   * conversationRepository goes to the presenter in place of the options repository, and
   * authSessionProvider is read from the same shared field.
   */
  private final class ThreadComponentImpl implements ThreadComponent {
    /**
     * The single ThreadModule for this component. It feeds both ThreadViewFactory and
     * ThreadPresenterFactory, so each fragment's view and presenter come from the same module.
     */
    private final ThreadModule module;

    /**
     * Builds a new ThreadPresenterImpl each call, from the module's view and the enclosing
     * component's conversation repository. Injecting two thread fragments gives two separate
     * impls.
     */
    private ThreadPresenterImpl threadPresenterImpl() {
      return new ThreadPresenterImpl(ThreadViewFactory.provideView(module),
          DaggerAppComponent.this.conversationRepository());
    }

    /**
     * Injects the auth session before the presenter, the same order as the options screen. If
     * authSessionProvider is unset, this fails before threadPresenter is called.
     */
    private ThreadFragment injectThreadFragment(ThreadFragment fragment) {
      BaseFragmentInjector.injectAuthSession(fragment, DaggerAppComponent.this.authSessionProvider.get());
      ThreadFragmentInjector.injectPresenter(fragment, threadPresenter());
      return fragment;
    }

    /**
     * Calls threadPresenterImpl first, then passes that impl with the module to
     * ThreadPresenterFactory. The result has the ThreadPresenter type that ThreadFragmentInjector
     * takes.
     */
    private ThreadPresenter threadPresenter() {
      return ThreadPresenterFactory.providePresenter(module, threadPresenterImpl());
    }

    /**
     * Callers use this and ignore the fragment that injectThreadFragment returns, because it is
     * the object they passed in.
     */
    @Override
    public void inject(ThreadFragment fragment) {
      injectThreadFragment(fragment);
    }

    /**
     * Private. Only code inside DaggerAppComponent can construct it, handing over the ThreadModule
     * that every later inject call on this instance shares.
     */
    private ThreadComponentImpl(ThreadModule module) {
      this.module = module;
    }
  }
}
