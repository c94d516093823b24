/*
 * Builds the object graphs that two screen subcomponents inject into their fragments, using shared
 * services from providers held on the outer component. Each subcomponent keeps the accessor object
 * it was given at construction, plus its own module and bridge instances. Every other dependency
 * is created anew by a chain of private methods each time it is asked for, so nothing below is
 * cached between calls. Injecting a fragment first sets its activity-level preferences, then
 * builds a model or presenter whose file, search, rename and delete helpers all end in node
 * fetchers created from the database provider. The two subcomponents repeat the same helper chain
 * and differ only in the accessor, the factory for the top-level object and the injector that
 * hands it to the fragment.
 */
package com.calrizo.calrizo.di;

import android.content.Context;

import com.calrizo.calrizo.base.services.state.StateStore;
import com.calrizo.calrizo.base.ui.fragment.AttachingInjector;
import com.calrizo.calrizo.core.analytics.Analytics;
import com.calrizo.calrizo.core.db.dao.DatabaseAccess;
import com.calrizo.calrizo.core.db.files.FilesDbModule;
import com.calrizo.calrizo.core.db.groups.GroupsDbModule;
import com.calrizo.calrizo.core.db.profile.ProfileDbModule;
import com.calrizo.calrizo.core.db.room.AppDatabase;
import com.calrizo.calrizo.data.account.AccountSession;
import com.calrizo.calrizo.data.account.AccountSettings;
import com.calrizo.calrizo.data.account.prefs.PreferenceStore;
import com.calrizo.calrizo.data.account.prefs.Preferences;
import com.calrizo.calrizo.data.api.auth.AuthApiModule;
import com.calrizo.calrizo.data.api.content.ContentApiModule;
import com.calrizo.calrizo.data.api.files.FilesApiModule;
import com.calrizo.calrizo.data.api.groups.GroupsApiModule;
import com.calrizo.calrizo.data.files.AuthSessionInjector;
import com.calrizo.calrizo.data.files.cache.Cache;
import com.calrizo.calrizo.data.files.cache.CacheEntry;
import com.calrizo.calrizo.data.files.cache.CacheMeta;
import com.calrizo.calrizo.data.files.cache.CacheStore;
import com.calrizo.calrizo.data.files.nodes.ProvideDeleteFileUseCaseFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideFileRenameUseCaseFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideFileRepositoryFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideGroupRootNodeFetcherFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideModuleRootIdFetchUseCaseFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideNodeFetcherFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideSearchNodesUseCaseFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideSharedRootNodeFetcherFactory;
import com.calrizo.calrizo.data.files.nodes.ProvideSiteNodeFetcherFactory;
import com.calrizo.calrizo.di.adapters.TypeBridge;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileHandler;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileHandlerFactory;
import com.calrizo.calrizo.data.files.nodes.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncer;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandler;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher;
import com.calrizo.calrizo.data.files.nodes.repository.FileRepository;
import com.calrizo.calrizo.data.files.nodes.repository.FileRepositoryFactory;
import com.calrizo.calrizo.data.files.nodes.repository.FileRepositoryImpl;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandler;
import com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncer;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcher;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcherFactory;
import com.calrizo.calrizo.data.files.nodes.site.SiteNodeFetcherImpl;
import com.calrizo.calrizo.files.modules.FileModule;
import com.calrizo.calrizo.files.modules.FileProcessorProviderFactory;
import com.calrizo.calrizo.files.modules.FileSaverProviderFactory;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.files.processing.FileProcessorFactory;
import com.calrizo.calrizo.files.processing.FileProcessorImpl;
import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverFactory;
import com.calrizo.calrizo.files.saving.FileSaverImpl;
import com.calrizo.calrizo.di.modules.AppDependencies;
import com.calrizo.calrizo.fcm.messaging.MessageHandler;
import com.calrizo.calrizo.ui.module.details.ModuleDetails;
import com.calrizo.calrizo.ui.module.filelist.FolderStateBinder;
import com.calrizo.calrizo.ui.module.section3.FileAccessor;
import com.calrizo.calrizo.ui.module.section3.SectionAccessor;
import com.calrizo.calrizo.ui.module.section3.SectionFlow;
import com.calrizo.calrizo.ui.module.section3.SectionFragment;
import com.calrizo.calrizo.ui.module.section3.SectionFragmentAccessor;
import com.calrizo.calrizo.ui.module.sections.files.SectionFragmentComponent;
import com.calrizo.calrizo.ui.module.section3.SectionIdAccessor;
import com.calrizo.calrizo.ui.module.section3.SectionInfoAccessor;
import com.calrizo.calrizo.ui.module.section3.SectionModel;
import com.calrizo.calrizo.ui.module.section3.SectionModelFactory;
import com.calrizo.calrizo.ui.module.section3.SectionState;
import com.calrizo.calrizo.ui.module.section3.SectionStateAccessor;
import com.calrizo.calrizo.ui.module.section3.SectionStateInjector;
import com.calrizo.calrizo.ui.module.section.files.sync.FileSyncController;
import com.calrizo.calrizo.ui.module.section.files.sync.FileSyncControllerFactory;
import com.calrizo.calrizo.ui.module.section.files.sync.FileSyncControllerProvider;
import com.calrizo.calrizo.ui.module.section.files.sync.FileSyncModule;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideCallbacksFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideSectionIdFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideViewFactory;
import com.calrizo.calrizo.ui.module.sections.list.SectionListComponent;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragment;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragmentInjector;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListModule;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListPresenterFactory;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListPresenterImpl;
import com.calrizo.calrizo.ui.module.sections.module.ModuleAccessor;
import com.calrizo.calrizo.ui.module.sections.module.ModuleFileAccessor;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionComponent;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionFragmentInjector;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionIdAccessor;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionModule;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionPresenter;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionPresenterFactory;
import com.calrizo.calrizo.ui.module.sections.module.ModuleSectionStateProvider;
import com.calrizo.calrizo.broadcast.BroadcastManager;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Generated Dagger component. The nested classes are the subcomponents for the
// section-list, section-fragment and module-section screens.
public final class DaggerAppComponent implements AppComponent {
    private Provider<AppDependencies> appDependenciesProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<MessageHandler> messageHandlerProvider;
    private Provider<StateStore> stateStoreProvider;
    private Provider<Cache> cacheProvider;
    private Provider<CacheEntry> cacheEntryProvider;
    private Provider<CacheMeta> cacheMetaProvider;
    private Provider<CacheStore> cacheStoreProvider;
    /**
     * Read twice per model or presenter build: once passed straight to the top-level factory and
     * once inside fileSyncController().
     */
    private Provider<AccountSession> sessionProvider;
    /**
     * Only the module-section presenter reads this; the section-fragment graph never asks for it.
     */
    private Provider<ModuleDetails> moduleDetailsProvider;
    /**
     * Directory handed to each FileSaverImpl; every fileSaver() call reads it again through get().
     */
    private Provider<File> cacheDirProvider;
    /**
     * Every root-id handler, syncer, site fetcher and search handler is created from this. One
     * section model build calls get() 17 times: four per node dispatcher, times four dispatchers,
     * plus one for search.
     */
    private Provider<AppDatabase> databaseProvider;
    private Provider<DatabaseAccess> databaseAccessProvider;
    /**
     * Read only by fileSyncController(), once per controller built.
     */
    private Provider<AccountSettings> settingsProvider;
    /**
     * Supplies the Context for each new BroadcastManager.
     */
    private Provider<Context> contextProvider2;
    /**
     * Handed to FolderStateBinder once per top-level model or presenter.
     */
    private Provider<Analytics> analyticsProvider;
    /**
     * Used by AttachingInjector and by every AuthSessionInjector call. One section fragment
     * injection calls get() 19 times: one for the fragment, sixteen for the four dispatchers' back
     * ends, one for search and one for delete.
     */
    private Provider<Preferences> preferencesProvider2;
    private GroupsApiModule groupsApiModule;
    private ProfileDbModule profileDbModule;
    private AuthApiModule authApiModule;
    private FilesApiModule filesApiModule;
    private FilesDbModule filesDbModule;
    private ContentApiModule contentApiModule;
    private GroupsDbModule groupsDbModule;

    /**
     * Builds and injects the graph for one SectionFragment, reading section data from the accessor
     * it was created with.
     */
    private final class SectionFragmentComponentImpl implements SectionFragmentComponent {
        /**
         * Read only through static helpers such as SectionAccessor.getSection, and also wrapped
         * into the final state, so both see the same section source.
         */
        private final SectionFragmentAccessor sectionFragmentAccessor;
        /**
         * Created once per component and reused by every sectionFlow() call, while the controllers
         * passed alongside it are new each time.
         */
        private final FileSyncModule fileSyncModule;
        /**
         * One bridge per component, passed to every Provide*Factory call. It is the only object
         * the repository, fetcher, search, rename and delete providers all share.
         */
        private final TypeBridge typeBridge;
        /**
         * Shared by the processor and saver provider calls. Each call still supplies its own newly
         * built concrete instance.
         */
        private final FileModule fileModule;

        /**
         * Only the accessor comes from outside. The modules and bridge are built here so each
         * component instance gets its own.
         */
        private SectionFragmentComponentImpl(SectionFragmentAccessor sectionFragmentAccessor) {
            this.sectionFragmentAccessor = sectionFragmentAccessor;
            this.fileSyncModule = new FileSyncModule();
            this.typeBridge = new TypeBridge();
            this.fileModule = new FileModule();
        }

        /**
         * Entry point used when the fragment is handed to the component; the injected instance
         * returned by the helper is discarded.
         */
        @Override
        public void accept(SectionFragment sectionFragment) {
            injectSectionFragment(sectionFragment);
        }

        /**
         * The preferences are set before getSectionState() runs, since the second statement starts
         * only after the first completes. The whole state graph is therefore built during this
         * call and never reused by a later injection.
         */
        private SectionFragment injectSectionFragment(SectionFragment instance) {
            AttachingInjector.injectActivity(instance,
                    preferencesProvider2.get());
            SectionStateInjector.injectState(instance, getSectionState());

            return instance;
        }

        /**
         * Pairs the accessor with a freshly built model; each call produces a new model and
         * therefore a new state.
         */
        private SectionState getSectionState() {
            return SectionStateAccessor.asState(
                    sectionFragmentAccessor,
                    sectionModel());
        }

        /**
         * Arguments are evaluated left to right, so the sync controller is built before the
         * search, file, delete and rename helpers. fileProcessorProvider() and
         * fileRepositoryProvider() each build their own FileSaverImpl and NodeFetcher, and each
         * saver builds one more fetcher, so one model ends up holding four separate NodeFetcher
         * graphs.
         */
        private SectionModel sectionModel() {
            return bindFolderState( SectionModelFactory.create(
                    SectionAccessor.getSection(sectionFragmentAccessor),
                    sectionFlow(),
                    sessionProvider.get(),
                    FileAccessor.getFile(sectionFragmentAccessor),
                    SectionIdAccessor.getSectionId(sectionFragmentAccessor),
                    searchNodesUseCase(),
                    fileProcessorProvider(),
                    fileRepositoryProvider(),
                    SectionInfoAccessor.getSectionInfo(sectionFragmentAccessor),
                    deleteFileUseCase(),
                    fileRenameUseCase()));
        }

        /**
         * Sets the folder state on the model using analytics, then returns the same instance so
         * the call can wrap the factory result inline.
         */
        private SectionModel bindFolderState(SectionModel sectionModel) {
            FolderStateBinder.setFolderState(sectionModel, analyticsProvider.get());
            return sectionModel;
        }

        /**
         * Combines the component's single FileSyncModule with a controller built for this call
         * only.
         */
        private SectionFlow sectionFlow() {
            return FileSyncControllerProvider.provide(
                    fileSyncModule,
                    fileSyncController());
        }

        /**
         * Settings and session are read from their providers at each call, and the broadcast
         * manager is new each time.
         */
        private FileSyncController fileSyncController() {
            return FileSyncControllerFactory.create(
                    broadcastManager(),
                    settingsProvider.get(),
                    sessionProvider.get());
        }

        /**
         * Constructed directly rather than through a factory; each call binds a new manager to the
         * provided context.
         */
        private BroadcastManager broadcastManager() {
            return new BroadcastManager(contextProvider2.get());
        }

        /**
         * FileRenameHandler is created with no arguments and gets no preference injection, unlike
         * the delete, search and fetcher back ends.
         */
        private FileRenameUseCase fileRenameUseCase() {
            return ProvideFileRenameUseCaseFactory.provideFileRenameUseCase(
                    typeBridge,
                    new FileRenameHandler());
        }

        /**
         * Adapts the concrete processor, through the per-component FileModule, to the
         * FileProcessor type the model factory takes.
         */
        private FileProcessor fileProcessorProvider() {
            return FileProcessorProviderFactory.provideFileProcessor(
                    fileModule,
                    fileProcessor());
        }

        /**
         * The saver and the fetcher are built independently, so the saver's own internal fetcher
         * is a different instance from the one given to the processor.
         */
        private FileProcessorImpl fileProcessor() {
            return FileProcessorFactory.create(
                    fileSaverProvider(),
                    nodeFetcher());
        }

        /**
         * Each call creates a new FileSaverImpl. Both fileProcessor() and fileRepository() call
         * this, so they never share a saver.
         */
        private FileSaver fileSaverProvider() {
            return FileSaverProviderFactory.provideFileSaver(
                    fileModule,
                    fileSaver());
        }

        /**
         * Reads the cache directory and builds a new node fetcher for this saver alone.
         */
        private FileSaverImpl fileSaver() {
            return FileSaverFactory.create(
                    cacheDirProvider.get(),
                    nodeFetcher());
        }

        /**
         * Adapts the concrete repository through the bridge to the FileRepository type passed to
         * the model.
         */
        private FileRepository fileRepositoryProvider() {
            return ProvideFileRepositoryFactory.provideFileRepository(
                    typeBridge,
                    fileRepository());
        }

        /**
         * Takes the same kinds of dependency as fileProcessor(), but builds its own saver and
         * fetcher rather than reusing the processor's.
         */
        private FileRepositoryImpl fileRepository() {
            return FileRepositoryFactory.create(
                    fileSaverProvider(),
                    nodeFetcher());
        }

        /**
         * The bridge turns the injected handler into the use case passed to the model.
         */
        private DeleteFileUseCase deleteFileUseCase() {
            return ProvideDeleteFileUseCaseFactory.provideDeleteFileUseCase(
                    typeBridge,
                    deleteFileHandler());
        }

        /**
         * The factory takes no arguments; the handler receives its preferences only from
         * injectDeleteFileHandler, so it is returned after that step.
         */
        private DeleteFileHandler deleteFileHandler() {
            return injectDeleteFileHandler(DeleteFileHandlerFactory.create());
        }

        /**
         * Wraps a new group-root syncer through the bridge; called once per dispatcher.
         */
        private GroupRootNodeFetcher groupRootNodeFetcher() {
            return ProvideGroupRootNodeFetcherFactory.provideGroupRootNodeFetcher(
                    typeBridge,
                    groupRootIdSyncer());
        }

        /**
         * Constructed with the database, then given preferences before the fetcher wrapper sees
         * it.
         */
        private GroupRootIdSyncer groupRootIdSyncer() {
            return injectGroupRootIdSyncer(GroupRootIdSyncerFactory.create(databaseProvider.get()));
        }

        /**
         * Same pattern as groupRootNodeFetcher(), but for the shared root.
         */
        private SharedRootNodeFetcher sharedRootNodeFetcher() {
            return ProvideSharedRootNodeFetcherFactory.provideSharedRootNodeFetcher(
                    typeBridge,
                    sharedRootIdSyncer());
        }

        /**
         * Also reads the database provider and goes through preference injection before use.
         */
        private SharedRootIdSyncer sharedRootIdSyncer() {
            return injectSharedRootIdSyncer(SharedRootIdSyncerFactory.create(databaseProvider.get()));
        }

        /**
         * Wraps a root-id fetch handler as the use case the dispatcher takes first.
         */
        private ModuleRootIdFetchUseCase moduleRootIdFetchUseCase() {
            return ProvideModuleRootIdFetchUseCaseFactory.provideModuleRootIdFetchUseCase(
                    typeBridge,
                    moduleRootIdFetchHandler());
        }

        /**
         * The handler is built from the database and gets preferences before being wrapped.
         */
        private ModuleRootIdFetchHandler moduleRootIdFetchHandler() {
            return injectModuleRootIdFetchHandler(ModuleRootIdFetchHandlerFactory.create(databaseProvider.get()));
        }

        /**
         * Each call yields a separate dispatcher with four new back ends; callers that need a
         * fetcher never share one.
         */
        private NodeFetcher nodeFetcher() {
            return ProvideNodeFetcherFactory.provideNodeFetcher(
                    typeBridge,
                    nodeResponseDispatcher());
        }

        /**
         * The four sources are created in argument order: module root, site, group root, then
         * shared root. Each of them reads the database provider once.
         */
        private NodeResponseDispatcher nodeResponseDispatcher() {
            return new NodeResponseDispatcher(
                    moduleRootIdFetchUseCase(),
                    siteNodeFetcher(),
                    groupRootNodeFetcher(),
                    sharedRootNodeFetcher());
        }

        /**
         * Wraps the injected implementation through the bridge as the SiteNodeFetcher the
         * dispatcher takes.
         */
        private SiteNodeFetcher siteNodeFetcher() {
            return ProvideSiteNodeFetcherFactory.provideSiteNodeFetcher(
                    typeBridge,
                    siteNodeFetcherImpl());
        }

        /**
         * The implementation comes from the factory without preferences, so
         * injectSiteNodeFetcherImpl runs before it is returned.
         */
        private SiteNodeFetcherImpl siteNodeFetcherImpl() {
            return injectSiteNodeFetcherImpl(SiteNodeFetcherFactory.create(databaseProvider.get()));
        }

        /**
         * Built once per model, in contrast to the four fetcher graphs the file helpers create.
         */
        private SearchNodesUseCase searchNodesUseCase() {
            return ProvideSearchNodesUseCaseFactory.provideSearchNodesUseCase(typeBridge, searchNodesHandler());
        }

        /**
         * Reads the database provider once and sets preferences before the bridge wraps it.
         */
        private SearchNodesHandler searchNodesHandler() {
            return injectSearchHandler(SearchNodesHandlerFactory.create(databaseProvider.get()));
        }

        /**
         * Each inject* method here takes an instance already built by its factory and sets its
         * preferences through AuthSessionInjector, then returns that same instance so the factory
         * call can be wrapped inline.
         */
        private GroupRootIdSyncer injectGroupRootIdSyncer(GroupRootIdSyncer instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Follows the same construct-then-inject order as the group-root syncer.
         */
        private SharedRootIdSyncer injectSharedRootIdSyncer(SharedRootIdSyncer instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Preferences are read again from the provider rather than reused from an earlier call.
         */
        private ModuleRootIdFetchHandler injectModuleRootIdFetchHandler(ModuleRootIdFetchHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Called once per dispatcher, so four times per section model.
         */
        private SiteNodeFetcherImpl injectSiteNodeFetcherImpl(SiteNodeFetcherImpl instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Runs once per model, for the single search handler.
         */
        private SearchNodesHandler injectSearchHandler(SearchNodesHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * The delete handler gets no database, so this injection is the only dependency it
         * receives here.
         */
        private DeleteFileHandler injectDeleteFileHandler(DeleteFileHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }
    }

    /**
     * Builds the same helper chain as the section-fragment component, but produces a
     * ModuleSectionPresenter and also draws on the module details provider.
     */
    private final class ModuleSectionComponentImpl implements ModuleSectionComponent {
        /**
         * Read through ModuleAccessor, ModuleFileAccessor and ModuleSectionIdAccessor. It is also
         * passed with the presenter to the state provider.
         */
        private final ModuleSectionModule moduleSectionAccessor;
        /**
         * As in the other component, these three objects are created once per component instance
         * and shared by every helper call.
         */
        private final FileSyncModule fileSyncModule;
        private final TypeBridge typeBridge;
        private final FileModule fileModule;

        /**
         * Only the module-section accessor comes from outside; the modules and bridge are built
         * here.
         */
        private ModuleSectionComponentImpl(ModuleSectionModule moduleSectionAccessor) {
            this.moduleSectionAccessor = moduleSectionAccessor;
            this.fileSyncModule = new FileSyncModule();
            this.typeBridge = new TypeBridge();
            this.fileModule = new FileModule();
        }

        /**
         * Entry point for the module fragment; the instance returned by the helper is ignored.
         */
        @Override
        public void accept(ModuleSectionFragment fragment) {
            injectModuleSectionFragment(fragment);
        }

        /**
         * The activity-level preferences are set first; the presenter graph is built only when the
         * state argument for the second call is evaluated.
         */
        private ModuleSectionFragment injectModuleSectionFragment(ModuleSectionFragment instance) {
            AttachingInjector.injectActivity(instance,
                    preferencesProvider2.get());
            ModuleSectionFragmentInjector.injectState(instance, moduleSectionState());

            return instance;
        }

        /**
         * Returns Object; the state provider's result goes to ModuleSectionFragmentInjector
         * without a named type in this class.
         */
        private Object moduleSectionState() {
            return ModuleSectionStateProvider.provide(
                    moduleSectionAccessor,
                    moduleSectionPresenter());
        }

        /**
         * Takes the same dependencies as the section model plus module details, but in a different
         * argument order: module, file and section id come before the flow and session. Arguments
         * are still evaluated left to right, so the flow and controller are built before the file
         * helpers. The presenter passes through bindFolderState before it is returned.
         */
        private ModuleSectionPresenter moduleSectionPresenter() {
            return bindFolderState((ModuleSectionPresenterFactory.create(
                    ModuleAccessor.getModule(moduleSectionAccessor),
                    ModuleFileAccessor.getFile(moduleSectionAccessor),
                    ModuleSectionIdAccessor.getSectionId(moduleSectionAccessor),
                    sectionFlow(),
                    sessionProvider.get(),
                    searchNodesUseCase(),
                    fileProcessorProvider(),
                    fileRepositoryProvider(),
                    deleteFileUseCase(),
                    fileRenameUseCase(),
                    moduleDetailsProvider.get())));
        }

        /**
         * Pairs the component's single FileSyncModule with a controller built for this call.
         */
        private SectionFlow sectionFlow() {
            return FileSyncControllerProvider.provide(
                    fileSyncModule,
                    fileSyncController());
        }

        /**
         * Reads settings and session at each call, alongside a new broadcast manager.
         */
        private FileSyncController fileSyncController() {
            return FileSyncControllerFactory.create(
                    broadcastManager(),
                    settingsProvider.get(),
                    sessionProvider.get());
        }

        /**
         * Each call creates a manager bound to the provided context.
         */
        private BroadcastManager broadcastManager() {
            return new BroadcastManager(contextProvider2.get());
        }

        /**
         * The rename handler is created directly, with no database or preferences.
         */
        private FileRenameUseCase fileRenameUseCase() {
            return ProvideFileRenameUseCaseFactory.provideFileRenameUseCase(
                    typeBridge,
                    new FileRenameHandler());
        }

        /**
         * Goes through the per-component FileModule to yield the FileProcessor the presenter
         * takes.
         */
        private FileProcessor fileProcessorProvider() {
            return FileProcessorProviderFactory.provideFileProcessor(
                    fileModule,
                    fileProcessor());
        }

        /**
         * Builds its own saver and fetcher, separate from those inside the repository.
         */
        private FileProcessorImpl fileProcessor() {
            return FileProcessorFactory.create(
                    fileSaverProvider(),
                    nodeFetcher());
        }

        /**
         * New saver on each call; the processor and the repository each get their own.
         */
        private FileSaver fileSaverProvider() {
            return FileSaverProviderFactory.provideFileSaver(
                    fileModule,
                    fileSaver());
        }

        /**
         * Reads the cache directory and builds a fetcher used only by this saver.
         */
        private FileSaverImpl fileSaver() {
            return FileSaverFactory.create(
                    cacheDirProvider.get(),
                    nodeFetcher());
        }

        /**
         * The bridge adapts the concrete repository to the FileRepository type.
         */
        private FileRepository fileRepositoryProvider() {
            return ProvideFileRepositoryFactory.provideFileRepository(
                    typeBridge,
                    fileRepository());
        }

        /**
         * Builds another saver and fetcher, so the presenter, like the section model, holds four
         * NodeFetcher graphs.
         */
        private FileRepositoryImpl fileRepository() {
            return FileRepositoryFactory.create(
                    fileSaverProvider(),
                    nodeFetcher());
        }

        /**
         * The bridge turns the injected handler into the presenter's delete use case.
         */
        private DeleteFileUseCase deleteFileUseCase() {
            return ProvideDeleteFileUseCaseFactory.provideDeleteFileUseCase(
                    typeBridge,
                    deleteFileHandler());
        }

        /**
         * The handler is returned only after its preferences are injected.
         */
        private DeleteFileHandler deleteFileHandler() {
            return injectDeleteFileHandler(DeleteFileHandlerFactory.create());
        }

        /**
         * Called once per dispatcher; each call builds a new syncer.
         */
        private GroupRootNodeFetcher groupRootNodeFetcher() {
            return ProvideGroupRootNodeFetcherFactory.provideGroupRootNodeFetcher(
                    typeBridge,
                    groupRootIdSyncer());
        }

        /**
         * Database-backed syncer that gets preferences before use.
         */
        private GroupRootIdSyncer groupRootIdSyncer() {
            return injectGroupRootIdSyncer(GroupRootIdSyncerFactory.create(databaseProvider.get()));
        }

        /**
         * Same pattern for the shared root.
         */
        private SharedRootNodeFetcher sharedRootNodeFetcher() {
            return ProvideSharedRootNodeFetcherFactory.provideSharedRootNodeFetcher(
                    typeBridge,
                    sharedRootIdSyncer());
        }

        /**
         * Reads the database provider and injects preferences before wrapping.
         */
        private SharedRootIdSyncer sharedRootIdSyncer() {
            return injectSharedRootIdSyncer(SharedRootIdSyncerFactory.create(databaseProvider.get()));
        }

        /**
         * Supplies the first argument of each dispatcher.
         */
        private ModuleRootIdFetchUseCase moduleRootIdFetchUseCase() {
            return ProvideModuleRootIdFetchUseCaseFactory.provideModuleRootIdFetchUseCase(
                    typeBridge,
                    moduleRootIdFetchHandler());
        }

        /**
         * Constructed from the database, then given preferences.
         */
        private ModuleRootIdFetchHandler moduleRootIdFetchHandler() {
            return injectModuleRootIdFetchHandler(ModuleRootIdFetchHandlerFactory.create(databaseProvider.get()));
        }

        /**
         * A new dispatcher graph on each call.
         */
        private NodeFetcher nodeFetcher() {
            return ProvideNodeFetcherFactory.provideNodeFetcher(
                    typeBridge,
                    nodeResponseDispatcher());
        }

        /**
         * Four back ends in a fixed order: module root, site, group root, shared root.
         */
        private NodeResponseDispatcher nodeResponseDispatcher() {
            return new NodeResponseDispatcher(
                    moduleRootIdFetchUseCase(),
                    siteNodeFetcher(),
                    groupRootNodeFetcher(),
                    sharedRootNodeFetcher());
        }

        /**
         * Bridge-wrapped site fetcher for the dispatcher.
         */
        private SiteNodeFetcher siteNodeFetcher() {
            return ProvideSiteNodeFetcherFactory.provideSiteNodeFetcher(
                    typeBridge,
                    siteNodeFetcherImpl());
        }

        /**
         * Built from the database and injected before being wrapped.
         */
        private SiteNodeFetcherImpl siteNodeFetcherImpl() {
            return injectSiteNodeFetcherImpl(SiteNodeFetcherFactory.create(databaseProvider.get()));
        }

        /**
         * One search use case per presenter build.
         */
        private SearchNodesUseCase searchNodesUseCase() {
            return ProvideSearchNodesUseCaseFactory.provideSearchNodesUseCase(typeBridge, searchNodesHandler());
        }

        /**
         * Reads the database once and gets preferences before the bridge wraps it.
         */
        private SearchNodesHandler searchNodesHandler() {
            return injectSearchHandler(SearchNodesHandlerFactory.create(databaseProvider.get()));
        }

        /**
         * Same construct-then-inject rule as in the section-fragment component: each inject method
         * returns the instance it received.
         */
        private GroupRootIdSyncer injectGroupRootIdSyncer(GroupRootIdSyncer instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Preferences are read again from the provider at each call.
         */
        private SharedRootIdSyncer injectSharedRootIdSyncer(SharedRootIdSyncer instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Runs once per dispatcher, so four times per presenter build.
         */
        private ModuleRootIdFetchHandler injectModuleRootIdFetchHandler(ModuleRootIdFetchHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Also runs four times per presenter build, once per dispatcher.
         */
        private SiteNodeFetcherImpl injectSiteNodeFetcherImpl(SiteNodeFetcherImpl instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Runs once per presenter build.
         */
        private SearchNodesHandler injectSearchHandler(SearchNodesHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * The only dependency the delete handler receives here.
         */
        private DeleteFileHandler injectDeleteFileHandler(DeleteFileHandler instance) {
            AuthSessionInjector.inject(
                    instance,
                    preferencesProvider2.get());
            return instance;
        }

        /**
         * Sets the folder state on the presenter using analytics, then returns it unchanged so
         * moduleSectionPresenter() can wrap the factory call.
         */
        private ModuleSectionPresenter bindFolderState(ModuleSectionPresenter moduleSectionPresenter) {
            FolderStateBinder.setFolderState(moduleSectionPresenter, analyticsProvider.get());
            return moduleSectionPresenter;
        }
    }
}
