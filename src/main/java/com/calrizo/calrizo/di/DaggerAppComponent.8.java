/*
 * Builds the object graphs for an upload document service, a language service, an import target
 * fragment and a video preview fragment, each through its own nested injector class that takes a
 * per-use module or request and exposes a single inject method. An inject call runs member
 * injection on the target, and that pulls a chain of helper methods that build each dependency
 * from the bottom up. The only state the injectors share is the outer class's providers: database,
 * cache directory, AuthSession, app settings, analytics and language store. Nothing is cached
 * inside an injector, so each helper call constructs new objects, and a dependency reached twice,
 * such as FetchNode, is built twice.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.bg.fileactions.upload.UploadDependencies;
import com.calrizo.calrizo.bg.fileactions.upload.UploadDocumentService;
import com.calrizo.calrizo.bg.fileactions.upload.UploadDocumentService_MembersInjector;
import com.calrizo.calrizo.bg.fileactions.upload.UploadRequest;
import com.calrizo.calrizo.bg.fileactions.upload.UploadRequest_ProvideHandlerFactory;
import com.calrizo.calrizo.bg.fileactions.upload.UploadRequest_ProvideUploadDependenciesFactory;
import com.calrizo.calrizo.bg.fileactions.upload.UploadRequest_ProvideUploadSessionFactory;
import com.calrizo.calrizo.bg.fileactions.upload.UploadServiceComponent;
import com.calrizo.calrizo.bg.fileactions.upload.UploadSource;
import com.calrizo.calrizo.bg.fileactions.upload.UploadSource_Factory;
import com.calrizo.calrizo.bg.language.LanguageConfig;
import com.calrizo.calrizo.bg.language.LanguageConfig_Factory;
import com.calrizo.calrizo.bg.language.LanguageDependencies;
import com.calrizo.calrizo.bg.language.LanguageService;
import com.calrizo.calrizo.bg.language.LanguageServiceComponent;
import com.calrizo.calrizo.bg.language.LanguageServiceModule;
import com.calrizo.calrizo.bg.language.LanguageServiceModule_ProvideConfigFactory;
import com.calrizo.calrizo.bg.language.LanguageServiceModule_ProvideLanguageDependenciesFactory;
import com.calrizo.calrizo.bg.language.LanguageServiceModule_ProvideSourceFactory;
import com.calrizo.calrizo.bg.language.LanguageService_MembersInjector;
import com.calrizo.calrizo.common.base.view.BaseView_MembersInjector;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.core.interactors.BaseInteractor_MembersInjector;
import com.calrizo.calrizo.core.interactors.language.LanguageRepository;
import com.calrizo.calrizo.core.interactors.language.LanguageRepositoryImpl;
import com.calrizo.calrizo.core.interactors.language.LanguageRepositoryImpl_Factory;
import com.calrizo.calrizo.core.interactors.language.LanguageRepositoryModule;
import com.calrizo.calrizo.core.interactors.language.LanguageRepositoryModule_ProvideLanguageRepositoryFactory;
import com.calrizo.calrizo.di.adapters.TypeBridge;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideCreateNodeFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideFetchNodeFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideGroupRootIdSyncFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideImportFileInteractorFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideModuleRootIdFetchFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideSearchNodesFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideSharedRootIdSyncFactory;
import com.calrizo.calrizo.core.interactors.nodes.TypeBridge_ProvideSiteNodeFetcherFactory;
import com.calrizo.calrizo.core.interactors.nodes.create.CreateNode;
import com.calrizo.calrizo.core.interactors.nodes.create.CreateNodeImpl;
import com.calrizo.calrizo.core.interactors.nodes.create.CreateNodeImpl_Factory;
import com.calrizo.calrizo.core.interactors.nodes.fetch.FetchNode;
import com.calrizo.calrizo.core.interactors.nodes.fetch.FetchNodeImpl;
import com.calrizo.calrizo.core.interactors.nodes.grouproot.GroupRootIdSync;
import com.calrizo.calrizo.core.interactors.nodes.grouproot.GroupRootIdSyncImpl;
import com.calrizo.calrizo.core.interactors.nodes.grouproot.GroupRootIdSyncImpl_Factory;
import com.calrizo.calrizo.core.interactors.nodes.moduleroot.ModuleRootIdFetch;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.core.interactors.nodes.moduleroot.ModuleRootIdFetchHandler_Factory;
import com.calrizo.calrizo.core.interactors.nodes.search.SearchNodes;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.core.interactors.nodes.search.SearchNodesHandler_Factory;
import com.calrizo.calrizo.core.interactors.nodes.sharedroot.SharedRootIdSync;
import com.calrizo.calrizo.core.interactors.nodes.sharedroot.SharedRootIdSyncImpl;
import com.calrizo.calrizo.core.interactors.nodes.sharedroot.SharedRootIdSyncImpl_Factory;
import com.calrizo.calrizo.core.interactors.nodes.site.SiteNodeFetcher;
import com.calrizo.calrizo.core.interactors.nodes.site.SiteNodeFetcherImpl;
import com.calrizo.calrizo.core.interactors.nodes.site.SiteNodeFetcherImpl_Factory;
import com.calrizo.calrizo.files.modules.FileModule;
import com.calrizo.calrizo.core.interactors.storage.FileModule_ProvideFileProcessorFactory;
import com.calrizo.calrizo.core.interactors.storage.FileModule_ProvideFileSourceFactory;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;
import com.calrizo.calrizo.core.interactors.storage.process.FileProcessorImpl_Factory;
import com.calrizo.calrizo.core.interactors.storage.source.FileSource;
import com.calrizo.calrizo.core.interactors.storage.source.FileSourceImpl;
import com.calrizo.calrizo.core.interactors.storage.source.FileSourceImpl_Factory;
import com.calrizo.calrizo.core.modules.account.AccountModule;
import com.calrizo.calrizo.core.modules.app.AppModule;
import com.calrizo.calrizo.core.modules.files.FilesModule;
import com.calrizo.calrizo.core.modules.network.NetworkModule;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl_Factory;
import com.calrizo.calrizo.di.common.AppDependencies;
import com.calrizo.calrizo.platform.analytics.AnalyticsManager;
import com.calrizo.calrizo.platform.persistence.cache.CacheStorage;
import com.calrizo.calrizo.platform.persistence.database.AppDatabase;
import com.calrizo.calrizo.platform.persistence.files.FileStorageModule;
import com.calrizo.calrizo.platform.persistence.keyvalue.KeyValueStorage;
import com.calrizo.calrizo.platform.persistence.language.LanguageStore;
import com.calrizo.calrizo.platform.persistence.profile.ProfileStorageModule;
import com.calrizo.calrizo.platform.persistence.settings.SettingsStorageModule;
import com.calrizo.calrizo.ui.module.base.presenter.BasePresenter_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule_ProvideModeFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule_ProvideModuleIdFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenterImpl;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenterImpl_Factory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvideFileModelFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvideFolderTypeFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvideFragmentViewFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvideSectionIdFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetModule_ProvideSectionIndexFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetPresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetPresenterImpl;
import com.calrizo.calrizo.ui.module.fileactions.importfile.target.ImportTargetPresenterImpl_Factory;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewComponent;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewFragment;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule_ProvideFileFactory;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewPresenter;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewPresenterImpl;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewPresenterImpl_Factory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Generated component. These nested injectors wire the upload and language services and the
// import target, module chooser and video preview screens.
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppDependencies> appDependenciesProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Read by the import target presenter and by the language repository, once per consumer built.
   */
  private Provider<AppSettings> appSettingsProvider;

  /**
   * Read only by the language injector, as the first constructor argument of
   * LanguageRepositoryImpl.
   */
  private Provider<LanguageStore> languageStoreProvider;

  /**
   * Handed to every FileSourceImpl. One upload injection asks it once and one import target
   * injection asks it twice, once for each FileSource built.
   */
  private Provider<File> cacheDirProvider;

  /**
   * Passed to the constructor of every node lookup handler, with one get per handler built. One
   * import target injection calls it 17 times: four for each of four FetchNode graphs, plus one
   * for SearchNodesHandler.
   */
  private Provider<AppDatabase> databaseProvider;

  private Provider<KeyValueStorage> keyValueStorageProvider;

  private Provider untypedProvider;

  /**
   * Used here only to member-inject the import target presenter after it is constructed.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the AuthSession that every interactor and view injected in the injectors below
   * receives through member injection.
   */
  private Provider<AuthSession> preferencesProvider;

  private Provider<CacheStorage> cacheStorageProvider;

  /**
   * These module instances live as long as the component. The injectors below do not read them and
   * build their own TypeBridge, FileModule or LanguageRepositoryModule instead.
   */
  private final AccountModule accountModule;

  private final ProfileStorageModule profileStorageModule;

  private final AppModule appModule;

  private final FilesModule filesModule;

  private final FileStorageModule fileStorageModule;

  private final NetworkModule networkModule;

  private final SettingsStorageModule settingsStorageModule;

  /**
   * Wires UploadDocumentService from one UploadRequest. The request provides the handler, the
   * upload session and the dependencies wrapper, and the node lookups, file source and import
   * interactor come from the outer providers.
   */
  private final class UploadServiceInjector implements UploadServiceComponent {
    /**
     * Read on every injection for the handler, the upload session and the dependencies wrapper, so
     * every service injected through this injector gets values from this one request.
     */
    private final UploadRequest request;

    private final TypeBridge typeBridge;

    private final FileModule fileModule;

    /**
     * TypeBridge and FileModule are created per injector, so two injectors never share module
     * instances.
     */
    private UploadServiceInjector(UploadRequest request) {
      this.request = request;
      this.typeBridge = new TypeBridge();
      this.fileModule = new FileModule();
    }

    /**
     * Passes a newly built impl through TypeBridge, which returns it as the GroupRootIdSync
     * interface that FetchNodeImpl takes.
     */
    private GroupRootIdSync groupRootIdSync() {
      return TypeBridge_ProvideGroupRootIdSyncFactory.provideGroupRootIdSync(typeBridge, groupRootIdSyncImpl());
    }

    /**
     * Constructed with the database, then given its AuthSession by member injection before it is
     * returned, so no caller receives it without a session. The same two steps are used for every
     * BaseInteractor-derived impl in this class.
     */
    private GroupRootIdSyncImpl groupRootIdSyncImpl() {
      GroupRootIdSyncImpl instance = GroupRootIdSyncImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectGroupRootIdSyncImpl(instance);
      return instance;
    }

    /**
     * Same pattern as groupRootIdSync: a new impl on every call, returned as the interface.
     */
    private SharedRootIdSync sharedRootIdSync() {
      return TypeBridge_ProvideSharedRootIdSyncFactory.provideSharedRootIdSync(typeBridge, sharedRootIdSyncImpl());
    }

    private SharedRootIdSyncImpl sharedRootIdSyncImpl() {
      SharedRootIdSyncImpl instance = SharedRootIdSyncImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectSharedRootIdSyncImpl(instance);
      return instance;
    }

    /**
     * Supplies the first argument of FetchNodeImpl and builds a new handler each time.
     */
    private ModuleRootIdFetch moduleRootIdFetch() {
      return TypeBridge_ProvideModuleRootIdFetchFactory.provideModuleRootIdFetch(typeBridge, moduleRootIdFetchHandler());
    }

    /**
     * Needs only the database at construction. The AuthSession is added afterwards by
     * injectModuleRootIdFetchHandler.
     */
    private ModuleRootIdFetchHandler moduleRootIdFetchHandler() {
      ModuleRootIdFetchHandler instance = ModuleRootIdFetchHandler_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectModuleRootIdFetchHandler(instance);
      return instance;
    }

    /**
     * Not cached: each call builds a full FetchNodeImpl with four new lookup objects. Both
     * fileSourceImpl and importFileInteractorImpl call it, so one upload injection creates two
     * independent FetchNode graphs.
     */
    private FetchNode fetchNode() {
      return TypeBridge_ProvideFetchNodeFactory.provideFetchNode(typeBridge, fetchNodeImpl());
    }

    /**
     * Built by a direct constructor call. Java evaluates the arguments left to right, so the
     * module root handler is built first and the shared root sync last, and the argument order
     * must match the FetchNodeImpl constructor's parameter order.
     */
    private FetchNodeImpl fetchNodeImpl() {
      return new FetchNodeImpl(moduleRootIdFetch(), siteNodeFetcher(), groupRootIdSync(), sharedRootIdSync());
    }

    /**
     * Returns the site lookup as its interface. A new SiteNodeFetcherImpl is made each call.
     */
    private SiteNodeFetcher siteNodeFetcher() {
      return TypeBridge_ProvideSiteNodeFetcherFactory.provideSiteNodeFetcher(typeBridge, siteNodeFetcherImpl());
    }

    private SiteNodeFetcherImpl siteNodeFetcherImpl() {
      SiteNodeFetcherImpl instance = SiteNodeFetcherImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectSiteNodeFetcherImpl(instance);
      return instance;
    }

    /**
     * The only consumer here is uploadSource. The impl is passed through TypeBridge to obtain the
     * interface type.
     */
    private ImportFileInteractor importFileInteractor() {
      return TypeBridge_ProvideImportFileInteractorFactory.provideImportFileInteractor(typeBridge, importFileInteractorImpl());
    }

    /**
     * fileSource() is evaluated before fetchNode(), and it builds its own FetchNode. Tracing one
     * call gives two FetchNodeImpl graphs, which means eight lookup objects, eight database gets
     * and eight AuthSession gets.
     */
    private ImportFileInteractorImpl importFileInteractorImpl() {
      return ImportFileInteractorImpl_Factory.newInstance(fileSource(), fetchNode());
    }

    /**
     * Each of these four helpers sets only the AuthSession inherited from BaseInteractor. A
     * BaseInteractor subtype added to this chain gets its session only if a matching helper is
     * called after construction.
     */
    private GroupRootIdSyncImpl injectGroupRootIdSyncImpl(GroupRootIdSyncImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private SharedRootIdSyncImpl injectSharedRootIdSyncImpl(SharedRootIdSyncImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private ModuleRootIdFetchHandler injectModuleRootIdFetchHandler(ModuleRootIdFetchHandler instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private SiteNodeFetcherImpl injectSiteNodeFetcherImpl(SiteNodeFetcherImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    /**
     * Injects the dependencies wrapper first, which builds the whole upload source and import
     * chain, and then the handler taken from the request. Each call builds that chain anew.
     */
    private UploadDocumentService injectUploadDocumentService(
        UploadDocumentService uploadDocumentService) {
      UploadDocumentService_MembersInjector.injectDependencies(uploadDocumentService, uploadDependencies());
      UploadDocumentService_MembersInjector.injectHandler(
          uploadDocumentService, UploadRequest_ProvideHandlerFactory.provideHandler(request));
      return uploadDocumentService;
    }

    /**
     * The request's module method wraps the upload source into the UploadDependencies the service
     * receives.
     */
    private UploadDependencies uploadDependencies() {
      return UploadRequest_ProvideUploadDependenciesFactory.provideUploadDependencies(request, uploadSource());
    }

    /**
     * Called once per upload injection, from importFileInteractorImpl.
     */
    private FileSource fileSource() {
      return FileModule_ProvideFileSourceFactory.provideFileSource(fileModule, fileSourceImpl());
    }

    /**
     * Combines the cache directory with its own FetchNode, separate from the one the import
     * interactor receives.
     */
    private FileSourceImpl fileSourceImpl() {
      return FileSourceImpl_Factory.newInstance(DaggerAppComponent.this.cacheDirProvider.get(), fetchNode());
    }

    /**
     * Pairs the request's upload session with a newly built import interactor. Arguments are
     * evaluated left to right, so the session is fetched first.
     */
    private UploadSource uploadSource() {
      return UploadSource_Factory.newInstance(UploadRequest_ProvideUploadSessionFactory.provideUploadSession(request),
          importFileInteractor());
    }

    /**
     * Entry point for the upload service. Two services injected through the same injector get
     * separate graphs, sharing only what the outer providers hand out.
     */
    @Override
    public void inject(UploadDocumentService documentService) {
      injectUploadDocumentService(documentService);
    }
  }

  /**
   * Wires ImportTargetFragment. The ImportTargetModule supplies the per-screen values: view,
   * section index, file model, folder type, section id and the presenter binding.
   */
  private final class ImportFileInjector implements ImportTargetComponent {
    private final ImportTargetModule module;

    private final TypeBridge typeBridge;

    private final FileModule fileModule;

    /**
     * Like the upload injector, it keeps a private TypeBridge and FileModule for the lifetime of
     * this injector.
     */
    private ImportFileInjector(ImportTargetModule module) {
      this.module = module;
      this.typeBridge = new TypeBridge();
      this.fileModule = new FileModule();
    }

    /**
     * Called by both createNodeImpl and fileProcessorImpl. Each call creates a FileSourceImpl with
     * its own FetchNode.
     */
    private FileSource fileSource() {
      return FileModule_ProvideFileSourceFactory.provideFileSource(fileModule, fileSourceImpl());
    }

    private FileSourceImpl fileSourceImpl() {
      return FileSourceImpl_Factory.newInstance(DaggerAppComponent.this.cacheDirProvider.get(), fetchNode());
    }

    /**
     * Supplies the presenter's node creation step, passing the impl through TypeBridge.
     */
    private CreateNode createNode() {
      return TypeBridge_ProvideCreateNodeFactory.provideCreateNode(typeBridge, createNodeImpl());
    }

    /**
     * fileSource() runs first and builds one FetchNode, then fetchNode() builds a second, giving
     * two FetchNode graphs per CreateNodeImpl.
     */
    private CreateNodeImpl createNodeImpl() {
      return CreateNodeImpl_Factory.newInstance(fileSource(), fetchNode());
    }

    /**
     * Supplies the presenter's file processing step, passing the impl through FileModule.
     */
    private FileProcessor fileProcessor() {
      return FileModule_ProvideFileProcessorFactory.provideFileProcessor(fileModule, fileProcessorImpl());
    }

    /**
     * Follows the same shape as createNodeImpl, with two more FetchNode graphs.
     */
    private FileProcessorImpl fileProcessorImpl() {
      return FileProcessorImpl_Factory.newInstance(fileSource(), fetchNode());
    }

    /**
     * Takes nine arguments evaluated left to right: view, settings, section index, file model,
     * searchNodes, createNode, fileProcessor, folder type, section id. The three interactor
     * arguments build one SearchNodesHandler and four FetchNode graphs, for 17 database gets.
     */
    private ImportTargetPresenterImpl importTargetPresenterImpl() {
      ImportTargetPresenterImpl presenter = ImportTargetPresenterImpl_Factory.newInstance(
          ImportTargetModule_ProvideFragmentViewFactory.provideFragmentView(module),
          DaggerAppComponent.this.appSettingsProvider.get(),
          ImportTargetModule_ProvideSectionIndexFactory.provideSectionIndex(module),
          ImportTargetModule_ProvideFileModelFactory.provideFileModel(module), searchNodes(), createNode(), fileProcessor(),
          ImportTargetModule_ProvideFolderTypeFactory.provideFolderType(module),
          ImportTargetModule_ProvideSectionIdFactory.provideSectionId(module));
      // Analytics is set by member injection after construction, before the presenter is handed
      // out.
      injectImportTargetPresenterImpl(presenter);
      return presenter;
    }

    /**
     * These node lookup helpers repeat the ones in UploadServiceInjector as separate copies. A
     * change to one injector's chain does not carry over to the other.
     */
    private GroupRootIdSync groupRootIdSync() {
      return TypeBridge_ProvideGroupRootIdSyncFactory.provideGroupRootIdSync(typeBridge, groupRootIdSyncImpl());
    }

    private GroupRootIdSyncImpl groupRootIdSyncImpl() {
      GroupRootIdSyncImpl instance = GroupRootIdSyncImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectGroupRootIdSyncImpl(instance);
      return instance;
    }

    private SharedRootIdSync sharedRootIdSync() {
      return TypeBridge_ProvideSharedRootIdSyncFactory.provideSharedRootIdSync(typeBridge, sharedRootIdSyncImpl());
    }

    private SharedRootIdSyncImpl sharedRootIdSyncImpl() {
      SharedRootIdSyncImpl instance = SharedRootIdSyncImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectSharedRootIdSyncImpl(instance);
      return instance;
    }

    private ModuleRootIdFetch moduleRootIdFetch() {
      return TypeBridge_ProvideModuleRootIdFetchFactory.provideModuleRootIdFetch(typeBridge, moduleRootIdFetchHandler());
    }

    private ModuleRootIdFetchHandler moduleRootIdFetchHandler() {
      ModuleRootIdFetchHandler instance = ModuleRootIdFetchHandler_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectModuleRootIdFetchHandler(instance);
      return instance;
    }

    /**
     * Four calls per import target injection: two through fileSource and one directly from each of
     * createNodeImpl and fileProcessorImpl.
     */
    private FetchNode fetchNode() {
      return TypeBridge_ProvideFetchNodeFactory.provideFetchNode(typeBridge, fetchNodeImpl());
    }

    private FetchNodeImpl fetchNodeImpl() {
      return new FetchNodeImpl(moduleRootIdFetch(), siteNodeFetcher(), groupRootIdSync(), sharedRootIdSync());
    }

    private SiteNodeFetcher siteNodeFetcher() {
      return TypeBridge_ProvideSiteNodeFetcherFactory.provideSiteNodeFetcher(typeBridge, siteNodeFetcherImpl());
    }

    private SiteNodeFetcherImpl siteNodeFetcherImpl() {
      SiteNodeFetcherImpl instance = SiteNodeFetcherImpl_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectSiteNodeFetcherImpl(instance);
      return instance;
    }

    /**
     * Sets the AuthSession first and then the presenter, whose construction triggers the whole
     * interactor chain. One call makes 18 AuthSession gets: 16 for the FetchNode lookups, one for
     * the search handler and one for the fragment.
     */
    private ImportTargetFragment injectImportTargetFragment(ImportTargetFragment instance) {
      BaseView_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      ImportTargetFragment_MembersInjector.injectPresenter(instance, importTargetPresenter());
      return instance;
    }

    /**
     * The only member the presenter receives after construction is the analytics manager.
     */
    private ImportTargetPresenterImpl injectImportTargetPresenterImpl(ImportTargetPresenterImpl instance) {
      BasePresenter_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }

    private GroupRootIdSyncImpl injectGroupRootIdSyncImpl(GroupRootIdSyncImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private SharedRootIdSyncImpl injectSharedRootIdSyncImpl(SharedRootIdSyncImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private ModuleRootIdFetchHandler injectModuleRootIdFetchHandler(ModuleRootIdFetchHandler instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    private SiteNodeFetcherImpl injectSiteNodeFetcherImpl(SiteNodeFetcherImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    /**
     * Gives the search handler its AuthSession, following the same pattern as the lookup handlers.
     */
    private SearchNodesHandler injectSearchNodesHandler(SearchNodesHandler instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    /**
     * The module receives the impl and returns it as the ImportTargetPresenter type the fragment's
     * field takes.
     */
    private ImportTargetPresenter importTargetPresenter() {
      return ImportTargetModule_ProvidePresenterFactory.providePresenter(module, importTargetPresenterImpl());
    }

    private SearchNodes searchNodes() {
      return TypeBridge_ProvideSearchNodesFactory.provideSearchNodes(typeBridge, searchNodesHandler());
    }

    /**
     * Needs only the database and takes no FetchNode, so search adds one database get and one
     * AuthSession get per injection.
     */
    private SearchNodesHandler searchNodesHandler() {
      SearchNodesHandler instance = SearchNodesHandler_Factory.newInstance(DaggerAppComponent.this.databaseProvider.get());
      injectSearchNodesHandler(instance);
      return instance;
    }

    /**
     * Entry point for the import target screen. Every call builds a new presenter and a new
     * interactor chain.
     */
    @Override
    public void inject(ImportTargetFragment fragment) {
      injectImportTargetFragment(fragment);
    }
  }

  /**
   * Wires LanguageService from a LanguageServiceModule. The module supplies the source, the config
   * and the dependencies wrapper, and the repository is built from the outer language store and
   * settings.
   */
  private final class LanguageServiceInjector implements LanguageServiceComponent {
    private final LanguageServiceModule module;

    /**
     * Created here and not passed in. Its only use is to return the repository impl as the
     * LanguageRepository interface.
     */
    private final LanguageRepositoryModule repositoryModule;

    private LanguageServiceInjector(LanguageServiceModule module) {
      this.module = module;
      this.repositoryModule = new LanguageRepositoryModule();
    }

    /**
     * Injects the dependencies first, which builds config and repository, and then the source
     * taken straight from the module.
     */
    private LanguageService injectLanguageService(LanguageService instance) {
      LanguageService_MembersInjector.injectDependencies(instance, languageDependencies());
      LanguageService_MembersInjector.injectSource(instance, LanguageServiceModule_ProvideSourceFactory.provideSource(module));
      return instance;
    }

    /**
     * Like the node interactors, the repository gets its AuthSession only by member injection
     * after construction.
     */
    private LanguageRepositoryImpl injectLanguageRepositoryImpl(LanguageRepositoryImpl instance) {
      BaseInteractor_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      return instance;
    }

    /**
     * Takes the module's config and a newly built repository, evaluated in that order.
     */
    private LanguageConfig languageConfig() {
      return LanguageConfig_Factory.newInstance(LanguageServiceModule_ProvideConfigFactory.provideConfig(module), languageRepository());
    }

    /**
     * The module wraps the config into the LanguageDependencies the service receives.
     */
    private LanguageDependencies languageDependencies() {
      return LanguageServiceModule_ProvideLanguageDependenciesFactory.provideLanguageDependencies(module, languageConfig());
    }

    private LanguageRepository languageRepository() {
      return LanguageRepositoryModule_ProvideLanguageRepositoryFactory.provideLanguageRepository(repositoryModule, languageRepositoryImpl());
    }

    /**
     * One get each from the language store and the app settings providers, followed by the session
     * injection.
     */
    private LanguageRepositoryImpl languageRepositoryImpl() {
      LanguageRepositoryImpl instance = LanguageRepositoryImpl_Factory.newInstance(DaggerAppComponent.this.languageStoreProvider.get(),
          DaggerAppComponent.this.appSettingsProvider.get());
      injectLanguageRepositoryImpl(instance);
      return instance;
    }

    /**
     * Entry point for the language service. Each call builds one config and one repository.
     */
    @Override
    public void inject(LanguageService service) {
      injectLanguageService(service);
    }
  }

  /**
   * Wires VideoPreviewFragment with no interactors. The only outer provider it reads is the
   * AuthSession one.
   */
  private final class VideoPreviewInjector implements VideoPreviewComponent {
    private final VideoPreviewModule module;

    private VideoPreviewInjector(VideoPreviewModule module) {
      this.module = module;
    }

    /**
     * Sets the session first, then the presenter, built from the module's view and file.
     */
    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      BaseView_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.preferencesProvider.get());
      VideoPreviewFragment_MembersInjector.injectPresenter(instance, videoPreviewPresenter());
      return instance;
    }

    /**
     * The module receives the impl and returns it as the VideoPreviewPresenter interface.
     */
    private VideoPreviewPresenter videoPreviewPresenter() {
      return VideoPreviewModule_ProvidePresenterFactory.providePresenter(module, videoPreviewPresenterImpl());
    }

    /**
     * Both constructor arguments come from the module, so the presenter depends only on values set
     * when this injector was created.
     */
    private VideoPreviewPresenterImpl videoPreviewPresenterImpl() {
      return VideoPreviewPresenterImpl_Factory.newInstance(VideoPreviewModule_ProvideViewFactory.provideView(module),
          VideoPreviewModule_ProvideFileFactory.provideFile(module));
    }

    /**
     * Entry point for the video preview screen. Each call builds a new presenter.
     */
    @Override
    public void inject(VideoPreviewFragment view) {
      injectVideoPreviewFragment(view);
    }
  }
}
