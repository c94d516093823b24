package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.base.ActivityMembersInjector;
import com.calrizo.calrizo.base.BaseActivityInjector;
import com.calrizo.calrizo.core.data.analytics.AnalyticsClient;
import com.calrizo.calrizo.core.data.analytics.AnalyticsModule;
import com.calrizo.calrizo.core.data.analytics.AnalyticsTracker;
import com.calrizo.calrizo.core.data.analytics.AnalyticsTrackerFactory;
import com.calrizo.calrizo.core.data.analytics.events.AnalyticsConfig;
import com.calrizo.calrizo.core.data.analytics.events.AnalyticsConfigFactory;
import com.calrizo.calrizo.core.data.analytics.events.AnalyticsEventModule;
import com.calrizo.calrizo.core.data.analytics.events.AnalyticsSource;
import com.calrizo.calrizo.core.data.analytics.events.AnalyticsSourceFactory;
import com.calrizo.calrizo.core.data.cache.CacheModule;
import com.calrizo.calrizo.core.data.modulefeatures.ModuleFeaturesModule;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.core.data.storage.StorageModule;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.core.usecase.SessionInjector;
import com.calrizo.calrizo.core.usecase.account.LogoutService;
import com.calrizo.calrizo.core.usecase.api.ApiService;
import com.calrizo.calrizo.core.usecase.community.CommunityActionProvider;
import com.calrizo.calrizo.core.usecase.community.CommunityModule;
import com.calrizo.calrizo.community.actions.CommunityActionUseCase;
import com.calrizo.calrizo.community.actions.CommunityActionUseCaseFactory;
import com.calrizo.calrizo.community.actions.CommunityActionUseCaseImpl;
import com.calrizo.calrizo.core.usecase.section.SectionDependencies;
import com.calrizo.calrizo.core.usecase.section.SectionDependenciesFactory;
import com.calrizo.calrizo.core.usecase.section.SectionHelperFactory;
import com.calrizo.calrizo.core.usecase.section.SectionInteractor;
import com.calrizo.calrizo.core.usecase.section.SectionInteractorFactory;
import com.calrizo.calrizo.core.usecase.section.SectionModule;
import com.calrizo.calrizo.core.usecase.section.SectionRepository;
import com.calrizo.calrizo.core.usecase.section.SectionRepositoryFactory;
import com.calrizo.calrizo.tenant2.TenantRepository;
import com.calrizo.calrizo.tenant2.TenantRepositoryFactory;
import com.calrizo.calrizo.tenant2.TenantRepositoryImpl;
import com.calrizo.calrizo.tenant2.TenantRepositoryModule;
import com.calrizo.calrizo.tenant2.TenantRepositoryProvider;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.network.api.sharedlink.SharedLinkModule;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.tenant.TenantSetupModule;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivityInjector;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivityMembersInjector;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryModule;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryPresenter;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryPresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryPresenterImpl;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryProvideFileFactory;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryProvideViewFactory;
import com.calrizo.calrizo.ui.module.filepreview.ActivityInjector;
import com.calrizo.calrizo.ui.module.filepreview.FileModelProvider;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewPresenter;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewPresenterFactory;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewPresenterImpl;
import com.calrizo.calrizo.ui.module.filepreview.PresenterInjector;
import com.calrizo.calrizo.ui.module.filepreview.PresenterProvider;
import com.calrizo.calrizo.ui.module.filepreview.SyncController;
import com.calrizo.calrizo.ui.module.filepreview.ViewProvider;
import com.calrizo.calrizo.ui.module.filepreview.sync.FileListSyncBinding;
import com.calrizo.calrizo.ui.module.filepreview.sync.FileListSyncModule;
import com.calrizo.calrizo.ui.module.filepreview.sync.FilePreviewSyncReceiver;
import com.calrizo.calrizo.ui.module.filepreview.sync.FilePreviewSyncReceiverFactory;
import com.calrizo.calrizo.ui.module.section.ContentPageViewFactory;
import com.calrizo.calrizo.ui.module.section.FolderModelProvider;
import com.calrizo.calrizo.ui.module.section.ModuleIdProvider;
import com.calrizo.calrizo.ui.module.section.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.section.SectionCallback;
import com.calrizo.calrizo.ui.module.section.SectionFragmentArgs;
import com.calrizo.calrizo.ui.module.section.SectionIdProvider;
import com.calrizo.calrizo.ui.module.section.SectionPresenter;
import com.calrizo.calrizo.ui.module.section.SectionPresenterFactory;
import com.calrizo.calrizo.ui.module.section.SectionPresenterFactory2;
import com.calrizo.calrizo.ui.module.section.SectionsFragmentInjector;
import com.calrizo.calrizo.ui.module.section.SectionsNavigator;
import com.calrizo.calrizo.ui.module.section.SectionsPresenter;
import com.calrizo.calrizo.ui.module.pages.section.sync.FileListSyncReceiver;
import com.calrizo.calrizo.ui.module.pages.section.sync.FileListSyncReceiverFactory;
import com.calrizo.calrizo.ui.module.filesync.FileSyncModule;
import com.calrizo.calrizo.ui.module.filesync.FileSyncModuleProvideFactory;
import com.calrizo.calrizo.ui.module.loading.LoadingState;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.calrizo.ui.participant.ParticipantActivityInjector;
import com.calrizo.calrizo.ui.participant.ParticipantComponent;
import com.calrizo.calrizo.ui.participant.ParticipantModule;
import com.calrizo.calrizo.ui.participant.ParticipantPresenter;
import com.calrizo.calrizo.ui.participant.ParticipantPresenterFactory;
import com.calrizo.calrizo.ui.participant.ParticipantPresenterImpl;
import com.calrizo.calrizo.ui.participant.ParticipantPresenterProvider;
import com.calrizo.calrizo.ui.participant.ParticipantProvider;
import com.calrizo.calrizo.ui.participant.ParticipantViewProvider;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivityInjector;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.calrizo.ui.tenant.TenantInjector;
import com.calrizo.calrizo.ui.tenant.TenantMembersInjector;
import com.calrizo.calrizo.ui.tenant.TenantModule;
import com.calrizo.calrizo.ui.tenant.TenantPresenter;
import com.calrizo.calrizo.ui.tenant.TenantPresenterFactory;
import com.calrizo.calrizo.ui.tenant.TenantPresenterFactory2;
import com.calrizo.calrizo.ui.tenant.TenantPresenterImpl;
import com.calrizo.calrizo.ui.tenant.TenantViewFactory;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import javax.inject.Provider;

/*
 * Generated dependency graph. Each inner class injects the members of one screen.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The providers below are shared by every inner class. Each get() call resolves through that
     * provider's own binding, so repeated calls within one injection are not guaranteed to return
     * the same object.
     */
    private Provider<ProfileApi> preferencesProvider;

    private Provider<AppSettings> sessionProvider;

    private Provider<TenantService> accountProvider;

    private Provider<LoadingState> moduleDetailsProvider;

    private Provider<ServiceSettings> settingsProvider;

    private Provider<Context> contextProvider2;

    private Provider<QuizApi> bridgeProvider;

    private Provider<CommunityApi> apiServiceProvider2;

    private Provider<CalriZoApi> analyticsProvider2;

    private Provider<NetworkStateChecker> analyticsProvider;

    private Provider<AuthSession> preferencesProvider2;

    private Provider<TokenApi> fileStoreProvider;

    private Provider<EduSearchApi> syncProvider;

    /**
     * The module instances are fixed for the component's lifetime. Inner classes reach them
     * through the enclosing instance, so every screen sees the same module objects.
     */
    private final ApiService apiService2;

    private final StorageModule storageModule;

    private final SharedLinkModule apiModule;

    private final AnalyticsModule accountStore;

    private final AnalyticsEventModule analyticsTracker;

    private final ModuleFeaturesModule appModule;

    private final TenantSetupModule fileModule;

    private final CacheModule cacheStore;

    private final GradebookBinder badgeModule;

    /**
     * This is a per-fragment subcomponent; one instance is tied to one SectionFragmentArgs value.
     */
    private final class SectionCallbackComponentImpl implements SectionCallback {
        private final SectionModule sectionModule;

        private final SectionFragmentArgs args;

        private final FileSyncModule fileSyncModule;

        /**
         * Member injection runs after the factory has built the interactor, so the session is
         * already set when the instance is handed to the repository. Each call reads the provider
         * again, and whether that yields the same session object depends on the provider's own
         * binding.
         */
        private SectionInteractor injectAuthSession(SectionInteractor instance) {
            SessionInjector.inject(instance, preferencesProvider2.get());
            return instance;
        }

        private SectionRepository createSectionRepository() {
            return SectionRepositoryFactory.create(sectionModule,
                    createSectionInteractor());
        }

        private SectionInteractor createSectionInteractor() {
            return injectAuthSession(SectionInteractorFactory.create(
                    bridgeProvider.get(),
                    createSectionDependencies()));
        }

        /**
         * Base members are set before the presenter. The whole presenter graph is rebuilt on every
         * call, so injecting the same fragment twice gives it a new presenter rather than reusing
         * the first.
         */
        private ModuleSectionFragment injectSectionView(ModuleSectionFragment instance) {
            ActivityMembersInjector.injectActivity(instance, preferencesProvider2.get());
            SectionsFragmentInjector.injectPresenter(instance,
                    createSectionsPresenter());
            return instance;
        }

        /**
         * The view, module id, section id and folder model all come from the args captured when
         * this subcomponent was created, so one instance serves one section. The session provider
         * is read here and again inside createSectionSyncManager, reached through the navigator.
         */
        private SectionPresenter createSectionPresenter() {
            return SectionPresenterFactory.create(ContentPageViewFactory.provideView(args), ModuleIdProvider.provideModuleId(args),
                    SectionIdProvider.provideSectionId(args),
                    FolderModelProvider.provideFolderModel(args),
                    createSectionsNavigator(),
                    sessionProvider.get(),
                    createSectionRepository(),
                    moduleDetailsProvider.get());
        }

        /**
         * Unlike the file preview receiver, this one also takes the service settings.
         */
        private FileListSyncReceiver createSectionSyncManager() {
            return FileListSyncReceiverFactory.create(createBroadcastManager(),
                    settingsProvider.get(), sessionProvider.get());
        }

        private SectionDependencies createSectionDependencies() {
            return SectionDependenciesFactory.create(sectionModule,
                    SectionHelperFactory.create());
        }

        private SectionsPresenter createSectionsPresenter() {
            return SectionPresenterFactory2.providePresenter(args,
                    createSectionPresenter());
        }

        /**
         * The navigator is the sync receiver returned through the file sync module. It is built
         * fresh for each presenter, together with its own broadcast manager.
         */
        private SectionsNavigator createSectionsNavigator() {
            return FileSyncModuleProvideFactory.provideReceiver(fileSyncModule,
                    createSectionSyncManager());
        }

        /**
         * This builds a new manager on every call, bound to the context from the enclosing
         * component. The file preview injector builds its own in the same way, so no manager is
         * shared between screens.
         */
        private BroadcastManager createBroadcastManager() {
            return new BroadcastManager(contextProvider2.get());
        }

        /**
         * Both modules are created once here and shared by every graph this subcomponent builds.
         * Only the args come from the caller.
         */
        private SectionCallbackComponentImpl(SectionFragmentArgs args) {

            this.args = args;

            this.fileSyncModule = new FileSyncModule();

            this.sectionModule = new SectionModule();
        }

        @Override
        public void accept(ModuleSectionFragment instance) {
            injectSectionView(instance);
        }
    }

    private final class TenantInjectorImpl implements TenantInjector {
        private final TenantRepositoryModule repositoryModule;

        private final TenantModule module;

        /**
         * The chain runs innermost first: config, then source, then client, then tracker. Every
         * step is created anew per call, so each tenant presenter gets its own tracker, client,
         * source and config.
         */
        private AnalyticsTracker createAnalyticsTracker() {
            return AnalyticsTrackerFactory.create(accountStore,
                    createAnalyticsClient());
        }

        private AnalyticsClient createAnalyticsClient() {
            return new AnalyticsClient(createAnalyticsSource());
        }

        private AnalyticsSource createAnalyticsSource() {
            return AnalyticsSourceFactory.create(analyticsTracker,
                    createAnalyticsConfig());
        }

        private AnalyticsConfig createAnalyticsConfig() {
            return injectAnalyticsConfig(AnalyticsConfigFactory.create());
        }

        /**
         * The five setters fill the config before it reaches the analytics source. Skipping or
         * reordering the return would hand the source a config with those members unset. Two of
         * the providers read here are also read by the tenant presenter and activity.
         */
        private AnalyticsConfig injectAnalyticsConfig(AnalyticsConfig instance) {
            ApiPresenterInjector.setConnectivityChecker(instance, analyticsProvider.get());
            ApiPresenterInjector.setSession(instance, analyticsProvider2.get());
            ApiPresenterInjector.setUserStore(instance, syncProvider.get());
            ApiPresenterInjector.setCache(instance, fileStoreProvider.get());
            ApiPresenterInjector.setPreferences(instance, preferencesProvider2.get());
            return instance;
        }

        private LogoutService createLogoutService() {
            return new LogoutService(createRoomCache(), createLocalStore());
        }

        /**
         * The implementation is passed through repositoryModule, which is created once per
         * injector, so every repository built here goes through the same module instance.
         */
        private TenantRepository createTenantRepository() {
            return TenantRepositoryProvider.provideTenantRepository(repositoryModule,
                    createTenantRepositoryImpl());
        }

        private TenantRepositoryImpl createTenantRepositoryImpl() {
            return TenantRepositoryFactory.create(accountProvider.get());
        }

        private TenantPresenterImpl createTenantPresenterImpl() {
            return TenantPresenterFactory2.providePresenter(TenantViewFactory.provideView(module),
                    createTenantRepository(),
                    preferencesProvider2.get(),
                    sessionProvider.get(),
                    createLogoutService(),
                    analyticsProvider.get(),
                    createAnalyticsTracker());
        }

        /**
         * The base settings, auth manager and repository are set before the tenant-specific
         * presenter and api service.
         */
        private TenantActivity injectTenantMembers(TenantActivity instance) {
            BaseActivityInjector.injectSettings(instance, sessionProvider.get());
            BaseActivityInjector.injectAuthManager(instance, preferencesProvider2.get());
            BaseActivityInjector.injectRepository(instance, preferencesProvider.get());
            TenantMembersInjector.setPresenter(instance, createTenantPresenter());
            TenantMembersInjector.setApiService(instance, analyticsProvider2.get());
            return instance;
        }

        /**
         * The implementation is built first and then passed through the module, which returns the
         * presenter type the activity holds.
         */
        private TenantPresenter createTenantPresenter() {
            return TenantPresenterFactory.providePresenter(module,
                    createTenantPresenterImpl());
        }

        private TenantInjectorImpl(TenantModule module) {

            this.module = module;

            // Only the tenant module comes from the caller; the repository module is created here.
            this.repositoryModule = new TenantRepositoryModule();
        }

        @Override
        public void injectTenantActivity(TenantActivity instance) {
            injectTenantMembers(instance);
        }
    }

    /**
     * One injector serves both the responsible and the participant screens from the same module.
     * Each injection builds its own presenter and use case, while communityModule lives as long as
     * the injector.
     */
    private final class ParticipantInjector implements ParticipantComponent {
        private final ParticipantModule module;

        private final CommunityModule communityModule;

        /**
         * This follows the same pattern as the section interactor. The factory builds the
         * instance, and the session is set before CommunityActionProvider wraps it.
         */
        private CommunityActionUseCaseImpl injectAuthSession(
                CommunityActionUseCaseImpl instance) {
            SessionInjector.inject(instance, preferencesProvider2.get());
            return instance;
        }

        private CommunityActionUseCase createCommunityActionUseCase() {
            return CommunityActionProvider.create(communityModule,
                    createCommunityActionUseCaseImpl());
        }

        private CommunityActionUseCaseImpl createCommunityActionUseCaseImpl() {
            return injectAuthSession(CommunityActionUseCaseFactory.create(apiServiceProvider2.get()));
        }

        private ParticipantPresenterImpl createParticipantPresenterImpl() {
            return ParticipantPresenterFactory.createPresenter(ParticipantViewProvider.provideView(module),
                    ParticipantProvider.provideParticipant(module),
                    createCommunityActionUseCase(),
                    sessionProvider.get());
        }

        /**
         * The responsible screen receives the participant presenter. The two screens differ only
         * in which injector helper stores it.
         */
        private ResponsibleActivity injectResponsibleMembers(ResponsibleActivity instance) {
            BaseActivityInjector.injectSettings(instance, sessionProvider.get());
            BaseActivityInjector.injectAuthManager(instance, preferencesProvider2.get());
            BaseActivityInjector.injectRepository(instance, preferencesProvider.get());
            ResponsibleActivityInjector.injectPresenter(instance, createParticipantPresenter());
            return instance;
        }

        private ParticipantActivity injectParticipantMembers(ParticipantActivity instance) {
            BaseActivityInjector.injectSettings(instance, sessionProvider.get());
            BaseActivityInjector.injectAuthManager(instance, preferencesProvider2.get());
            BaseActivityInjector.injectRepository(instance, preferencesProvider.get());
            ParticipantActivityInjector.injectPresenter(instance, createParticipantPresenter());
            return instance;
        }

        private ParticipantPresenter createParticipantPresenter() {
            return ParticipantPresenterProvider.providePresenter(module,
                    createParticipantPresenterImpl());
        }

        private ParticipantInjector(ParticipantModule module) {

            this.module = module;

            this.communityModule = new CommunityModule();
        }

        @Override
        public void injectResponsibleActivity(ResponsibleActivity instance) {
            injectResponsibleMembers(instance);
        }

        @Override
        public void injectParticipantActivity(ParticipantActivity instance) {
            injectParticipantMembers(instance);
        }
    }

    /**
     * syncModule is created once per injector. The receiver and broadcast manager behind the sync
     * controller are rebuilt for each presenter.
     */
    private final class FilePreviewInjector2 implements ActivityInjector {
        private final FilePreviewModule module;

        private final FileListSyncModule syncModule;

        /**
         * The sync controller is built before the presenter exists and is handed to it at
         * construction.
         */
        private FilePreviewPresenterImpl createFilePreviewPresenterImpl() {
            return FilePreviewPresenterFactory.create(ViewProvider.provideView(module),
                    FileModelProvider.provideFileModel(module),
                    createSyncController());
        }

        /**
         * The base members come first, and the presenter is set last.
         */
        private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
            BaseActivityInjector.injectSettings(instance, sessionProvider.get());
            BaseActivityInjector.injectAuthManager(instance, preferencesProvider2.get());
            BaseActivityInjector.injectRepository(instance, preferencesProvider.get());
            PresenterInjector.injectPresenter(instance, createFilePreviewPresenter());
            return instance;
        }

        private FilePreviewPresenter createFilePreviewPresenter() {
            return PresenterProvider.providePresenter(module,
                    createFilePreviewPresenterImpl());
        }

        /**
         * This receiver takes only the broadcast manager and the session, not the service
         * settings.
         */
        private FilePreviewSyncReceiver createFileListSyncReceiver() {
            return FilePreviewSyncReceiverFactory.create(createBroadcastManager(),
                    sessionProvider.get());
        }

        private SyncController createSyncController() {
            return FileListSyncBinding.bind(syncModule,
                    createFileListSyncReceiver());
        }

        private BroadcastManager createBroadcastManager() {
            return new BroadcastManager(contextProvider2.get());
        }

        private FilePreviewInjector2(FilePreviewModule module) {

            this.module = module;

            this.syncModule = new FileListSyncModule();
        }

        @Override
        public void inject(FilePreviewActivity instance) {
            injectFilePreviewActivity(instance);
        }
    }
}
