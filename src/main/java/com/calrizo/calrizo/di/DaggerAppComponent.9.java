/*
 * Wires the object graphs for two collaboration screens. The outer class holds Provider fields for
 * app-wide objects, and two inner subcomponents read them through DaggerAppComponent.this while
 * assembling screen-level objects with plain method calls. For the file list,
 * inject(FileListFragment) sets the auth session and then a presenter that pulls in a sync
 * scheduler, file processor, repository, delete use case and node fetchers. For the collaboration
 * activity, injectMembers sets base settings, auth session and profile API, and then a presenter
 * fed by a loader backed by a badge receiver. No builder method caches its result, so each call
 * creates a new object graph.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.base.feature.state.FeatureStateStore;
import com.calrizo.calrizo.base.ActivityMembersInjector;
import com.calrizo.calrizo.base.BaseActivityInjector;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.core.storage.dao.DaoRegistry;
import com.calrizo.calrizo.core.storage.database.Database;
import com.calrizo.calrizo.core.storage.files.FileStorageModule;
import com.calrizo.calrizo.core.storage.keyvalue.KeyValueStorageModule;
import com.calrizo.calrizo.core.storage.persistence.PersistenceModule;
import com.calrizo.calrizo.data.api.auth.AuthApiModule;
import com.calrizo.calrizo.data.api.chat.ChatApiModule;
import com.calrizo.calrizo.data.api.files.FilesApiModule;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.data.api.modules.ModulesApiModule;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.data.files.AuthSessionInjector;
import com.calrizo.calrizo.data.files.local.CacheEntry;
import com.calrizo.calrizo.data.files.local.CacheImpl;
import com.calrizo.calrizo.data.files.local.CacheMeta;
import com.calrizo.calrizo.data.files.local.FileRepositoryImpl;
import com.calrizo.calrizo.data.files.nodes.CacheFactory;
import com.calrizo.calrizo.data.files.nodes.CopyStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.DeleteCacheAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.DeleteStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.MoveStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.RootStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.SettingsStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.SyncSourceAdapterFactory;
import com.calrizo.calrizo.di.adapters.TypeBridge;
import com.calrizo.calrizo.data.files.nodes.UploadStoreAdapterFactory;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileUseCase;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileUseCaseImpl;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileUseCaseImplFactory;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import com.calrizo.calrizo.data.files.nodes.repository.FileRepository;
import com.calrizo.calrizo.data.files.nodes.repository.NodeFileRepository;
import com.calrizo.calrizo.data.files.nodes.repository.NodeFileRepositoryFactory;
import com.calrizo.calrizo.data.files.nodes.root.RootNodeFetcher;
import com.calrizo.calrizo.data.files.nodes.root.RootNodeFetcherImpl;
import com.calrizo.calrizo.data.files.nodes.root.RootNodeFetcherImplFactory;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcher;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcherImpl;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcherImplFactory;
import com.calrizo.calrizo.data.files.nodes.sync.SyncSource;
import com.calrizo.calrizo.data.files.nodes.sync.SyncSourceImpl;
import com.calrizo.calrizo.files.modules.FileModule;
import com.calrizo.calrizo.files.modules.FileProcessorProviderFactory;
import com.calrizo.calrizo.files.modules.FileSaverProviderFactory;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorFactory;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverFactory;
import com.calrizo.calrizo.files.saving.FileSaverImpl;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.settings.session.SessionStore;
import com.calrizo.calrizo.di.module.RestInterceptor;
import com.calrizo.calrizo.fcm.registration.PushRegistration;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationLoader;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationMembersInjector;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationModule;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationPresenter;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationPresenterFactory;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationPresenterImpl;
import com.calrizo.calrizo.ui.module.collaboration.FolderFactory;
import com.calrizo.calrizo.ui.module.collaboration.ModuleIdFactory;
import com.calrizo.calrizo.ui.module.collaboration.PresenterFactory;
import com.calrizo.calrizo.ui.module.collaboration.ViewFactory;
import com.calrizo.calrizo.ui.module.collaboration.badge.BadgeReceiverFactory;
import com.calrizo.calrizo.ui.module.collaboration.badge.CollabBadgeReceiver;
import com.calrizo.calrizo.ui.module.collaboration.badge.CollaborationBadgeModule;
import com.calrizo.calrizo.ui.module.collaboration.badge.ReceiverFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.CollaborationPresenterModule;
import com.calrizo.calrizo.ui.module.collaboration.files.FileFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListFragment;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListInjector;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenter;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenterBinder;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenterFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenterImpl;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncScheduler;
import com.calrizo.calrizo.ui.module.collaboration.files.ListenerFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.ModuleTypeFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.PresenterCreatorFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.sync.FileListSyncModule;
import com.calrizo.calrizo.ui.module.collaboration.files.sync.FileListSyncSchedulerImpl;
import com.calrizo.calrizo.ui.module.collaboration.files.sync.FileListSyncSchedulerImplFactory;
import com.calrizo.calrizo.ui.module.collaboration.files.sync.SyncSchedulerProviderFactory;
import com.calrizo.calrizo.ui.module.filelist.FolderStateBinder;
import com.calrizo.calrizo.util.network.NetworkInfo;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  // Subcomponent for the collaboration file list screen.
  private final class CollaborationPresenterComponent implements FileListInjector {
    /**
     * Supplied by the caller and the only per-screen input. ListenerFactory, ModuleTypeFactory and
     * FileFactory read the listener, module type and file from it, and PresenterCreatorFactory
     * uses it to expose the presenter.
     */
    private final CollaborationPresenterModule presenterModule;

    private final FileListSyncModule viewModule;

    private final FileModule fileModule;

    /**
     * Passed to each adapter factory call below, which hands an implementation object back as the
     * interface type a consumer takes; for example, NodeResponseDispatcher becomes a NodeFetcher.
     */
    private final TypeBridge storeModule;

    /**
     * The three module objects are created once per subcomponent and shared by all its builder
     * methods, even though the objects those methods build are new on every call.
     */
    private CollaborationPresenterComponent(
        CollaborationPresenterModule presenterModuleParam) {
      this.presenterModule = presenterModuleParam;
      this.viewModule = new FileListSyncModule();
      this.fileModule = new FileModule();
      this.storeModule = new TypeBridge();
    }

    /**
     * Member injection runs after SharedRootIdSyncerFactory.create, so the syncer has no auth
     * session until this returns. Every injectX helper below keeps this same construct-then-inject
     * order.
     */
    private SharedRootIdSyncer injectSharedRootIdSyncer(SharedRootIdSyncer instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Builds a complete FileListPresenterImpl on each call. Its only caller here is
     * injectFileListFragment, so each injected fragment gets its own presenter.
     */
    private FileListPresenter fileListPresenter() {
      return PresenterCreatorFactory.providePresenter(presenterModule, fileListPresenterImpl());
    }

    private FileListSyncScheduler fileListSyncScheduler() {
      return SyncSchedulerProviderFactory.provideScheduler(viewModule, fileListSyncSchedulerImpl());
    }

    /**
     * A new SyncSourceImpl is made on each call and adapted to SyncSource. Nothing here keeps it,
     * so no two presenters share a sync source through this method.
     */
    private SyncSource syncSource() {
      return SyncSourceAdapterFactory.provideSyncSource(storeModule, new SyncSourceImpl());
    }

    /**
     * Wraps the Context read from the outer contextProvider. The activity subcomponent has an
     * identical method, so each screen gets its own NetworkInfo.
     */
    private NetworkInfo networkInfo() {
      return new NetworkInfo(DaggerAppComponent.this.contextProvider.get());
    }

    /**
     * Exposes the shared-root syncer as a SharedRootNodeFetcher through the delete-cache adapter.
     * This is the only path in the subcomponent that creates a SharedRootIdSyncer.
     */
    private SharedRootNodeFetcher sharedRootNodeFetcher() {
      return DeleteCacheAdapterFactory.provideDeleteCache(storeModule, sharedRootIdSyncer());
    }

    private SharedRootIdSyncer sharedRootIdSyncer() {
      SharedRootIdSyncer object =
          SharedRootIdSyncerFactory.create(DaggerAppComponent.this.databaseProvider.get());
      injectSharedRootIdSyncer(object);
      return object;
    }

    private FileSaver fileSaver() {
      return FileSaverProviderFactory.provideFileSaver(fileModule, fileSaverImpl());
    }

    /**
     * Each FileSaverImpl gets the cache directory File from the outer cacheDirProvider and a
     * nodeFetcher() graph of its own.
     */
    private FileSaverImpl fileSaverImpl() {
      return FileSaverFactory.create(DaggerAppComponent.this.cacheDirProvider.get(), nodeFetcher());
    }

    /**
     * Arguments are evaluated left to right, so the scheduler is built before the processor,
     * repository and fetchers. fileProcessor() and fileRepository() each build one FileSaver plus
     * one NodeFetcher, and each FileSaver builds another, so one presenter triggers four
     * nodeFetcher() graphs. Each graph holds four database-backed fetchers, so adding
     * sharedRootNodeFetcher() gives 4 × 4 + 1 = 17 databaseProvider.get() calls.
     */
    private FileListPresenterImpl fileListPresenterImpl() {
      FileListPresenterImpl object =
          FileListPresenterFactory.createPresenter(
              ListenerFactory.provideListener(presenterModule),
              DaggerAppComponent.this.appSettingsProvider.get(),
              ModuleTypeFactory.provideModuleType(presenterModule),
              FileFactory.provideFile(presenterModule),
              fileListSyncScheduler(),
              fileProcessor(),
              fileRepository(),
              deleteFileUseCase(),
              sharedRootNodeFetcher(),
              syncSource(),
              DaggerAppComponent.this.groupMembersProvider.get());
      // Folder state is set only after the factory returns, so nothing running inside the
      // FileListPresenterImpl constructor can see it.
      injectFileListPresenterImpl(object);
      return object;
    }

    /**
     * appSettingsProvider.get() is called here and again directly in fileListPresenterImpl(). Whether
     * both calls give the same AppSettings depends on that provider.
     */
    private FileListSyncSchedulerImpl fileListSyncSchedulerImpl() {
      return FileListSyncSchedulerImplFactory.create(
          networkInfo(),
          DaggerAppComponent.this.settingsProvider.get(),
          DaggerAppComponent.this.appSettingsProvider.get());
    }

    private FileRepository fileRepository() {
      return SettingsStoreAdapterFactory.provideRepositoryForPresenter(
          storeModule, nodeFileRepository());
    }

    /**
     * fileSaver() and nodeFetcher() are called separately, so the repository's saver and the
     * repository itself hold different NodeFetcher instances.
     */
    private NodeFileRepository nodeFileRepository() {
      return NodeFileRepositoryFactory.create(fileSaver(), nodeFetcher());
    }

    private FileProcessor fileProcessor() {
      return FileProcessorProviderFactory.provideFileProcessor(fileModule, fileProcessorImpl());
    }

    private FileProcessorImpl fileProcessorImpl() {
      // The same split happens here: the processor's saver and the processor receive two distinct
      // NodeFetcher graphs.
      return FileProcessorFactory.create(fileSaver(), nodeFetcher());
    }

    private DeleteFileUseCase deleteFileUseCase() {
      return UploadStoreAdapterFactory.provideUploadStore(storeModule, deleteFileUseCaseImpl());
    }

    private DeleteFileUseCaseImpl deleteFileUseCaseImpl() {
      // The factory takes no arguments; the auth session, injected right after, is the only
      // dependency set here.
      DeleteFileUseCaseImpl object = DeleteFileUseCaseImplFactory.create();
      injectDeleteFileUseCaseImpl(object);
      return object;
    }

    private GroupRootNodeFetcher groupRootNodeFetcher() {
      return DeleteStoreAdapterFactory.provideDeleteStore(storeModule, groupRootIdSyncer());
    }

    private GroupRootIdSyncer groupRootIdSyncer() {
      GroupRootIdSyncer object =
          GroupRootIdSyncerFactory.create(DaggerAppComponent.this.databaseProvider.get());
      injectGroupRootIdSyncer(object);
      return object;
    }

    private ModuleRootIdFetchUseCase moduleRootIdFetchUseCase() {
      return MoveStoreAdapterFactory.provideMoveStore(storeModule, moduleRootIdFetchHandler());
    }

    private ModuleRootIdFetchHandler moduleRootIdFetchHandler() {
      ModuleRootIdFetchHandler object =
          ModuleRootIdFetchHandlerFactory.create(DaggerAppComponent.this.databaseProvider.get());
      injectModuleRootIdFetchHandler(object);
      return object;
    }

    private RootNodeFetcher rootNodeFetcher() {
      return RootStoreAdapterFactory.provideRootStore(storeModule, rootNodeFetcherImpl());
    }

    private RootNodeFetcherImpl rootNodeFetcherImpl() {
      RootNodeFetcherImpl object =
          RootNodeFetcherImplFactory.create(DaggerAppComponent.this.databaseProvider.get());
      injectRootNodeFetcherImpl(object);
      return object;
    }

    /**
     * Each call builds a fresh NodeResponseDispatcher with four new fetchers, and each of those
     * fetchers gets its own auth session and database read.
     */
    private NodeFetcher nodeFetcher() {
      return CopyStoreAdapterFactory.provideCopyStore(storeModule, nodeResponseDispatcher());
    }

    private NodeResponseDispatcher nodeResponseDispatcher() {
      // The four fetchers have different types, so the constructor's parameter types fix which
      // fetcher goes into which slot: root, site, group root, module root.
      return new NodeResponseDispatcher(
          rootNodeFetcher(), siteNodeFetcher(), groupRootNodeFetcher(), moduleRootIdFetchUseCase());
    }

    private SiteNodeFetcher siteNodeFetcher() {
      return CacheFactory.provideCopyCache(storeModule, siteNodeFetcherImpl());
    }

    private SiteNodeFetcherImpl siteNodeFetcherImpl() {
      SiteNodeFetcherImpl object =
          SiteNodeFetcherImplFactory.create(DaggerAppComponent.this.databaseProvider.get());
      injectSiteNodeFetcherImpl(object);
      return object;
    }

    private FileListFragment injectFileListFragment(FileListFragment instance) {
      // The auth session is set before the presenter. Building the presenter reads many providers,
      // so if any of those reads throws, the fragment is left with an auth session but no
      // presenter.
      ActivityMembersInjector.injectActivity(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      FileListPresenterBinder.bindPresenter(instance, fileListPresenter());
      return instance;
    }

    /**
     * networkStateCheckerProvider supplies a NetworkStateChecker here, passed in as the folder state.
     */
    private FileListPresenterImpl injectFileListPresenterImpl(FileListPresenterImpl instance) {
      FolderStateBinder.setFolderState(
          instance, DaggerAppComponent.this.networkStateCheckerProvider.get());
      return instance;
    }

    private DeleteFileUseCaseImpl injectDeleteFileUseCaseImpl(DeleteFileUseCaseImpl instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private GroupRootIdSyncer injectGroupRootIdSyncer(GroupRootIdSyncer instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private ModuleRootIdFetchHandler injectModuleRootIdFetchHandler(
        ModuleRootIdFetchHandler instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private RootNodeFetcherImpl injectRootNodeFetcherImpl(RootNodeFetcherImpl instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private SiteNodeFetcherImpl injectSiteNodeFetcherImpl(SiteNodeFetcherImpl instance) {
      AuthSessionInjector.injectAuthSession(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    @Override
    public void inject(FileListFragment instance) {
      // Entry point of this subcomponent. The outer provider fields must already hold providers,
      // because nearly every builder method reached from here reads them through get().
      injectFileListFragment(instance);
    }
  }

  // Subcomponent for the collaboration activity.
  private final class CollaborationActivityComponent implements CollaborationInjector {
    /**
     * Supplies the view, module id and folder handed to the presenter, and through
     * PresenterFactory the presenter type the activity receives.
     */
    private final CollaborationModule module;

    /**
     * Created once per subcomponent. It adapts the CollabBadgeReceiver into the
     * CollaborationLoader that the presenter consumes.
     */
    private final CollaborationBadgeModule badgeModule;

    private CollaborationActivityComponent(CollaborationModule moduleParam) {
      this.module = moduleParam;
      this.badgeModule = new CollaborationBadgeModule();
    }

    private CollaborationPresenterImpl collaborationPresenterImpl() {
      // Built in the order view, module id, folder, loader. The loader call creates a new
      // NetworkInfo and badge receiver on each call.
      return CollaborationPresenterFactory.createPresenter(
          ViewFactory.provideView(module),
          ModuleIdFactory.provideModuleId(module),
          FolderFactory.provideFolder(module),
          collaborationLoader());
    }

    private CollabBadgeReceiver collabBadgeReceiver() {
      return ReceiverFactory.createBadgeReceiver(networkInfo());
    }

    private CollaborationActivity injectCollaborationActivity(CollaborationActivity instance) {
      // The base activity fields (settings, auth session, profile API) are set first and the
      // presenter last, so the presenter graph is built only after these fields are in place.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(
          instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(
          instance, DaggerAppComponent.this.profileApiProvider.get());
      CollaborationMembersInjector.injectPresenter(instance, collaborationPresenter());
      return instance;
    }

    private CollaborationPresenter collaborationPresenter() {
      return PresenterFactory.providePresenter(module, collaborationPresenterImpl());
    }

    private CollaborationLoader collaborationLoader() {
      return BadgeReceiverFactory.provideBadgeReceiver(badgeModule, collabBadgeReceiver());
    }

    private NetworkInfo networkInfo() {
      return new NetworkInfo(DaggerAppComponent.this.contextProvider.get());
    }

    @Override
    public void injectMembers(CollaborationActivity activity) {
      // Each call builds a new presenter and loader graph for the given activity.
      injectCollaborationActivity(activity);
    }
  }

  /**
   * The outer providers are read through get() from the inner subcomponents when injection runs,
   * not when a subcomponent is created.
   */
  private Provider<RestInterceptor> restInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<GroupMembers> groupMembersProvider;

  private Provider<PushRegistration> pushRegistrationProvider;

  private Provider<FeatureStateStore> featureStateStoreProvider;

  private Provider<FileRepositoryImpl> fileRepositoryProvider;

  private Provider<CacheImpl> cacheProvider;

  private Provider<CacheMeta> cacheMetaProvider;

  private Provider<CacheEntry> cacheEntryProvider;

  /**
   * Read by both subcomponents: by the file list's scheduler and presenter, and by the
   * collaboration activity's base settings.
   */
  private Provider<AppSettings> appSettingsProvider;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<File> cacheDirProvider;

  /**
   * Read once for each database-backed fetcher or syncer that is built; see the count at
   * fileListPresenterImpl.
   */
  private Provider<Database> databaseProvider;

  private Provider<DaoRegistry> daoRegistryProvider;

  private Provider<ServiceSettings> settingsProvider;

  private Provider<Context> contextProvider;

  /**
   * Read only when a FileListPresenterImpl is injected.
   */
  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  /**
   * Read by each auth-session injection helper and by the fragment and activity injectors, once
   * per injected object.
   */
  private Provider<AuthSession> authSessionProvider;

  private final ModulesApiModule modulesApiModule;

  private final PersistenceModule persistenceModule;

  private final AuthApiModule authApiModule;

  private final FilesApiModule filesApiModule;

  private final FileStorageModule fileStorageModule;

  private final ChatApiModule chatApiModule;

  private final KeyValueStorageModule keyValueStorageModule;
}
