/*
 * Holds application-wide javax.inject Provider fields and final module objects, plus an inner
 * component that builds the dependencies of the file, group, module and collaboration sync
 * services on request. The inner component reads four outer providers through
 * DaggerAppComponent.this: FileApi, AppSettings, QuizApi and AuthSession. So it needs an outer
 * instance whose providers are already set. Each build method makes its dependencies by calling
 * other build methods, then wraps concrete classes in interface types through static provide
 * helpers that also take a module field. Session-aware objects get the current AuthSession after
 * construction. The inner component keeps no built objects in fields, so each call assembles its
 * whole chain again.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.bg.synchronize.filesync.CollaborationServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.FileListServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.GroupsServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.ModuleGroupsServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncEntityFactory;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncListView;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncListViewFactory;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector;
import com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeCollaborationService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeGroupsService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeModuleGroupsService;
import com.calrizo.calrizo.util.deeplink.DeepLinkHandler;
import com.calrizo.calrizo.data.repository.account.AccountStore;
import com.calrizo.calrizo.data.repository.modulefeatures.ModuleFeaturesModule;
import com.calrizo.calrizo.userprofile.ProfileFetcher;
import com.calrizo.calrizo.data.repository.profile.ProfileRepository;
import com.calrizo.calrizo.data.repository.sharedlink.SharedLinkModule;
import com.calrizo.calrizo.tenant.TenantSetupModule;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.usecase.AuthSessionInjector;
import com.calrizo.calrizo.data.usecase.account.CacheEntry;
import com.calrizo.calrizo.data.usecase.account.LogoutService;
import com.calrizo.calrizo.data.usecase.account.NotificationStore;
import com.calrizo.calrizo.data.usecase.files.ProvideDownloadTransferFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideFileSyncTaskFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideFileTaskSourceFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideFileTransferFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideFolderTaskFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideGroupFolderSourceFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideGroupSourceFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideNodeFetcherFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideNodeIdProviderFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideRootIdStoreFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideSyncSourceFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideTaskSourceFactory;
import com.calrizo.calrizo.data.usecase.files.ProvideUploadQueueFactory;
import com.calrizo.calrizo.di.adapters.TypeBridge;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdDispatcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import com.calrizo.calrizo.data.usecase.files.folders.FolderTask;
import com.calrizo.calrizo.data.usecase.files.folders.FolderTaskFactory;
import com.calrizo.calrizo.data.usecase.files.folders.FolderTaskImpl;
import com.calrizo.calrizo.data.usecase.files.folders.GroupFolderSource;
import com.calrizo.calrizo.data.usecase.files.folders.GroupFolderStore;
import com.calrizo.calrizo.data.usecase.files.folders.GroupFolderStoreFactory;
import com.calrizo.calrizo.data.usecase.files.grouproot.GroupRootIdHandler;
import com.calrizo.calrizo.data.usecase.files.grouproot.GroupRootIdHandlerFactory;
import com.calrizo.calrizo.data.usecase.files.groups.GroupSource;
import com.calrizo.calrizo.data.usecase.files.groups.GroupStore;
import com.calrizo.calrizo.data.usecase.files.groups.GroupStoreFactory;
import com.calrizo.calrizo.data.usecase.files.groups.TaskRepository;
import com.calrizo.calrizo.data.usecase.files.groups.TaskRepositoryFactory;
import com.calrizo.calrizo.data.usecase.files.groups.TaskSource;
import com.calrizo.calrizo.data.usecase.files.list.FileListTask;
import com.calrizo.calrizo.data.usecase.files.list.FileListTaskFactory;
import com.calrizo.calrizo.data.usecase.files.list.FileSyncTask;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory;
import com.calrizo.calrizo.data.usecase.files.moduleroot.ModuleRootIdRequest;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.data.usecase.files.queue.UploadQueue;
import com.calrizo.calrizo.data.usecase.files.rootid.FileTaskSource;
import com.calrizo.calrizo.data.usecase.files.rootid.FileTaskSourceImpl;
import com.calrizo.calrizo.data.usecase.files.rootid.FileTaskSourceImplFactory;
import com.calrizo.calrizo.data.usecase.files.rootid.RootIdCache;
import com.calrizo.calrizo.data.usecase.files.rootid.RootIdCacheFactory;
import com.calrizo.calrizo.data.usecase.files.rootid.RootIdStore;
import com.calrizo.calrizo.data.usecase.files.settings.FolderSettings;
import com.calrizo.calrizo.data.usecase.files.sync.SyncSource;
import com.calrizo.calrizo.data.usecase.files.sync.SyncTask;
import com.calrizo.calrizo.data.usecase.files.transfer.DownloadTransfer;
import com.calrizo.calrizo.data.usecase.files.transfer.DownloadTransferImpl;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameDb;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameLookup;
import com.calrizo.calrizo.data.usecase.files.upload.DownloadStore;
import com.calrizo.calrizo.data.usecase.files.upload.UploadStore;
import com.calrizo.calrizo.data.usecase.media.MediaStore;
import com.calrizo.calrizo.data.usecase.modules.ModuleRepository;
import com.calrizo.calrizo.data.usecase.modules.ModuleRepositoryFactory;
import com.calrizo.calrizo.data.usecase.modules.ModuleSourceFactory;
import com.calrizo.calrizo.data.usecase.modules.ModuleStore;
import com.calrizo.calrizo.data.usecase.modules.ModuleStoreModule;
import com.calrizo.calrizo.data.usecase.modules.ModuleStoreSource;
import com.calrizo.calrizo.data.usecase.modules.ModuleTask;
import com.calrizo.calrizo.data.usecase.modules.ModuleTaskImplFactory;
import com.calrizo.calrizo.data.usecase.modules.ProvideModuleSourceFactoryFactory;
import com.calrizo.calrizo.data.usecase.modules.ProvideModuleStoreSourceFactory;
import com.calrizo.calrizo.data.usecase.modules.ProvideModuleTaskFactory;
import com.calrizo.calrizo.data.usecase.modules.QuizSource;
import com.calrizo.calrizo.data.usecase.modules.QuizSourceFactory;
import com.calrizo.calrizo.files.sync.ActionModule;
import com.calrizo.calrizo.data.usecase.nodes.ModuleSyncSource;
import com.calrizo.calrizo.data.usecase.nodes.ModuleSyncSourceImpl;
import com.calrizo.calrizo.data.usecase.nodes.ModuleSyncSourceImplFactory;
import com.calrizo.calrizo.data.usecase.nodes.NodeActionHandler;
import com.calrizo.calrizo.data.usecase.nodes.NodeActionHandlerFactory;
import com.calrizo.calrizo.data.usecase.nodes.NodeActionSource;
import com.calrizo.calrizo.data.usecase.nodes.NoteListSync;
import com.calrizo.calrizo.data.usecase.nodes.NoteListSyncFactory;
import com.calrizo.calrizo.data.usecase.nodes.NoteListTask;
import com.calrizo.calrizo.data.usecase.nodes.ProvideFileDownloaderFactory;
import com.calrizo.calrizo.data.usecase.nodes.ProvideModuleSyncSourceFactory;
import com.calrizo.calrizo.data.usecase.nodes.ProvideNodeActionSourceFactory;
import com.calrizo.calrizo.data.usecase.nodes.ProvideNodeTreeSourceFactory;
import com.calrizo.calrizo.data.usecase.nodes.ProvideNoteListTaskFactory;
import com.calrizo.calrizo.data.usecase.nodes.ProvideNoteTaskFactory;
import com.calrizo.calrizo.data.usecase.nodes.SettingsStore;
import com.calrizo.calrizo.data.usecase.nodes.download.FileDownloader;
import com.calrizo.calrizo.data.usecase.nodes.download.FileDownloaderImpl;
import com.calrizo.calrizo.data.usecase.nodes.notes.NoteSync;
import com.calrizo.calrizo.data.usecase.nodes.notes.NoteSyncFactory;
import com.calrizo.calrizo.data.usecase.nodes.notes.NoteTask;
import com.calrizo.calrizo.data.usecase.nodes.tree.NodeTreeSource;
import com.calrizo.calrizo.data.usecase.nodes.tree.NodeTreeSourceImpl;
import com.calrizo.calrizo.group.PasswordChangeApi;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.community.CommunityApiImpl;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiModule;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersRepository;
import com.calrizo.calrizo.network.api.profile.ProfileApi;
import com.calrizo.calrizo.profile.api.ProfileApiImpl;
import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.network.api.storage.StorageApiModule;
import com.calrizo.calrizo.g.g.tenant.TenantRepository;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;
import com.calrizo.calrizo.ui.dashboard.notification.NotificationPresenterImpl;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Keeps providers for network APIs, settings, profile, tenant, user, group and community objects
 * next to seven final module objects; FileSyncComponent reaches them through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> okHttpClientProvider;


  private Provider<DeepLinkHandler> gradeRepositoryProvider2;

  private Provider<CacheEntry> cacheEntryProvider;

  private Provider<LogoutService> dbProvider;

  private Provider<NotificationStore> dataStoreProvider;

  private Provider<NotificationPresenterImpl> dashboardPresenterProvider;

  private Provider<ConversationTracker> dashboardPresenterProvider2;

  private Provider<SharedPreferencesAppSettings> courseRepositoryProvider2;

  /**
   * Read by FileSyncComponent when it builds FileDownloaderImpl, NoteSync, NodeTreeSourceImpl and
   * ModuleSyncSourceImpl, with one get() call per build.
   */
  private Provider<AppSettings> appSettingsProvider;

  private Provider<ProfileApiImpl> chatProvider;

  private Provider<ProfileApi> apiProvider;

  private Provider<ProfileFetcher> profileFetcherProvider;

  private Provider<ProfileRepository> preferencesProvider;

  private Provider<PasswordChangeApi> passwordChangeApiProvider;

  private Provider<TenantRepository> calendarProvider;

  private Provider<TenantService> tenantServiceProvider;

  private Provider<UserApiImpl> gradesProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ModuleUsersRepository> noticeRepositoryProvider;

  private Provider<ModuleUsersApi> apiServiceProvider;

  /**
   * Supplies the FileApi. FileSyncComponent calls get() once for each database-backed object it
   * builds, such as RootIdCache, GroupStore, TaskRepository and FileListTask. Whether those
   * objects share one FileApi therefore depends on this provider.
   */
  private Provider<FileApi> databaseProvider;

  private Provider<CommunityApiImpl> cacheProvider2;

  private Provider<CommunityApi> apiServiceProvider2;

  /**
   * Raw Provider with no type argument, so get() returns Object and any caller must cast the
   * result.
   */
  private Provider provider;

  private Provider<ServiceSettings> settingsProvider;

  /**
   * Supplies the QuizApi that FileSyncComponent passes to ModuleRepositoryFactory and
   * QuizSourceFactory.
   */
  private Provider<QuizApi> bridgeProvider;

  private Provider<GroupSaver> groupSaverProvider;

  private Provider<GroupIdDeleter> groupIdDeleterProvider;

  private Provider<GroupUserIdDeleter> groupUserIdDeleterProvider;

  /**
   * Source of the session that FileSyncComponent's inject helpers hand to AuthSessionInjector. If
   * this field is null when a helper runs, that build fails with a NullPointerException.
   */
  private Provider<AuthSession> authSessionProvider;

  private Provider<GroupsApi> groupsApiProvider;

  /**
   * These module fields are final, so each is bound once per component instance and every object
   * built from it receives the same reference.
   */
  private final SharedLinkModule cacheStore;

  private final StorageApiModule storageModule;

  private final AccountStore accountStore;

  private final TenantSetupModule fileModule;

  private final GradebookBinder badgeModule;

  private final ModuleFeaturesModule apiModule;

  private final ModuleFeaturesApiModule appModule;

  // Wires the dependencies of the file, group, module and collaboration sync services.
  private final class FileSyncComponent implements SyncServiceInjector {

    /**
     * Passed to both SyncEntityFactory and SyncListViewFactory, so every service injector and list
     * view built here draws on this one module object.
     */
    private final SyncServiceModule fileSyncService;

    /**
     * Module argument for the file-side provide helpers: node fetcher, node IDs, groups, tasks,
     * sync source, rename lookup, download transfer, file sync task, folder task, group folders,
     * root-ID store, file task source and upload queue.
     */
    private final TypeBridge fileStore;

    /**
     * Module argument for the node-side provide helpers: file downloader, node actions, note task,
     * note list task, node tree and module sync source.
     */
    private final ActionModule nodeModule;

    /**
     * Module argument for the module-side provide helpers: module store source, module source
     * factory and module task.
     */
    private final ModuleStoreModule moduleStore;

    /**
     * Builds a ModuleRootIdFetchHandler over a freshly fetched FileApi, then passes it through
     * injectSyncRepository so it carries the current AuthSession before any caller sees it.
     */
    private ModuleRootIdFetchHandler provideFileRepository() {
      return injectSyncRepository(
          ModuleRootIdFetchHandlerFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Same shape as provideFileRepository, but for GroupRootIdHandler; the session is set by
     * injectGroupSource.
     */
    private GroupRootIdHandler provideGroupRepository() {
      return injectGroupSource(
          GroupRootIdHandlerFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Exposes the NodeResponseDispatcher from createFileSourceFactory as a NodeFetcher through the
     * TypeBridge module; each call builds a new dispatcher along with its four dependencies.
     */
    private NodeFetcher provideFileSource() {
      return ProvideNodeFetcherFactory.provide(fileStore, createFileSourceFactory());
    }

    /**
     * Exposes a freshly built FileDownloaderImpl as the FileDownloader interface through the
     * ActionModule.
     */
    private FileDownloader provideNoteSource() {
      return ProvideFileDownloaderFactory.provide(nodeModule, createNoteSourceFactory());
    }

    /**
     * Java evaluates the constructor arguments left to right. provideGroupSource brings in a
     * session-stamped GroupStore and createFileStore a session-stamped RootIdCache, each with its
     * own FileApi get() call.
     */
    private NodeResponseDispatcher createFileSourceFactory() {
      return new NodeResponseDispatcher(
          createFileSource(),
          provideGroupSource(),
          createFileStore(),
          createFileCacheSource());
    }

    /**
     * The downloader takes app settings from appSettingsProvider at build time, alongside a newly made
     * upload queue.
     */
    private FileDownloaderImpl createNoteSourceFactory() {
      return new FileDownloaderImpl(
          createTaskStore(),
          createFileSyncOperations(),
          createUploadQueue(),
          DaggerAppComponent.this.appSettingsProvider.get());
    }

    /**
     * Exposes a new NodeIdDispatcher as NodeIdProvider through the TypeBridge module.
     */
    private NodeIdProvider provideFolderSource() {
      return ProvideNodeIdProviderFactory.provide(fileStore, createFolderSourceFactory());
    }

    /**
     * One call builds the whole stack beneath it: NodeIdDispatcher, then NodeIdProvider, then
     * NodeActionHandler, then NodeActionSource.
     */
    private NodeActionSource provideNodeActionSource() {
      return ProvideNodeActionSourceFactory.provide(nodeModule, createNodeActionHandler());
    }

    /**
     * provideTaskSource contributes a session-stamped TaskRepository and provideFileTaskSource a
     * session-stamped FileTaskSourceImpl, each over its own FileApi get() call.
     */
    private NodeIdDispatcher createFolderSourceFactory() {
      return new NodeIdDispatcher(
          provideTaskSource(),
          createFolderSyncOperations(),
          provideFileTaskSource(),
          createFileSyncHelper());
    }

    /**
     * The NodeIdProvider is built before the handler and passed to its factory. The session is set
     * only afterwards by injectNoteListSource, so the handler's constructor runs before the
     * session is present.
     */
    private NodeActionHandler createNodeActionHandler() {
      return injectNoteListSource(
          NodeActionHandlerFactory.create(
              DaggerAppComponent.this.databaseProvider.get(), provideFolderSource()));
    }

    /**
     * Wraps the session-stamped ModuleRepository in ModuleStoreSource through the
     * ModuleStoreModule.
     */
    private ModuleStoreSource provideModuleSource() {
      return ProvideModuleStoreSourceFactory.provide(moduleStore, provideModuleRepository());
    }

    /**
     * Backed by the QuizApi from bridgeProvider, not the FileApi; injectModuleRepository sets the
     * session.
     */
    private ModuleRepository provideModuleRepository() {
      return injectModuleRepository(
          ModuleRepositoryFactory.create(DaggerAppComponent.this.bridgeProvider.get()));
    }

    /**
     * Wraps the QuizSource from createQuizSource in ModuleSourceFactory through the
     * ModuleStoreModule.
     */
    private ModuleSourceFactory provideModuleSourceFactory() {
      return ProvideModuleSourceFactoryFactory.provide(moduleStore, createQuizSource());
    }

    /**
     * QuizSourceFactory receives the QuizApi; injectModuleSource sets the session on the result.
     */
    private QuizSource createQuizSource() {
      return injectModuleSource(
          QuizSourceFactory.create(DaggerAppComponent.this.bridgeProvider.get()));
    }

    /**
     * Wraps a new session-stamped GroupStore in the GroupSource interface through the TypeBridge
     * module.
     */
    private GroupSource provideGroupSource() {
      return ProvideGroupSourceFactory.provide(fileStore, provideGroupStore());
    }

    /**
     * GroupStore is stamped by injectGroupRepository; injectGroupStore handles the separate
     * GroupFolderStore type.
     */
    private GroupStore provideGroupStore() {
      return injectGroupRepository(
          GroupStoreFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Wraps a new session-stamped TaskRepository in TaskSource through the TypeBridge module.
     */
    private TaskSource provideTaskSource() {
      return ProvideTaskSourceFactory.provide(fileStore, provideTaskRepository());
    }

    private TaskRepository provideTaskRepository() {
      return injectTaskRepository(
          TaskRepositoryFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Exposes the result of createNodeFetchUseCase as SyncSource through the TypeBridge module.
     */
    private SyncSource provideSyncSource() {
      return ProvideSyncSourceFactory.provide(fileStore, createNodeFetchUseCase());
    }

    /**
     * Every inject helper in this class follows one pattern. The factory builds the object first,
     * then AuthSessionInjector sets the session from authSessionProvider, and the same instance
     * is returned. The provider is queried once per object, at build time, so two objects built at
     * different moments may each get a different provider result.
     */
    private FileListTask injectFileListStore(FileListTask instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      // Returning the same argument lets a factory call nest inside the helper in one expression,
      // as in createFileListTask.
      return instance;
    }

    /**
     * Sets the session on the NoteSync built by createNoteSync.
     */
    private NoteSync injectNoteStore(NoteSync instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Sets the session on the NoteListSync built by createNoteListSync.
     */
    private NoteListSync injectNoteListStore(NoteListSync instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Sets the session on the FolderTaskImpl built by createFolderTask.
     */
    private FolderTaskImpl injectFolderStore(FolderTaskImpl instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Handles GroupFolderStore, used by createGroupStore; the GroupStore type goes through
     * injectGroupRepository instead.
     */
    private GroupFolderStore injectGroupStore(GroupFolderStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Sets the session on the RootIdCache built by createRootIdCache.
     */
    private RootIdCache injectFileCache(RootIdCache instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Sets the session on the FileTaskSourceImpl built by createFileTaskSource.
     */
    private FileTaskSourceImpl injectFileSync(FileTaskSourceImpl instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Yields a FileRenameLookup backed by a new FileRenameDb built with no arguments; no session
     * is set on it.
     */
    private FileRenameLookup createFileTransfer() {
      return ProvideFileTransferFactory.provide(fileStore, new FileRenameDb());
    }

    private UploadStore injectUploadStore(UploadStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new DownloadTransferImpl, built with no arguments, for createNodeTreeSource; no
     * session is set.
     */
    private DownloadTransfer createDownloadTransfer() {
      return ProvideDownloadTransferFactory.provide(fileStore, new DownloadTransferImpl());
    }

    private DownloadStore injectDownloadStore(DownloadStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new session-stamped FileListTask in FileSyncTask through the TypeBridge module.
     */
    private FileSyncTask createFileSyncTask() {
      return ProvideFileSyncTaskFactory.provide(fileStore, createFileListTask());
    }

    private SyncTask injectTaskStore(SyncTask instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * FileListTaskFactory gets a fresh FileApi, and injectFileListStore then sets the session.
     */
    private FileListTask createFileListTask() {
      return injectFileListStore(
          FileListTaskFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    private ModuleRootIdRequest injectRequestStore(ModuleRootIdRequest instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Worked trace: createNoteTask calls createNoteSync, which calls createFileSyncTask, which
     * calls createFileListTask. So one call gets the FileApi once, AppSettings once and the
     * AuthSession twice, once each for FileListTask and NoteSync.
     */
    private NoteTask createNoteTask() {
      return ProvideNoteTaskFactory.provide(nodeModule, createNoteSync());
    }

    private ModuleStore injectModuleStore(ModuleStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * The FileSyncTask chain is built before appSettingsProvider.get() runs, because arguments are
     * evaluated in order. The session is set only after NoteSyncFactory.create returns.
     */
    private NoteSync createNoteSync() {
      return injectNoteStore(
          NoteSyncFactory.create(createFileSyncTask(), DaggerAppComponent.this.appSettingsProvider.get()));
    }

    /**
     * Sets the session on the ModuleRootIdFetchHandler built by provideFileRepository.
     */
    private ModuleRootIdFetchHandler injectSyncRepository(ModuleRootIdFetchHandler instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Reads no outer provider and sets no session, because ModuleTaskImplFactory.create() takes no
     * arguments.
     */
    private ModuleTask createModuleTask() {
      return ProvideModuleTaskFactory.provide(moduleStore, ModuleTaskImplFactory.create());
    }

    /**
     * Sets the session on the ModuleRepository from provideModuleRepository.
     */
    private ModuleRepository injectModuleRepository(ModuleRepository instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new session-stamped NoteListSync in NoteListTask through the ActionModule.
     */
    private NoteListTask createNoteListTask() {
      return ProvideNoteListTaskFactory.provide(nodeModule, createNoteListSync());
    }

    /**
     * Sets the session on the QuizSource from createQuizSource.
     */
    private QuizSource injectModuleSource(QuizSource instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * NoteListSync depends only on a FileApi; injectNoteListStore adds the session.
     */
    private NoteListSync createNoteListSync() {
      return injectNoteListStore(
          NoteListSyncFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Sets the session on the GroupStore from provideGroupStore.
     */
    private GroupStore injectGroupRepository(GroupStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps the session-stamped FolderTaskImpl in FolderTask through the TypeBridge module.
     */
    private FolderTask provideFolderTask() {
      return ProvideFolderTaskFactory.provide(fileStore, createFolderTask());
    }

    /**
     * Sets the session on the TaskRepository from provideTaskRepository.
     */
    private TaskRepository injectTaskRepository(TaskRepository instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * FolderTaskFactory.create() takes no arguments, so the session set by injectFolderStore is
     * the only dependency this object receives here.
     */
    private FolderTaskImpl createFolderTask() {
      return injectFolderStore(FolderTaskFactory.create());
    }

    private FolderSettings injectFolderSettings(FolderSettings instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new NodeTreeSourceImpl in NodeTreeSource through the ActionModule.
     */
    private NodeTreeSource provideNodeTreeSource() {
      return ProvideNodeTreeSourceFactory.provide(nodeModule, createNodeTreeSource());
    }

    private SettingsStore injectSettingsStore(SettingsStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Arguments are built in order. Besides createTaskStore, they get the FileApi once and the
     * session once for GroupFolderStore, and the session once for FolderTaskImpl. They also create
     * a new FileRenameHandler and a new DownloadTransferImpl, then read AppSettings once.
     */
    private NodeTreeSourceImpl createNodeTreeSource() {
      return new NodeTreeSourceImpl(
          createTaskStore(),
          createGroupSource(),
          provideFolderTask(),
          createUploadQueue(),
          createDownloadTransfer(),
          DaggerAppComponent.this.appSettingsProvider.get());
    }

    private MediaStore injectNoteSourceStore(MediaStore instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new ModuleSyncSourceImpl in ModuleSyncSource through the ActionModule.
     */
    private ModuleSyncSource provideModuleSyncSource() {
      return ProvideModuleSyncSourceFactory.provide(nodeModule, createModuleSyncSource());
    }

    /**
     * Fills an already constructed service in two steps: first the sync entity derived from
     * fileSyncService, then a list view. Both are obtained again on each call. The file-list,
     * groups and module-groups service injectors repeat this shape through their own injector
     * classes.
     */
    private SynchronizeCollaborationService injectCollaborationService(
        SynchronizeCollaborationService instance) {
      CollaborationServiceInjector.injectEntity(
          instance,
          SyncEntityFactory.provideEntity(fileSyncService));
      CollaborationServiceInjector.injectListView(
          instance,
          createFileListView());
      return instance;
    }

    /**
     * Needs only AppSettings and receives no session here.
     */
    private ModuleSyncSourceImpl createModuleSyncSource() {
      return ModuleSyncSourceImplFactory.create(DaggerAppComponent.this.appSettingsProvider.get());
    }

    /**
     * Same two-step entity-then-list-view injection, through FileListServiceInjector.
     */
    private SynchronizeFileListService injectFileListService(
        SynchronizeFileListService instance) {
      FileListServiceInjector.injectEntity(
          instance,
          SyncEntityFactory.provideEntity(fileSyncService));
      FileListServiceInjector.injectListView(
          instance,
          createFileListView());
      return instance;
    }

    /**
     * Wraps a new session-stamped GroupFolderStore in GroupFolderSource through the TypeBridge
     * module.
     */
    private GroupFolderSource createGroupSource() {
      return ProvideGroupFolderSourceFactory.provide(fileStore, createGroupStore());
    }

    /**
     * Same two-step injection, through GroupsServiceInjector.
     */
    private SynchronizeGroupsService injectGroupsService(SynchronizeGroupsService instance) {
      GroupsServiceInjector.injectEntity(
          instance,
          SyncEntityFactory.provideEntity(fileSyncService));
      GroupsServiceInjector.injectListView(
          instance,
          createFileListView());
      return instance;
    }

    /**
     * GroupFolderStoreFactory gets a fresh FileApi, and injectGroupStore then sets the session.
     */
    private GroupFolderStore createGroupStore() {
      return injectGroupStore(
          GroupFolderStoreFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Same two-step injection, through ModuleGroupsServiceInjector.
     */
    private SynchronizeModuleGroupsService injectModuleGroupsService(
        SynchronizeModuleGroupsService instance) {
      ModuleGroupsServiceInjector.injectEntity(
          instance,
          SyncEntityFactory.provideEntity(fileSyncService));
      ModuleGroupsServiceInjector.injectListView(
          instance,
          createFileListView());
      return instance;
    }

    /**
     * Wraps a new session-stamped RootIdCache in RootIdStore through the TypeBridge module.
     */
    private RootIdStore createFileStore() {
      return ProvideRootIdStoreFactory.provide(fileStore, createRootIdCache());
    }

    /**
     * Sets the session on the GroupRootIdHandler from provideGroupRepository.
     */
    private GroupRootIdHandler injectGroupSource(GroupRootIdHandler instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * RootIdCacheFactory gets a fresh FileApi, and injectFileCache then sets the session.
     */
    private RootIdCache createRootIdCache() {
      return injectFileCache(
          RootIdCacheFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * Sets the session on the NodeActionHandler from createNodeActionHandler.
     */
    private NodeActionHandler injectNoteListSource(NodeActionHandler instance) {
      AuthSessionInjector.inject(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Wraps a new session-stamped FileTaskSourceImpl in FileTaskSource through the TypeBridge
     * module.
     */
    private FileTaskSource provideFileTaskSource() {
      return ProvideFileTaskSourceFactory.provide(fileStore, createFileTaskSource());
    }

    /**
     * Each of the four service injectors calls this on its own, so each one passes the result of a
     * separate buildFileSyncService call, together with fileSyncService, to SyncListViewFactory.
     */
    private SyncListView createFileListView() {
      return SyncListViewFactory.provideListView(fileSyncService, buildFileSyncService());
    }

    /**
     * FileTaskSourceImplFactory gets a fresh FileApi, and injectFileSync then sets the session.
     */
    private FileTaskSourceImpl createFileTaskSource() {
      return injectFileSync(
          FileTaskSourceImplFactory.create(DaggerAppComponent.this.databaseProvider.get()));
    }

    /**
     * A new FileRenameHandler is made on every call, so FileDownloaderImpl and NodeTreeSourceImpl
     * each hold a separate one; no session is set.
     */
    private UploadQueue createUploadQueue() {
      return ProvideUploadQueueFactory.provide(fileStore, new FileRenameHandler());
    }
  }
}
