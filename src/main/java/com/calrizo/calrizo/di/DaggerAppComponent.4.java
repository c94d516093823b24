/*
 * Builds the objects behind the conversation list and the group overview screens, with two inner
 * subcomponents that read the outer component's Provider fields directly. Injecting a
 * ConversationsFragment builds a conversation presenter, gives it the dashboard delegate, wraps it
 * and sets it on the fragment along with the AuthSession. Injecting a GroupOverviewView builds a
 * deep chain of file, search, rename, delete and node-fetching objects bottom-up, feeds them into
 * a GroupOverviewFiles and a gateway, and binds that gateway to the view. Nothing built inside the
 * subcomponents is stored, so every inject call and every factory-method call makes new objects.
 * Shared state comes only from outer provider get() results and from each subcomponent's own
 * module instances.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.data.analytics.Analytics;
import com.calrizo.calrizo.data.local.attachment.AttachmentApiModule;
import com.calrizo.calrizo.data.local.cache.CacheStore;
import com.calrizo.calrizo.data.local.cache.CacheStoreImpl;
import com.calrizo.calrizo.data.local.database.AppDatabase;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.data.local.sharedlink.SharedLinkApiModule;
import com.calrizo.calrizo.data.local.sync.SyncManager;
import com.calrizo.calrizo.data.local.sync.upload.UploadQueue;
import com.calrizo.calrizo.data.local.sync.upload.UploadWorker;
import com.calrizo.calrizo.di.module.ServiceBinding;
import com.calrizo.calrizo.domain.files.SessionInjector;
import com.calrizo.calrizo.domain.files.download.DownloadQueue;
import com.calrizo.calrizo.domain.files.download.DownloadScheduler;
import com.calrizo.calrizo.domain.files.download.DownloadStore;
import com.calrizo.calrizo.domain.files.download.DownloadTracker;
import com.calrizo.calrizo.domain.files.nodes.DeleteFileRoute;
import com.calrizo.calrizo.domain.files.nodes.FileRenameRoute;
import com.calrizo.calrizo.domain.files.nodes.FileRepositoryRoute;
import com.calrizo.calrizo.domain.files.nodes.GroupRootNodeRoute;
import com.calrizo.calrizo.domain.files.nodes.ModuleRootIdRoute;
import com.calrizo.calrizo.domain.files.nodes.NodeFetcherRoute;
import com.calrizo.calrizo.domain.files.nodes.SearchNodesRoute;
import com.calrizo.calrizo.domain.files.nodes.SharedRootNodeRoute;
import com.calrizo.calrizo.domain.files.nodes.SiteNodeRoute;
import com.calrizo.calrizo.di.adapters.TypeBridge;
import com.calrizo.calrizo.domain.files.nodes.delete.DeleteFileUseCase;
import com.calrizo.calrizo.domain.files.nodes.delete.DeleteFileUseCaseFactory;
import com.calrizo.calrizo.domain.files.nodes.delete.DeleteFileUseCaseImpl;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.files.nodes.repository.FileRepository;
import com.calrizo.calrizo.domain.files.nodes.repository.FileRepositoryFactory;
import com.calrizo.calrizo.domain.files.nodes.repository.FileRepositoryImpl;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import com.calrizo.calrizo.domain.files.nodes.site.SiteNodeFetcher;
import com.calrizo.calrizo.domain.files.nodes.site.SiteNodeFetcherFactory;
import com.calrizo.calrizo.domain.files.nodes.site.SiteNodeFetcherImpl;
import com.calrizo.calrizo.files.modules.FileModule;
import com.calrizo.calrizo.files.modules.FileProcessorProviderFactory;
import com.calrizo.calrizo.files.modules.FileSaverProviderFactory;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorFactory;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverFactory;
import com.calrizo.calrizo.files.saving.FileSaverImpl;
import com.calrizo.calrizo.domain.repository.attachment.AttachmentModule;
import com.calrizo.calrizo.domain.repository.course.CourseRepository;
import com.calrizo.calrizo.domain.repository.preferences.PreferencesRepository;
import com.calrizo.calrizo.domain.repository.profile.ProfileModule;
import com.calrizo.calrizo.domain.repository.sharedlink.SharedLinkModule;
import com.calrizo.calrizo.domain.repository.tenant.TenantSetup;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.domain.session.UserSession;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.session.auth.AuthTokenStore;
import com.calrizo.calrizo.fcm.messaging.PushMessageHandler;
import com.calrizo.calrizo.base.ActivityMembersInjector;
import com.calrizo.calrizo.base.BaseActivityInjector;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterImpl;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterImpl_Factory;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterInjector;
import com.calrizo.calrizo.group.actions.GroupTypeFactory;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.group.actions.GroupsModule;
import com.calrizo.calrizo.group.actions.GroupsPresenter;
import com.calrizo.calrizo.group.actions.ModuleIdFactory;
import com.calrizo.calrizo.group.actions.PresenterFactory;
import com.calrizo.calrizo.presentation.groups.ProfileViewInjector;
import com.calrizo.calrizo.group.actions.ViewFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragment;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjectorContract;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvideGroupFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvidePresenterFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvideViewFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersPresenter;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersPresenterImpl;
import com.calrizo.calrizo.presentation.shared.state.ViewStateStore;
import com.calrizo.calrizo.ui.chat.conversationlist.BasicExtraProvider;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationListPresenter;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragment;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragmentInjector;
import com.calrizo.calrizo.ui.chat.conversations.ConversationsFragment_Injector;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsModule;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsPresenter;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsPresenterFactory;
import com.calrizo.calrizo.ui.chat.conversations.PresenterProvider;
import com.calrizo.calrizo.ui.chat.conversationlist.PresenterUseCaseInjector;
import com.calrizo.calrizo.ui.chat.conversationlist.UserIdProvider;
import com.calrizo.calrizo.ui.chat.conversationlist.ViewProvider;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenter;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl_Factory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl_Injector;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewComponent;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment_Injector;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideBasicExtraFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideConversationIdFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideConversationTypeFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideUserIdFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.dashboard.delegate.DashboardPresenterDelegate;
import com.calrizo.calrizo.ui.groups.groupoverview.ActivityFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.FolderFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewInteractor;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewMembersInjector;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewModule;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenter;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenterImpl;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenterImplFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewViewFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.badge.FileBadgeSyncModule;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncModule_BindFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncReceiver;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncReceiver_Factory;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFiles;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewFolderModule;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewGateway;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewMediaModule;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewPresenterFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewPresenterProvider;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewRequest;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewTaskModule;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewUserModule;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewView;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewViewBinder;
import com.calrizo.calrizo.ui.groups.groupoverview.files.GroupOverviewViewComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.files.SyncPresenterHolder;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.FileSyncPresenter;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.FileSyncPresenterFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.PresenterModule;
import com.calrizo.calrizo.ui.groups.groupoverview.files.sync.SyncPresenterHolderProvider;
import com.calrizo.calrizo.ui.module.filelist.FolderStateBinder;
import com.calrizo.calrizo.broadcast.BroadcastManager;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Dagger object graph: holds the providers and the subcomponents that inject the chat,
// group and group overview screens.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are read with get() at the moment an object needs them, so whether two consumers see
   * the same instance depends on how each provider was built, not on this class.
   */
  private Provider<ServiceBinding> serviceBindingProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<AuthTokenStore> authTokenStoreProvider;

  private Provider<CourseRepository> courseRepositoryProvider;

  private Provider<PushMessageHandler> pushMessageHandlerProvider;

  private Provider<ViewStateStore> viewStateStoreProvider;

  private Provider<DownloadQueue> downloadQueueProvider;

  private Provider<DownloadScheduler> downloadSchedulerProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider<DownloadStore> downloadStoreProvider;

  /**
   * Each ConversationsPresenter receives one get() result from this provider as its use case, set
   * by injectChatPresenter after the presenter is created.
   */
  private Provider<DashboardPresenterDelegate> dashboardPresenterProvider2;

  /**
   * The UserSession is read twice per group overview build: once for
   * GroupOverviewPresenterProvider.create and once for FileSyncPresenterFactory.create, each
   * through its own get().
   */
  private Provider<UserSession> sessionProvider;

  private Provider<PreferencesRepository> preferencesProvider;

  /**
   * The cache directory goes to FileSaverFactory. Each FileSaverImpl built gets its own get()
   * result.
   */
  private Provider<File> cacheDirProvider;

  /**
   * Five factories take the database: SearchNodesHandlerFactory, GroupRootIdSyncerFactory,
   * SharedRootIdSyncerFactory, ModuleRootIdFetchHandlerFactory and SiteNodeFetcherFactory.
   */
  private Provider<AppDatabase> databaseProvider;

  private Provider<CacheStoreImpl> cacheStoreImplProvider;

  private Provider<CacheStore> cacheStoreProvider;

  private Provider rawBindingProvider;

  private Provider<ServiceSettings> settingsProvider;

  /**
   * The only consumer of the Context in this code is the BroadcastManager constructor.
   */
  private Provider<Context> contextProvider;

  /**
   * Analytics reaches GroupOverviewFiles through FolderStateBinder after construction, not through
   * its create arguments.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<UploadQueue> uploadQueueProvider;

  /**
   * The AuthSession is read by ActivityMembersInjector in both subcomponents and by
   * SessionInjector for six objects in the group overview graph, with a separate get() each time.
   */
  private Provider<AuthSession> authSessionProvider;

  private Provider<UploadWorker> uploadWorkerProvider;

  private Provider<SyncManager> syncManagerProvider;

  /**
   * The module fields are final, so each is fixed once the component is built. Neither inner class
   * reads them.
   */
  private final SharedLinkModule sharedLinkModule;

  private final SharedLinkApiModule sharedLinkApiModule;

  private final ProfileModule profileModule;

  private final TenantSetup tenantSetup;

  private final GradebookBinder gradebookBinder;

  private final AttachmentModule attachmentModule;

  private final AttachmentApiModule attachmentApiModule;

  /**
   * This inner class is non-static, so it reaches the outer providers through
   * DaggerAppComponent.this. It keeps only the ConversationsModule it was created with, which
   * supplies the view, user id and basic extra.
   */
  private final class ChatComponentImpl implements ConversationsFragmentInjector {
    private final ConversationsModule chatModule;

    /**
     * Only the module is stored and nothing is built until inject runs, so one instance can inject
     * many fragments, each with its own presenter.
     */
    private ChatComponentImpl(ConversationsModule chatModuleParam) {
      this.chatModule = chatModuleParam;

    }

    /**
     * Combines the three module-supplied values with the outer component's provideRenameTask
     * result. Member injection then runs before returning, so no caller gets a presenter without
     * its use case set.
     */
    private ConversationsPresenter createChatPresenter() {
      ConversationsPresenter chatPresenterInstance = ConversationsPresenterFactory.create(ViewProvider.provideView(chatModule), 
          UserIdProvider.provideUserId(chatModule), BasicExtraProvider.provideBasicExtra(chatModule), DaggerAppComponent.this.provideRenameTask());
      return injectChatPresenter(chatPresenterInstance);
    }

    /**
     * Two setter steps: first the AuthSession through ActivityMembersInjector, then the list
     * presenter. The presenter chain is built inside this call, so injecting the same fragment
     * twice hands it a second, independent presenter.
     */
    private ConversationsFragment injectChatView(ConversationsFragment instance) {
      ActivityMembersInjector.injectActivity(instance, ((AuthSession) DaggerAppComponent.this.authSessionProvider.get()));
      ConversationsFragment_Injector.injectPresenter(instance, createChatViewModel());
      return instance;
    }

    /**
     * The dashboard delegate becomes the presenter's use case. It is set after
     * ConversationsPresenterFactory.create has returned.
     */
    private ConversationsPresenter injectChatPresenter(ConversationsPresenter instance) {
      PresenterUseCaseInjector.injectUseCase(instance, DaggerAppComponent.this.dashboardPresenterProvider2.get());
      return instance;
    }

    /**
     * Passes the module and a newly built ConversationsPresenter to PresenterProvider. The result
     * has the ConversationListPresenter type that ConversationsFragment_Injector.injectPresenter
     * takes.
     */
    private ConversationListPresenter createChatViewModel() {
      return PresenterProvider.providePresenter(chatModule, createChatPresenter());
    }

    /**
     * This is the entry point of the chat subcomponent. The fragment is filled in place, and the
     * instance returned by injectChatView is not used.
     */
    @Override
    public void inject(ConversationsFragment fragment) {
      injectChatView(fragment);
    }
  }

  /**
   * Builds the whole group overview graph on each inject call. Each instance keeps the request
   * passed in plus one PresenterModule, one FileModule and one TypeBridge, and every object built
   * through this instance shares those four.
   */
  private final class GroupOverviewComponentImpl implements GroupOverviewViewComponent {
    private final GroupOverviewRequest groupOverviewModule;

    private final PresenterModule groupOverviewViewModel;

    private final FileModule groupOverviewRepository;

    private final TypeBridge groupOverviewUseCase;

    /**
     * Only the request comes from outside. The three helper modules are created here with no
     * arguments, so two component instances never share them.
     */
    private GroupOverviewComponentImpl(GroupOverviewRequest groupOverviewModuleParam) {
      this.groupOverviewModule = groupOverviewModuleParam;

      this.groupOverviewViewModel = new PresenterModule();
      this.groupOverviewRepository = new FileModule();
      this.groupOverviewUseCase = new TypeBridge();
    }

    /**
     * The search handler is first built from the database by SearchNodesHandlerFactory and then
     * receives the AuthSession here. createGroupOverviewLocalSource always runs this step before
     * returning.
     */
    private SearchNodesHandler injectGroupFileSource(SearchNodesHandler instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    /**
     * This is the top of the graph: the request combined with a fully built GroupOverviewFiles.
     * The result is what GroupOverviewViewBinder binds to the view.
     */
    private GroupOverviewGateway createGroupOverviewPresenter() {
      GroupOverviewGateway groupOverviewGatewayInstance = GroupOverviewPresenterFactory.create(groupOverviewModule, createGroupOverviewPresenterModel());
      return groupOverviewGatewayInstance;
    }

    /**
     * Pairs this instance's PresenterModule with a newly built FileSyncPresenter, which carries
     * its own new BroadcastManager.
     */
    private SyncPresenterHolder createGroupOverviewTaskRunner() {
      SyncPresenterHolder syncPresenterHolderInstance = SyncPresenterHolderProvider.create(groupOverviewViewModel, createGroupOverviewRouter());
      return syncPresenterHolderInstance;
    }

    /**
     * The rename use case comes from FileRenameRoute.dispatch with the TypeBridge and a new
     * FileRenameHandler. Unlike the other dispatched objects, it takes no database or session
     * here.
     */
    private FileRenameUseCase createGroupOverviewGateway() {
      FileRenameUseCase fileRenameUseCaseInstance = FileRenameRoute.dispatch(groupOverviewUseCase, new FileRenameHandler());
      return fileRenameUseCaseInstance;
    }

    /**
     * Each call makes a new BroadcastManager around one Context get() result. Only
     * FileSyncPresenter uses it.
     */
    private BroadcastManager createGroupOverviewAppContext() {
      BroadcastManager broadcastManagerInstance = new BroadcastManager(contextProvider.get());
      return broadcastManagerInstance;
    }

    /**
     * The search use case passed to the presenter comes from SearchNodesRoute.dispatch with the
     * TypeBridge and a session-injected SearchNodesHandler.
     */
    private SearchNodesUseCase createGroupOverviewStore() {
      SearchNodesUseCase searchNodesUseCaseInstance = SearchNodesRoute.dispatch(groupOverviewUseCase, createGroupOverviewLocalSource());
      return searchNodesUseCaseInstance;
    }

    private SearchNodesHandler createGroupOverviewLocalSource() {
      SearchNodesHandler searchNodesHandlerInstance = SearchNodesHandlerFactory.create(databaseProvider.get());
      return injectGroupFileSource(searchNodesHandlerInstance);
    }

    /**
     * The result is a FileSaver, obtained from FileSaverProviderFactory with the FileModule and a
     * new FileSaverImpl. It is called twice per presenter build, once by the sync store and once
     * by the cache source, so two separate savers exist.
     */
    private FileSaver createGroupOverviewFileRepository() {
      FileSaver fileSaverInstance = FileSaverProviderFactory.provideFileSaver(groupOverviewRepository, createGroupOverviewFileStore());
      return fileSaverInstance;
    }

    /**
     * Each FileSaverImpl gets the cache directory and a newly built NodeFetcher of its own.
     */
    private FileSaverImpl createGroupOverviewFileStore() {
      FileSaverImpl fileSaverImplInstance = FileSaverFactory.create(cacheDirProvider.get(), createGroupOverviewFileGateway());
      return fileSaverImplInstance;
    }

    /**
     * This is the FileRepository passed to the presenter as its sync source. It is built by
     * FileRepositoryRoute.dispatch from the TypeBridge and a FileRepositoryImpl.
     */
    private FileRepository createGroupOverviewSyncSource() {
      FileRepository fileRepositoryInstance = FileRepositoryRoute.dispatch(groupOverviewUseCase, createGroupOverviewSyncStore());
      return fileRepositoryInstance;
    }

    /**
     * Both arguments are built afresh here, so the NodeFetcher inside the saver and the
     * NodeFetcher passed directly are two different objects.
     */
    private FileRepositoryImpl createGroupOverviewSyncStore() {
      FileRepositoryImpl fileRepositoryImplInstance = FileRepositoryFactory.create(createGroupOverviewFileRepository(), createGroupOverviewFileGateway());
      return fileRepositoryImplInstance;
    }

    /**
     * This FileProcessor for the presenter comes from FileProcessorProviderFactory with the same
     * FileModule used for the saver.
     */
    private FileProcessor createGroupOverviewCacheStore() {
      FileProcessor fileProcessorInstance = FileProcessorProviderFactory.provideFileProcessor(groupOverviewRepository, createGroupOverviewCacheSource());
      return fileProcessorInstance;
    }

    /**
     * Takes the same kinds of inputs as the sync store: a new saver and a new fetcher. Worked
     * count: one presenter build calls createGroupOverviewFileGateway four times, twice through
     * this method (inside the saver and directly) and twice through createGroupOverviewSyncStore,
     * giving four NodeResponseDispatcher graphs of four fetchers each.
     */
    private FileProcessorImpl createGroupOverviewCacheSource() {
      FileProcessorImpl fileProcessorImplInstance = FileProcessorFactory.create(createGroupOverviewFileRepository(), createGroupOverviewFileGateway());
      return fileProcessorImplInstance;
    }

    /**
     * The delete use case is built by DeleteFileRoute.dispatch from the TypeBridge and a
     * session-injected DeleteFileUseCaseImpl.
     */
    private DeleteFileUseCase createGroupOverviewMessageSource() {
      DeleteFileUseCase deleteFileUseCaseInstance = DeleteFileRoute.dispatch(groupOverviewUseCase, createGroupOverviewMessageStore());
      return deleteFileUseCaseInstance;
    }

    /**
     * DeleteFileUseCaseFactory.create takes no arguments, so the AuthSession set by
     * injectTaskSource is the only dependency this code gives it.
     */
    private DeleteFileUseCaseImpl createGroupOverviewMessageStore() {
      DeleteFileUseCaseImpl deleteFileUseCaseImplInstance = DeleteFileUseCaseFactory.create();
      return injectTaskSource(deleteFileUseCaseImplInstance);
    }

    /**
     * The group root fetcher is built by GroupRootNodeRoute.dispatch from the TypeBridge and a
     * GroupRootIdSyncer. It is one of the four inputs of NodeResponseDispatcher.
     */
    private GroupRootNodeFetcher createGroupOverviewEventSource() {
      GroupRootNodeFetcher groupRootNodeFetcherInstance = GroupRootNodeRoute.dispatch(groupOverviewUseCase, createGroupOverviewEventStore());
      return groupRootNodeFetcherInstance;
    }

    /**
     * The database goes in through the factory and the session afterward, the same two-step
     * pattern used for the other database-backed helpers.
     */
    private GroupRootIdSyncer createGroupOverviewEventStore() {
      GroupRootIdSyncer groupRootIdSyncerInstance = GroupRootIdSyncerFactory.create(databaseProvider.get());
      return injectEventSource(groupRootIdSyncerInstance);
    }

    /**
     * The shared root fetcher is built by SharedRootNodeRoute.dispatch from the TypeBridge and a
     * session-injected SharedRootIdSyncer.
     */
    private SharedRootNodeFetcher createGroupOverviewUserSource() {
      SharedRootNodeFetcher sharedRootNodeFetcherInstance = SharedRootNodeRoute.dispatch(groupOverviewUseCase, createGroupOverviewUserStore());
      return sharedRootNodeFetcherInstance;
    }

    private SharedRootIdSyncer createGroupOverviewUserStore() {
      SharedRootIdSyncer sharedRootIdSyncerInstance = SharedRootIdSyncerFactory.create(databaseProvider.get());
      return injectUserSource(sharedRootIdSyncerInstance);
    }

    /**
     * The module root id use case is built by ModuleRootIdRoute.dispatch. The handler gets its
     * session from the method named injectGroupOverviewMessageSource.
     */
    private ModuleRootIdFetchUseCase createGroupOverviewTaskSource() {
      ModuleRootIdFetchUseCase moduleRootIdFetchUseCaseInstance = ModuleRootIdRoute.dispatch(groupOverviewUseCase, createGroupOverviewTaskStore());
      return moduleRootIdFetchUseCaseInstance;
    }

    private ModuleRootIdFetchHandler createGroupOverviewTaskStore() {
      ModuleRootIdFetchHandler moduleRootIdFetchHandlerInstance = ModuleRootIdFetchHandlerFactory.create(databaseProvider.get());
      return injectGroupOverviewMessageSource(moduleRootIdFetchHandlerInstance);
    }

    /**
     * Each call rebuilds the NodeResponseDispatcher and its four fetchers, with fresh get() calls
     * on databaseProvider and authSessionProvider for each of them.
     */
    private NodeFetcher createGroupOverviewFileGateway() {
      NodeFetcher nodeFetcherInstance = NodeFetcherRoute.dispatch(groupOverviewUseCase, createGroupOverviewFileGatewayModel());
      return nodeFetcherInstance;
    }

    /**
     * The constructor takes the four fetchers in the order module root, site, group root and
     * shared root. All four are created in this call, so no two dispatchers share a fetcher.
     */
    private NodeResponseDispatcher createGroupOverviewFileGatewayModel() {
      NodeResponseDispatcher nodeResponseDispatcherInstance = new NodeResponseDispatcher(createGroupOverviewTaskSource(), createGroupOverviewMediaSource(), createGroupOverviewEventSource(), createGroupOverviewUserSource());
      return nodeResponseDispatcherInstance;
    }

    /**
     * The site node fetcher is built by SiteNodeRoute.dispatch from the TypeBridge and a
     * session-injected SiteNodeFetcherImpl.
     */
    private SiteNodeFetcher createGroupOverviewMediaSource() {
      SiteNodeFetcher siteNodeFetcherInstance = SiteNodeRoute.dispatch(groupOverviewUseCase, createGroupOverviewMediaStore());
      return siteNodeFetcherInstance;
    }

    private SiteNodeFetcherImpl createGroupOverviewMediaStore() {
      SiteNodeFetcherImpl siteNodeFetcherImplInstance = SiteNodeFetcherFactory.create(databaseProvider.get());
      return injectMediaSource(siteNodeFetcherImplInstance);
    }

    /**
     * Twelve positional arguments. The folder, media, task and user sources come from the request
     * through static module methods, and the session and course repository come from outer
     * providers. The task runner, file processor, file repository, delete, search and rename
     * objects are built here. Analytics is added afterward by injectGroupOverviewPresenter.
     */
    private GroupOverviewFiles createGroupOverviewPresenterModel() {
      GroupOverviewFiles groupOverviewFilesInstance = GroupOverviewPresenterProvider.create(GroupOverviewFolderModule.provideFolder(groupOverviewModule), sessionProvider.get(), GroupOverviewMediaModule.provideMediaSource(groupOverviewModule), GroupOverviewTaskModule.provideTaskSource(groupOverviewModule), createGroupOverviewTaskRunner(), createGroupOverviewCacheStore(), createGroupOverviewSyncSource(), createGroupOverviewMessageSource(), createGroupOverviewStore(), createGroupOverviewGateway(), GroupOverviewUserModule.provideUserSource(groupOverviewModule), courseRepositoryProvider.get());

      return injectGroupOverviewPresenter(groupOverviewFilesInstance);
    }

    /**
     * The BroadcastManager, service settings and user session are each taken at the moment this
     * runs.
     */
    private FileSyncPresenter createGroupOverviewRouter() {
      FileSyncPresenter fileSyncPresenterInstance = FileSyncPresenterFactory.create(createGroupOverviewAppContext(), settingsProvider.get(), sessionProvider.get());
      return fileSyncPresenterInstance;
    }

    /**
     * This method and the next four, together with injectGroupFileSource, are the six places that
     * give an already built object an AuthSession through SessionInjector. Each does its own
     * get().
     */
    private DeleteFileUseCaseImpl injectTaskSource(DeleteFileUseCaseImpl instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    private GroupRootIdSyncer injectEventSource(GroupRootIdSyncer instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    private SharedRootIdSyncer injectUserSource(SharedRootIdSyncer instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    private SiteNodeFetcherImpl injectMediaSource(SiteNodeFetcherImpl instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    private ModuleRootIdFetchHandler injectGroupOverviewMessageSource(ModuleRootIdFetchHandler instance) {
      SessionInjector.injectSession(instance, (AuthSession) authSessionProvider.get());
      return instance;
    }

    /**
     * FolderStateBinder sets analytics only after GroupOverviewPresenterProvider.create has
     * returned, so analytics is not among the twelve create arguments.
     */
    private GroupOverviewFiles injectGroupOverviewPresenter(GroupOverviewFiles instance) {
      FolderStateBinder.setFolderState(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * The activity-level session goes in first, then the gateway. The whole graph under
     * createGroupOverviewPresenter is built during this call.
     */
    private GroupOverviewView injectGroupOverviewView(GroupOverviewView instance) {
      ActivityMembersInjector.injectActivity(instance, (AuthSession) authSessionProvider.get());
      GroupOverviewViewBinder.bind(instance, createGroupOverviewPresenter());
      return instance;
    }

    /**
     * This is the only public entry point of this subcomponent. Each call builds and binds a
     * separate graph that shares only this instance's request, TypeBridge, FileModule and
     * PresenterModule.
     */
    @Override
    public void inject(GroupOverviewView fragment) {
      injectGroupOverviewView(fragment);
    }
  }

}
