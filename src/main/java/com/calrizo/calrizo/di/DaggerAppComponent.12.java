/*
 * Holds the application-wide dependency graph: module objects handed to the private constructor,
 * plus provider fields for shared services that the nested per-screen injectors read when they
 * fill in a screen's members. FilePreviewInjector2 shows the flow: inject passes a
 * FilePreviewActivity to injectFilePreviewActivity, which first sets the base-activity members
 * from the outer providers and then sets a presenter built bottom-up. That presenter is built from
 * a broadcast manager, a sync receiver, a sync controller, and the screen module's view and file
 * model. Every provider read happens through get() at injection time, so the outer provider fields
 * must already be able to supply values when inject is called.
 */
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
     * Supplies the repository that injectFilePreviewActivity hands to
     * BaseActivityInjector.injectRepository; it is read with get() on every injection rather than
     * being cached in this class.
     */
    private Provider<ProfileApi> profileApiProvider;

    /**
     * Read twice per file-preview injection: once for the activity's own settings and once more
     * inside createFileListSyncReceiver, so whether both get the same object depends on this
     * provider.
     */
    private Provider<AppSettings> appSettingsProvider;

    private Provider<TenantService> tenantServiceProvider;

    private Provider<LoadingState> loadingStateProvider;

    private Provider<ServiceSettings> settingsProvider;

    /**
     * Source of the Context that createBroadcastManager wraps; it is read once for each presenter
     * chain that is built.
     */
    private Provider<Context> contextProvider2;

    private Provider<QuizApi> bridgeProvider;

    private Provider<CommunityApi> apiServiceProvider2;

    private Provider<CalriZoApi> calriZoApiProvider;

    private Provider<NetworkStateChecker> networkStateCheckerProvider;

    /**
     * Supplies the AuthSession injected as the activity's auth manager during the base-activity
     * step.
     */
    private Provider<AuthSession> authSessionProvider;

    private Provider<TokenApi> tokenApiProvider;

    private Provider<EduSearchApi> eduSearchApiProvider;

    /**
     * The constructor fills this field and the module fields below from its arguments and keeps
     * them unchanged afterwards; none of them is read by the file-preview injector, which draws
     * only on the provider fields above.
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
     * Private, so instances come only from code inside this class; it stores the nine module
     * arguments as given, and the provider fields are not assigned by this constructor.
     */
    private DaggerAppComponent(ApiService apiService2, StorageModule storageModule,
            SharedLinkModule apiModule, AnalyticsModule accountStore,
            AnalyticsEventModule analyticsTracker, ModuleFeaturesModule appModule,
            TenantSetupModule fileModule, CacheModule cacheStore, GradebookBinder badgeModule) {
        this.apiService2 = apiService2;
        this.storageModule = storageModule;
        this.apiModule = apiModule;
        this.accountStore = accountStore;
        this.analyticsTracker = analyticsTracker;
        this.appModule = appModule;
        this.fileModule = fileModule;
        this.cacheStore = cacheStore;
        this.badgeModule = badgeModule;
    }


    /**
     * Per-screen injector for FilePreviewActivity; as a non-static inner class it reads the outer
     * component's provider fields directly, so it can exist only alongside a DaggerAppComponent.
     */
    private final class FilePreviewInjector2 implements ActivityInjector {
        /**
         * The screen-specific module given to the constructor; it feeds both ViewProvider and
         * FileModelProvider and is also passed to PresenterProvider, so one module drives the
         * view, the file model and the final presenter.
         */
        private final FilePreviewModule module;

        /**
         * Created by this injector itself rather than passed in, and reused by every
         * createSyncController call made through this injector.
         */
        private final FileListSyncModule syncModule;

        /**
         * Builds the concrete presenter from the module's view, the module's file model, and a
         * sync controller that createSyncController builds anew on each call.
         */
        private FilePreviewPresenterImpl createFilePreviewPresenterImpl() {
            return FilePreviewPresenterFactory.create(ViewProvider.provideView(module),
                    FileModelProvider.provideFileModel(module),
                    createSyncController());
        }

        /**
         * Fills members in a fixed order: settings, auth manager and repository through
         * BaseActivityInjector, then the presenter through PresenterInjector; it returns the same
         * instance it was given.
         */
        private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
            // Each get() here runs during injection, so a provider that cannot yet supply a value
            // fails at this point, before any presenter is built.
            BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
            BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
            BaseActivityInjector.injectRepository(instance, profileApiProvider.get());
            // Builds a new presenter chain for each injected activity; two activities injected
            // through this injector get separately built controllers and broadcast managers.
            PresenterInjector.injectPresenter(instance, createFilePreviewPresenter());
            return instance;
        }

        /**
         * Passes the module and the freshly built implementation to PresenterProvider, whose
         * result, typed as the FilePreviewPresenter interface, is what the activity receives.
         */
        private FilePreviewPresenter createFilePreviewPresenter() {
            return PresenterProvider.providePresenter(module,
                    createFilePreviewPresenterImpl());
        }

        /**
         * Combines a new broadcast manager with the app settings from a separate get() call into
         * the receiver that the sync controller binds to.
         */
        private FilePreviewSyncReceiver createFileListSyncReceiver() {
            return FilePreviewSyncReceiverFactory.create(createBroadcastManager(),
                    appSettingsProvider.get());
        }

        /**
         * Binds the injector's single FileListSyncModule to a receiver made for this call; the
         * chain runs receiver from broadcast manager, then controller from receiver, then
         * presenter from controller.
         */
        private SyncController createSyncController() {
            return FileListSyncBinding.bind(syncModule,
                    createFileListSyncReceiver());
        }

        /**
         * Constructed with new on every call, so each sync receiver gets its own BroadcastManager
         * built around the Context current at that time.
         */
        private BroadcastManager createBroadcastManager() {
            return new BroadcastManager(contextProvider2.get());
        }

        /**
         * Takes only the screen module; the sync module is created here so callers need not supply
         * it.
         */
        private FilePreviewInjector2(FilePreviewModule module) {

            this.module = module;

            // One FileListSyncModule per injector instance, shared by all activities this injector
            // fills.
            this.syncModule = new FileListSyncModule();
        }

        /**
         * Entry point for the activity; it discards the returned instance, since injection changes
         * the passed object in place.
         */
        @Override
        public void inject(FilePreviewActivity instance) {
            injectFilePreviewActivity(instance);
        }
    }
}
