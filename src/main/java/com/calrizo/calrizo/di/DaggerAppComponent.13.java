/*
 * Builds the object graphs for five screens (file import, item details, participants, menu and
 * overview) from providers and module objects held by the outer class. It then places the
 * resulting presenters and base-class fields on the activity or fragment passed to inject. Each
 * nested component is an inner class that reads the outer providers and modules directly and owns
 * only its own module instances. Objects are built bottom-up: each is constructed, has any extra
 * fields set by its members injector, and only then goes to the module that maps it to its
 * interface type. None of the nested getters stores what it builds, so every call runs its whole
 * construction chain again.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.common.ui.base.BaseActivity_MembersInjector;
import com.calrizo.calrizo.common.ui.base.BaseFragment_MembersInjector;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl_Factory;
import com.calrizo.calrizo.domain.app.AppSession;
import com.calrizo.calrizo.domain.app.logging.AppLogger;
import com.calrizo.calrizo.domain.data.account.AccountRepositoryModule;
import com.calrizo.calrizo.domain.data.content.ContentRepository;
import com.calrizo.calrizo.domain.data.content.ContentRepositoryImpl;
import com.calrizo.calrizo.domain.data.content.ContentRepositoryImpl_Factory;
import com.calrizo.calrizo.domain.data.content.ContentRepositoryModule;
import com.calrizo.calrizo.domain.data.content.ContentRepositoryModule_ProvideContentRepositoryFactory;
import com.calrizo.calrizo.domain.data.content.local.LocalContentModule;
import com.calrizo.calrizo.domain.data.content.local.LocalContentModule_ProvideLocalContentSourceFactory;
import com.calrizo.calrizo.domain.data.content.local.LocalContentSource;
import com.calrizo.calrizo.domain.data.content.local.LocalContentSourceImpl;
import com.calrizo.calrizo.domain.data.content.remote.ContentMapper;
import com.calrizo.calrizo.domain.data.content.remote.ContentMapperImpl_Factory;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentModule;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentModule_ProvideContentMapperFactory;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentModule_ProvideRemoteContentSourceFactory;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentSource;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentSourceImpl;
import com.calrizo.calrizo.domain.data.content.remote.RemoteContentSourceImpl_Factory;
import com.calrizo.calrizo.domain.data.messages.MessagesRepositoryModule;
import com.calrizo.calrizo.domain.data.modules.ModulesRepositoryModule;
import com.calrizo.calrizo.domain.data.participants.ParticipantsRepository;
import com.calrizo.calrizo.domain.data.participants.ParticipantsRepository_Factory;
import com.calrizo.calrizo.domain.data.participants.ParticipantsRepository_MembersInjector;
import com.calrizo.calrizo.domain.data.storage.StorageRepositoryModule;
import com.calrizo.calrizo.domain.data.tracking.AnalyticsTracker;
import com.calrizo.calrizo.domain.interactors.BaseInteractor_MembersInjector;
import com.calrizo.calrizo.domain.interactors.fileinfo.FileInfoModule;
import com.calrizo.calrizo.domain.interactors.fileinfo.FileInfoModule_ProvideFileInfoResolverFactory;
import com.calrizo.calrizo.domain.interactors.fileinfo.resolver.FileInfoResolver;
import com.calrizo.calrizo.domain.interactors.fileinfo.resolver.FileInfoResolverImpl;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideFileOperationsInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideFolderInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideImportFileInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideLinkInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideMetadataInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.FilesInteractorModule_ProvideUploadInteractorFactory;
import com.calrizo.calrizo.domain.interactors.files.folders.FolderInteractor;
import com.calrizo.calrizo.domain.interactors.files.folders.FolderInteractorImpl;
import com.calrizo.calrizo.domain.interactors.files.folders.FolderInteractorImpl_Factory;
import com.calrizo.calrizo.domain.interactors.files.links.LinkInteractor;
import com.calrizo.calrizo.domain.interactors.files.links.LinkInteractorImpl;
import com.calrizo.calrizo.domain.interactors.files.links.LinkInteractorImpl_Factory;
import com.calrizo.calrizo.domain.interactors.files.metadata.MetadataInteractor;
import com.calrizo.calrizo.domain.interactors.files.metadata.MetadataInteractorImpl;
import com.calrizo.calrizo.domain.interactors.files.metadata.MetadataInteractorImpl_Factory;
import com.calrizo.calrizo.domain.interactors.files.operations.FileOperationsInteractor;
import com.calrizo.calrizo.domain.interactors.files.operations.FileOperationsInteractorImpl;
import com.calrizo.calrizo.domain.interactors.files.uploads.UploadInteractor;
import com.calrizo.calrizo.domain.interactors.files.uploads.UploadInteractorImpl;
import com.calrizo.calrizo.domain.interactors.files.uploads.UploadInteractorImpl_Factory;
import com.calrizo.calrizo.domain.interactors.participants.ParticipantsMapperModule;
import com.calrizo.calrizo.domain.interactors.participants.ParticipantsMapperModule_ProvideRoleMapperFactory;
import com.calrizo.calrizo.domain.interactors.participants.ParticipantsMapperModule_ProvideUserMapperFactory;
import com.calrizo.calrizo.domain.interactors.participants.mappers.RoleMapper;
import com.calrizo.calrizo.domain.interactors.participants.mappers.RoleMapperImpl;
import com.calrizo.calrizo.domain.interactors.participants.mappers.UserMapper;
import com.calrizo.calrizo.domain.interactors.participants.mappers.UserMapperImpl;
import com.calrizo.calrizo.domain.interactors.storage.StorageModule;
import com.calrizo.calrizo.domain.interactors.storage.StorageModule_ProvideLocalFileInteractorFactory;
import com.calrizo.calrizo.domain.interactors.storage.local.LocalFileInteractor;
import com.calrizo.calrizo.domain.interactors.storage.local.LocalFileInteractorImpl;
import com.calrizo.calrizo.domain.interactors.storage.local.LocalFileInteractorImpl_Factory;
import com.calrizo.calrizo.network.ApiConfig;
import com.calrizo.calrizo.network.RequestHeaders;
import com.calrizo.calrizo.network.ResponseParser;
import com.calrizo.calrizo.network.api.BaseApiService_MembersInjector;
import com.calrizo.calrizo.network.api.content.ContentApi;
import com.calrizo.calrizo.network.api.content.ContentApiModule;
import com.calrizo.calrizo.network.api.content.ContentApiModule_ProvideContentApiFactory;
import com.calrizo.calrizo.network.api.content.ContentApiModule_ProvideContentCacheFactory;
import com.calrizo.calrizo.network.api.content.ContentApiService;
import com.calrizo.calrizo.network.api.content.ContentApiService_Factory;
import com.calrizo.calrizo.network.api.content.cache.ContentCache;
import com.calrizo.calrizo.network.api.content.cache.ContentCacheImpl_Factory;
import com.calrizo.calrizo.network.api.files.FilesApi;
import com.calrizo.calrizo.network.api.messages.MessagesApiModule;
import com.calrizo.calrizo.network.api.participants.ParticipantsApi;
import com.calrizo.calrizo.network.api.profile.ProfileApiModule;
import com.calrizo.calrizo.network.api.sync.SyncApi;
import com.calrizo.calrizo.network.api.sync.SyncApiClient;
import com.calrizo.calrizo.network.http.HttpClientFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule_ProvideNavigatorFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileMvpPresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFilePresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFilePresenter_Factory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFilePresenter_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsComponent;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule_ProvideItemFactory;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsMvpPresenter;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsPresenter;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsPresenter_Factory;
import com.calrizo.calrizo.ui.module.menu.MenuComponent;
import com.calrizo.calrizo.ui.module.menu.MenuFragment;
import com.calrizo.calrizo.ui.module.menu.MenuFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.menu.MenuItemsProvider;
import com.calrizo.calrizo.ui.module.menu.MenuModule;
import com.calrizo.calrizo.ui.module.menu.MenuModule_ProvideListenerFactory;
import com.calrizo.calrizo.ui.module.menu.MenuModule_ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.menu.MenuModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.menu.MenuModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.menu.MenuMvpPresenter;
import com.calrizo.calrizo.ui.module.menu.MenuPresenter;
import com.calrizo.calrizo.ui.module.menu.MenuPresenter_Factory;
import com.calrizo.calrizo.ui.module.menu.items.MenuItemsModule;
import com.calrizo.calrizo.ui.module.menu.items.MenuItemsModule_ProvideMenuItemsProviderFactory;
import com.calrizo.calrizo.ui.module.menu.items.MenuItemsProviderImpl;
import com.calrizo.calrizo.ui.module.menu.items.MenuItemsProviderImpl_Factory;
import com.calrizo.calrizo.ui.module.overview.OverviewComponent;
import com.calrizo.calrizo.ui.module.overview.OverviewFragment;
import com.calrizo.calrizo.ui.module.overview.OverviewFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.overview.OverviewItemsProvider;
import com.calrizo.calrizo.ui.module.overview.OverviewModule;
import com.calrizo.calrizo.ui.module.overview.OverviewModule_ProvideArgumentsFactory;
import com.calrizo.calrizo.ui.module.overview.OverviewModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.overview.OverviewModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.overview.OverviewMvpPresenter;
import com.calrizo.calrizo.ui.module.overview.OverviewPresenter;
import com.calrizo.calrizo.ui.module.overview.OverviewPresenter_Factory;
import com.calrizo.calrizo.ui.module.overview.items.OverviewItemsModule;
import com.calrizo.calrizo.ui.module.overview.items.OverviewItemsModule_ProvideItemsProviderFactory;
import com.calrizo.calrizo.ui.module.overview.items.OverviewItemsProviderImpl;
import com.calrizo.calrizo.ui.module.overview.items.OverviewItemsProviderImpl_Factory;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity_MembersInjector;
import com.calrizo.calrizo.ui.participants.ParticipantsComponent;
import com.calrizo.calrizo.ui.participants.ParticipantsModule;
import com.calrizo.calrizo.ui.participants.ParticipantsModule_ProvideArgumentsFactory;
import com.calrizo.calrizo.ui.participants.ParticipantsModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.participants.ParticipantsModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.participants.ParticipantsMvpPresenter;
import com.calrizo.calrizo.ui.participants.ParticipantsPresenter;
import com.calrizo.calrizo.ui.participants.ParticipantsPresenter_Factory;
import com.calrizo.calrizo.util.android.ResourceProvider;

import java.io.File;
import javax.inject.Provider;

// Generated dependency graph. The nested component implementations wire each screen's
// dependencies from the outer component's providers and modules.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers shared by every nested component. get() is called at the moment each dependency is
   * assembled, not when a component is created, so the provider alone decides whether repeated
   * calls return the same object.
   */
  private Provider<AppSession> sessionProvider;

  /**
   * Given only to the three activity components (import, item details, participants); the two
   * fragment components never read it.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Read only by ParticipantsComponentImpl, as the first constructor argument of the participants
   * repository.
   */
  private Provider<ParticipantsApi> participantsApiProvider;

  /**
   * The directory handed to LocalFileInteractorImpl in the import flow.
   */
  private Provider<File> filesDirProvider;

  /**
   * Backs the folder, link, upload and metadata interactors of the import flow. Each of their impl
   * getters calls get() on its own.
   */
  private Provider<FilesApi> filesApiProvider;

  private Provider<SyncApiClient> syncApiClientProvider;

  private Provider<SyncApi> syncApiProvider;

  /**
   * Context for ResourceProvider, which both the menu and overview components construct anew on
   * each call.
   */
  private Provider<Context> contextProvider;

  /**
   * This and the next three providers, together with the logger, are applied to every
   * ContentApiService in injectContentApiService.
   */
  private Provider<HttpClientFactory> httpClientFactoryProvider;

  private Provider<ApiConfig> apiConfigProvider;

  /**
   * Used most widely: it is injected into activities, fragments, interactors, the participants
   * repository and API services, and is also passed to the import presenter's constructor.
   */
  private Provider<AppLogger> loggerProvider;

  private Provider<ResponseParser> responseParserProvider;

  private Provider<RequestHeaders> requestHeadersProvider;

  /**
   * Outer-held module that ImportFileComponentImpl uses to map a fresh FileInfoResolverImpl to the
   * FileInfoResolver the import presenter receives.
   */
  private final FileInfoModule fileInfoModule;

  private final StorageRepositoryModule storageRepositoryModule;

  private final ProfileApiModule profileApiModule;

  private final AccountRepositoryModule accountRepositoryModule;

  private final ModulesRepositoryModule modulesRepositoryModule;

  /**
   * Outer-held module that OverviewComponentImpl uses for both the ContentApi binding and the
   * ContentCache binding.
   */
  private final ContentApiModule contentApiModule;

  private final MessagesRepositoryModule messagesRepositoryModule;

  private final MessagesApiModule messagesApiModule;

  /**
   * Assembles the import screen. The presenter needs an import interactor, which combines a
   * local-file interactor and a file-operations interactor. The file-operations interactor in turn
   * combines the upload, metadata, folder and link interactors, all four built on
   * filesApiProvider.
   */
  private final class ImportFileComponentImpl implements ImportFileComponent {
    /**
     * Supplied by the caller, unlike the other two modules here; the view, the navigator and the
     * presenter binding all come from it.
     */
    private final ImportFileModule importFileModule;

    /**
     * Created with its no-argument constructor when the component is built. It maps each files
     * interactor impl to its interface type.
     */
    private final FilesInteractorModule filesInteractorModule;

    /**
     * Also created in the constructor; used only to map the local-file interactor impl.
     */
    private final StorageModule storageModule;

    /**
     * The impl is built and has its logger set before the module sees it, so the module always
     * receives a fully prepared object.
     */
    private FolderInteractor getFolderInteractor() {
      return FilesInteractorModule_ProvideFolderInteractorFactory.provideFolderInteractor(
          filesInteractorModule, getFolderInteractorImpl());
    }

    /**
     * Constructs with the files API, then injects the logger before returning, so no caller gets
     * an instance without it. The link, upload and metadata impls below follow the same order.
     */
    private FolderInteractorImpl getFolderInteractorImpl() {
      FolderInteractorImpl instance = FolderInteractorImpl_Factory.newInstance(filesApiProvider.get());
      injectFolderInteractorImpl(instance);
      return instance;
    }

    /**
     * Maps a freshly built LinkInteractorImpl through filesInteractorModule.
     */
    private LinkInteractor getLinkInteractor() {
      return FilesInteractorModule_ProvideLinkInteractorFactory.provideLinkInteractor(
          filesInteractorModule, getLinkInteractorImpl());
    }

    /**
     * Same construct-then-inject order as getFolderInteractorImpl, with its own
     * filesApiProvider.get() call.
     */
    private LinkInteractorImpl getLinkInteractorImpl() {
      LinkInteractorImpl instance = LinkInteractorImpl_Factory.newInstance(filesApiProvider.get());
      injectLinkInteractorImpl(instance);
      return instance;
    }

    /**
     * Maps a freshly built UploadInteractorImpl through filesInteractorModule.
     */
    private UploadInteractor getUploadInteractor() {
      return FilesInteractorModule_ProvideUploadInteractorFactory.provideUploadInteractor(
          filesInteractorModule, getUploadInteractorImpl());
    }

    /**
     * Construct with the files API, inject the logger, return; the instance is not kept.
     */
    private UploadInteractorImpl getUploadInteractorImpl() {
      UploadInteractorImpl instance = UploadInteractorImpl_Factory.newInstance(filesApiProvider.get());
      injectUploadInteractorImpl(instance);
      return instance;
    }

    /**
     * Each call goes through getFileOperationsInteractorImpl, so each call yields a newly
     * constructed impl behind the module binding.
     */
    private FileOperationsInteractor getFileOperationsInteractor() {
      return FilesInteractorModule_ProvideFileOperationsInteractorFactory.provideFileOperationsInteractor(
          filesInteractorModule, getFileOperationsInteractorImpl());
    }

    /**
     * Builds four sub-interactors per call. Java evaluates the arguments left to right, so they
     * are built in the order upload, metadata, folder, link. Building one import presenter runs
     * this twice: once for getImportFileInteractorImpl and once inside getLocalFileInteractorImpl.
     * The import interactor and the local-file interactor therefore hold separate file-operations
     * graphs of four interactors each.
     */
    private FileOperationsInteractorImpl getFileOperationsInteractorImpl() {
      return new FileOperationsInteractorImpl(
          getUploadInteractor(), getMetadataInteractor(), getFolderInteractor(), getLinkInteractor());
    }

    /**
     * Maps a freshly built MetadataInteractorImpl through filesInteractorModule.
     */
    private MetadataInteractor getMetadataInteractor() {
      return FilesInteractorModule_ProvideMetadataInteractorFactory.provideMetadataInteractor(
          filesInteractorModule, getMetadataInteractorImpl());
    }

    /**
     * Construct with the files API, then inject the logger, as for the other three file
     * interactors.
     */
    private MetadataInteractorImpl getMetadataInteractorImpl() {
      MetadataInteractorImpl instance = MetadataInteractorImpl_Factory.newInstance(filesApiProvider.get());
      injectMetadataInteractorImpl(instance);
      return instance;
    }

    /**
     * The module receives the impl assembled in getImportFileInteractorImpl and returns the
     * ImportFileInteractor the presenter takes.
     */
    private ImportFileInteractor getImportFileInteractor() {
      return FilesInteractorModule_ProvideImportFileInteractorFactory.provideImportFileInteractor(
          filesInteractorModule, getImportFileInteractorImpl());
    }

    /**
     * The local-file interactor is evaluated first and builds its own file-operations interactor.
     * The second argument then builds another one.
     */
    private ImportFileInteractorImpl getImportFileInteractorImpl() {
      return ImportFileInteractorImpl_Factory.newInstance(
          getLocalFileInteractor(), getFileOperationsInteractor());
    }

    /**
     * Constructor arguments resolve left to right: the view from the module, the whole import
     * interactor chain, the logger, a new file info resolver and the session. The navigator is not
     * among them; it is set only after the constructor has returned.
     */
    private ImportFilePresenter getImportFilePresenter() {
      ImportFilePresenter presenter =
          ImportFilePresenter_Factory.newInstance(
              ImportFileModule_ProvideViewFactory.provideView(importFileModule),
              getImportFileInteractor(),
              loggerProvider.get(),
              getFileInfoResolver(),
              sessionProvider.get());
      // Runs before the presenter is passed to the module, so providePresenter always receives a
      // presenter whose navigator is already set.
      injectImportFilePresenter(presenter);
      return presenter;
    }

    /**
     * Only the logger field from the interactor base is set here; the files API was already
     * supplied through the constructor.
     */
    private FolderInteractorImpl injectFolderInteractorImpl(FolderInteractorImpl instance) {
      BaseInteractor_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * Same single logger injection as for the folder interactor.
     */
    private LinkInteractorImpl injectLinkInteractorImpl(LinkInteractorImpl instance) {
      BaseInteractor_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * Same single logger injection as for the folder interactor.
     */
    private UploadInteractorImpl injectUploadInteractorImpl(UploadInteractorImpl instance) {
      BaseInteractor_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * Same single logger injection as for the folder interactor.
     */
    private MetadataInteractorImpl injectMetadataInteractorImpl(MetadataInteractorImpl instance) {
      BaseInteractor_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * The three base-activity fields are set first. The presenter line then builds the entire
     * import graph within this call, so calling inject again on the same activity repeats every
     * construction step.
     */
    private ImportFileActivity injectImportFileActivity(ImportFileActivity activity) {
      BaseActivity_MembersInjector.injectSession(activity, sessionProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, loggerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, analyticsTrackerProvider.get());
      ImportFileActivity_MembersInjector.injectPresenter(activity, getImportFileMvpPresenter());
      return activity;
    }

    /**
     * The navigator is read from importFileModule at injection time, once per presenter built.
     */
    private ImportFilePresenter injectImportFilePresenter(ImportFilePresenter presenter) {
      ImportFilePresenter_MembersInjector.injectNavigator(
          presenter, ImportFileModule_ProvideNavigatorFactory.provideNavigator(importFileModule));
      return presenter;
    }

    /**
     * The presenter passed in is already constructed and has its navigator; the module maps it to
     * the ImportFileMvpPresenter the activity receives.
     */
    private ImportFileMvpPresenter getImportFileMvpPresenter() {
      return ImportFileModule_ProvidePresenterFactory.providePresenter(
          importFileModule, getImportFilePresenter());
    }

    /**
     * Uses the outer fileInfoModule rather than one owned by this component. A new
     * FileInfoResolverImpl is created on every call.
     */
    private FileInfoResolver getFileInfoResolver() {
      return FileInfoModule_ProvideFileInfoResolverFactory.provideFileInfoResolver(
          fileInfoModule, new FileInfoResolverImpl());
    }

    /**
     * Maps the impl through storageModule, the only use of that module in this component.
     */
    private LocalFileInteractor getLocalFileInteractor() {
      return StorageModule_ProvideLocalFileInteractorFactory.provideLocalFileInteractor(
          storageModule, getLocalFileInteractorImpl());
    }

    /**
     * Pairs the files directory with a file-operations interactor of its own, separate from the
     * one getImportFileInteractorImpl passes next to it.
     */
    private LocalFileInteractorImpl getLocalFileInteractorImpl() {
      return LocalFileInteractorImpl_Factory.newInstance(
          filesDirProvider.get(), getFileOperationsInteractor());
    }

    /**
     * The only public entry point; every private getter and injector above is reached from here.
     */
    @Override
    public void inject(ImportFileActivity activity) {
      injectImportFileActivity(activity);
    }

    /**
     * Private, so only code inside DaggerAppComponent can create it. The caller's module is kept;
     * the other two are new for each component instance.
     */
    private ImportFileComponentImpl(ImportFileModule importFileModule) {
      this.importFileModule = importFileModule;
      this.filesInteractorModule = new FilesInteractorModule();
      this.storageModule = new StorageModule();
    }
  }

  /**
   * The smallest graph: the presenter takes only the view and item from the module plus the
   * session, with no interactors or repositories.
   */
  private final class ItemDetailsComponentImpl implements ItemDetailsComponent {
    private final ItemDetailsModule itemDetailsModule;

    /**
     * Same order as the other activities: session, logger and tracker first, then the presenter
     * built during this call.
     */
    private ItemDetailsActivity injectItemDetailsActivity(ItemDetailsActivity activity) {
      BaseActivity_MembersInjector.injectSession(activity, sessionProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, loggerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, analyticsTrackerProvider.get());
      ItemDetailsActivity_MembersInjector.injectPresenter(activity, getItemDetailsMvpPresenter());
      return activity;
    }

    /**
     * The view and item are read from itemDetailsModule on each build, and the session is fetched
     * at that moment.
     */
    private ItemDetailsPresenter getItemDetailsPresenter() {
      return ItemDetailsPresenter_Factory.newInstance(
          ItemDetailsModule_ProvideViewFactory.provideView(itemDetailsModule),
          ItemDetailsModule_ProvideItemFactory.provideItem(itemDetailsModule),
          sessionProvider.get());
    }

    /**
     * The module maps the concrete presenter to the ItemDetailsMvpPresenter the activity is given.
     */
    private ItemDetailsMvpPresenter getItemDetailsMvpPresenter() {
      return ItemDetailsModule_ProvidePresenterFactory.providePresenter(
          itemDetailsModule, getItemDetailsPresenter());
    }

    /**
     * The only public entry point of this component.
     */
    @Override
    public void inject(ItemDetailsActivity activity) {
      injectItemDetailsActivity(activity);
    }

    /**
     * Only the caller's module is stored; nothing else is created up front.
     */
    private ItemDetailsComponentImpl(ItemDetailsModule itemDetailsModule) {
      this.itemDetailsModule = itemDetailsModule;
    }
  }

  /**
   * Wires the participants screen: the presenter depends on a repository, which depends on the
   * participants API and the role and user mappers.
   */
  private final class ParticipantsComponentImpl implements ParticipantsComponent {
    private final ParticipantsModule participantsModule;

    /**
     * Created in the constructor with no arguments; it maps the two mapper impls to their
     * interfaces.
     */
    private final ParticipantsMapperModule participantsMapperModule;

    /**
     * A new UserMapperImpl per call, mapped through participantsMapperModule.
     */
    private UserMapper getUserMapper() {
      return ParticipantsMapperModule_ProvideUserMapperFactory.provideUserMapper(
          participantsMapperModule, new UserMapperImpl());
    }

    /**
     * Base-activity fields come first, then the presenter, whose build reaches down to the
     * participants API.
     */
    private ParticipantsActivity injectParticipantsActivity(ParticipantsActivity activity) {
      BaseActivity_MembersInjector.injectSession(activity, sessionProvider.get());
      BaseActivity_MembersInjector.injectLogger(activity, loggerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, analyticsTrackerProvider.get());
      ParticipantsActivity_MembersInjector.injectPresenter(activity, getParticipantsMvpPresenter());
      return activity;
    }

    /**
     * The logger is set after construction, the same pattern as the import-flow interactors.
     */
    private ParticipantsRepository injectParticipantsRepository(ParticipantsRepository instance) {
      ParticipantsRepository_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * Arguments resolve left to right: API, then role mapper, then user mapper. The logger is
     * injected before the repository reaches the presenter.
     */
    private ParticipantsRepository getParticipantsRepository() {
      ParticipantsRepository instance =
          ParticipantsRepository_Factory.newInstance(
              participantsApiProvider.get(), getRoleMapper(), getUserMapper());
      injectParticipantsRepository(instance);
      return instance;
    }

    /**
     * View and arguments come from participantsModule; the repository is newly built for this
     * presenter.
     */
    private ParticipantsPresenter getParticipantsPresenter() {
      return ParticipantsPresenter_Factory.newInstance(
          ParticipantsModule_ProvideViewFactory.provideView(participantsModule),
          ParticipantsModule_ProvideArgumentsFactory.provideArguments(participantsModule),
          getParticipantsRepository());
    }

    /**
     * The module maps the concrete presenter to the ParticipantsMvpPresenter the activity holds.
     */
    private ParticipantsMvpPresenter getParticipantsMvpPresenter() {
      return ParticipantsModule_ProvidePresenterFactory.providePresenter(
          participantsModule, getParticipantsPresenter());
    }

    /**
     * A new RoleMapperImpl per call, mapped through participantsMapperModule.
     */
    private RoleMapper getRoleMapper() {
      return ParticipantsMapperModule_ProvideRoleMapperFactory.provideRoleMapper(
          participantsMapperModule, new RoleMapperImpl());
    }

    /**
     * The only public entry point of this component.
     */
    @Override
    public void inject(ParticipantsActivity activity) {
      injectParticipantsActivity(activity);
    }

    /**
     * The caller's module is kept, and the mapper module is created fresh for each component.
     */
    private ParticipantsComponentImpl(ParticipantsModule participantsModule) {
      this.participantsModule = participantsModule;
      this.participantsMapperModule = new ParticipantsMapperModule();
    }
  }

  /**
   * Fragment graph. The presenter combines the module's view, the value from provideModule and the
   * listener with an items provider backed by a ResourceProvider.
   */
  private final class MenuComponentImpl implements MenuComponent {
    private final MenuModule menuModule;

    /**
     * Created in the constructor; it maps MenuItemsProviderImpl to MenuItemsProvider.
     */
    private final MenuItemsModule menuItemsModule;

    /**
     * Fragments receive only the logger on the base class; there is no session or tracker, unlike
     * the activities.
     */
    private MenuFragment injectMenuFragment(MenuFragment fragment) {
      BaseFragment_MembersInjector.injectLogger(fragment, loggerProvider.get());
      MenuFragment_MembersInjector.injectPresenter(fragment, getMenuMvpPresenter());
      return fragment;
    }

    private MenuMvpPresenter getMenuMvpPresenter() {
      return MenuModule_ProvidePresenterFactory.providePresenter(menuModule, getMenuPresenter());
    }

    /**
     * The impl is built first, then mapped through menuItemsModule.
     */
    private MenuItemsProvider getMenuItemsProvider() {
      return MenuItemsModule_ProvideMenuItemsProviderFactory.provideMenuItemsProvider(
          menuItemsModule, getMenuItemsProviderImpl());
    }

    /**
     * Each call constructs a new ResourceProvider from whatever contextProvider returns at that
     * moment. OverviewComponentImpl has its own getter of the same form.
     */
    private ResourceProvider getResourceProvider() {
      return new ResourceProvider(contextProvider.get());
    }

    /**
     * Arguments resolve in order: view, items provider (which builds a ResourceProvider),
     * provideModule, provideListener. The last three are all read from menuModule at build time.
     */
    private MenuPresenter getMenuPresenter() {
      return MenuPresenter_Factory.newInstance(
          MenuModule_ProvideViewFactory.provideView(menuModule),
          getMenuItemsProvider(),
          MenuModule_ProvideModuleFactory.provideModule(menuModule),
          MenuModule_ProvideListenerFactory.provideListener(menuModule));
    }

    /**
     * A new ResourceProvider is built for each items provider.
     */
    private MenuItemsProviderImpl getMenuItemsProviderImpl() {
      return MenuItemsProviderImpl_Factory.newInstance(getResourceProvider());
    }

    /**
     * The only public entry point of this component.
     */
    @Override
    public void inject(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    /**
     * The caller's module is kept, and the items module is new for each component.
     */
    private MenuComponentImpl(MenuModule menuModule) {
      this.menuModule = menuModule;
      this.menuItemsModule = new MenuItemsModule();
    }
  }

  /**
   * The largest fragment graph. The presenter depends on a content repository, which combines a
   * remote source, a content API and a local source. The remote source also uses the content API
   * and a mapper; the local source uses a content cache.
   */
  private final class OverviewComponentImpl implements OverviewComponent {
    private final OverviewModule overviewModule;

    private final OverviewItemsModule overviewItemsModule;

    /**
     * This and the next two modules are created in the constructor and map the repository,
     * remote-source and local-source impls to their interfaces.
     */
    private final ContentRepositoryModule contentRepositoryModule;

    private final RemoteContentModule remoteContentModule;

    private final LocalContentModule localContentModule;

    /**
     * The impl is fully built, including its own content API, before the module maps it.
     */
    private RemoteContentSource getRemoteContentSource() {
      return RemoteContentModule_ProvideRemoteContentSourceFactory.provideRemoteContentSource(
          remoteContentModule, getRemoteContentSourceImpl());
    }

    /**
     * getContentApi is called here and again in getContentRepositoryImpl. One repository build
     * therefore runs the service factory and injectContentApiService twice.
     */
    private RemoteContentSourceImpl getRemoteContentSourceImpl() {
      return RemoteContentSourceImpl_Factory.newInstance(
          getContentApi(), sessionProvider.get(), getContentMapper());
    }

    /**
     * The mapper comes from a factory call, not from a provider, so it is obtained again on each
     * call.
     */
    private ContentMapper getContentMapper() {
      return RemoteContentModule_ProvideContentMapperFactory.provideContentMapper(
          remoteContentModule, ContentMapperImpl_Factory.newInstance());
    }

    /**
     * The module receives the impl from getContentRepositoryImpl and returns the ContentRepository
     * the presenter takes.
     */
    private ContentRepository getContentRepository() {
      return ContentRepositoryModule_ProvideContentRepositoryFactory.provideContentRepository(
          contentRepositoryModule, getContentRepositoryImpl());
    }

    /**
     * Evaluation order: the remote source first (building its own content API), then a second
     * content API, then the local source with its own cache.
     */
    private ContentRepositoryImpl getContentRepositoryImpl() {
      return ContentRepositoryImpl_Factory.newInstance(
          getRemoteContentSource(), getContentApi(), getLocalContentSource());
    }

    /**
     * Maps a newly built local source through localContentModule.
     */
    private LocalContentSource getLocalContentSource() {
      return LocalContentModule_ProvideLocalContentSourceFactory.provideLocalContentSource(
          localContentModule, getLocalContentSourceImpl());
    }

    /**
     * A new LocalContentSourceImpl per call, wrapping the cache obtained in that same call.
     */
    private LocalContentSourceImpl getLocalContentSourceImpl() {
      return new LocalContentSourceImpl(getContentCache());
    }

    /**
     * Sets all five base-service fields before getContentApiService returns, so no ContentApi
     * binding ever receives a service without its client factory, config, parser, headers or
     * logger.
     */
    private ContentApiService injectContentApiService(ContentApiService instance) {
      BaseApiService_MembersInjector.injectHttpClientFactory(instance, httpClientFactoryProvider.get());
      BaseApiService_MembersInjector.injectApiConfig(instance, apiConfigProvider.get());
      BaseApiService_MembersInjector.injectResponseParser(instance, responseParserProvider.get());
      BaseApiService_MembersInjector.injectRequestHeaders(instance, requestHeadersProvider.get());
      BaseApiService_MembersInjector.injectLogger(instance, loggerProvider.get());
      return instance;
    }

    /**
     * Logger first, then the presenter, whose build pulls the whole content chain.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment fragment) {
      BaseFragment_MembersInjector.injectLogger(fragment, loggerProvider.get());
      OverviewFragment_MembersInjector.injectPresenter(fragment, getOverviewMvpPresenter());
      return fragment;
    }

    /**
     * Uses the outer contentApiModule, shared with getContentCache.
     */
    private ContentApi getContentApi() {
      return ContentApiModule_ProvideContentApiFactory.provideContentApi(
          contentApiModule, getContentApiService());
    }

    /**
     * Construct with no arguments, then inject all dependencies through the base-service injector.
     */
    private ContentApiService getContentApiService() {
      ContentApiService instance = ContentApiService_Factory.newInstance();
      injectContentApiService(instance);
      return instance;
    }

    /**
     * The session is fetched when the presenter is built. The arguments from overviewModule are
     * evaluated last, after the repository chain.
     */
    private OverviewPresenter getOverviewPresenter() {
      return OverviewPresenter_Factory.newInstance(
          OverviewModule_ProvideViewFactory.provideView(overviewModule),
          getOverviewItemsProvider(),
          sessionProvider.get(),
          getContentRepository(),
          OverviewModule_ProvideArgumentsFactory.provideArguments(overviewModule));
    }

    /**
     * Each items provider gets its own ResourceProvider.
     */
    private OverviewItemsProviderImpl getOverviewItemsProviderImpl() {
      return OverviewItemsProviderImpl_Factory.newInstance(getResourceProvider());
    }

    /**
     * The module maps the concrete presenter to the OverviewMvpPresenter the fragment holds.
     */
    private OverviewMvpPresenter getOverviewMvpPresenter() {
      return OverviewModule_ProvidePresenterFactory.providePresenter(
          overviewModule, getOverviewPresenter());
    }

    /**
     * The impl is built first, then mapped through overviewItemsModule.
     */
    private OverviewItemsProvider getOverviewItemsProvider() {
      return OverviewItemsModule_ProvideItemsProviderFactory.provideItemsProvider(
          overviewItemsModule, getOverviewItemsProviderImpl());
    }

    /**
     * A new ResourceProvider per call from the current context, in the same form as the menu
     * component's getter.
     */
    private ResourceProvider getResourceProvider() {
      return new ResourceProvider(contextProvider.get());
    }

    /**
     * The cache binding goes through the outer contentApiModule, not localContentModule, and the
     * cache comes from a factory call each time.
     */
    private ContentCache getContentCache() {
      return ContentApiModule_ProvideContentCacheFactory.provideContentCache(
          contentApiModule, ContentCacheImpl_Factory.newInstance());
    }

    /**
     * The only public entry point of this component.
     */
    @Override
    public void inject(OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    /**
     * The caller's module is kept; the four modules for items, repository, remote and local
     * sources are new for each component instance.
     */
    private OverviewComponentImpl(OverviewModule overviewModule) {
      this.overviewModule = overviewModule;
      this.overviewItemsModule = new OverviewItemsModule();
      this.contentRepositoryModule = new ContentRepositoryModule();
      this.remoteContentModule = new RemoteContentModule();
      this.localContentModule = new LocalContentModule();
    }
  }
}
