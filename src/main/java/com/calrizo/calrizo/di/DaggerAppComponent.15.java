/*
 * Wires the app's object graph with Dagger. The outer component holds providers for shared
 * services such as settings, the auth session, API clients and the Android context, plus module
 * instances whose provide methods turn concrete implementations into their interface types. Two
 * inner subcomponents, one for the profile screen and one for the module list screen, build each
 * screen's presenter and its whole dependency chain when their inject method is called, and they
 * reach the outer providers through DaggerAppComponent.this. Builder.build fills every module left
 * unset with a default instance and passes them all to the component.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.api.service.BaseApiService_MembersInjector;
import com.calrizo.calrizo.api.service.chat.ChatApiModule;
import com.calrizo.calrizo.api.service.conversations.ConversationsApiModule;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.api.service.gradebook.GradebookBinder_ProvideGradeBookDbWriterFactory;
import com.calrizo.calrizo.api.service.gradebook.GradebookBinder_ProvideGradebookApiFactory;
import com.calrizo.calrizo.gradebook.repository.GradebookRepositoryImpl;
import com.calrizo.calrizo.api.service.gradebook.GradebookRepositoryImpl_Factory;
import com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter;
import com.calrizo.calrizo.api.service.gradebook.db.GradeBookDbWriterImpl_Factory;
import com.calrizo.calrizo.api.service.modulefeatures.ModuleFeaturesApiModule;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;
import com.calrizo.calrizo.api.service.sharedlink.SharedLinkApiModule;
import com.calrizo.calrizo.api.service.userprofile.UserProfileModule;
import com.calrizo.calrizo.g.g.zoom.ZoomModule;
import com.calrizo.calrizo.data.network.cache.CacheModule;
import com.calrizo.calrizo.data.network.connectivity.ConnectivityModule;
import com.calrizo.calrizo.data.network.connectivity.ConnectivityModule_ProvideApiRepositoryFactory;
import com.calrizo.calrizo.data.network.connectivity.ConnectivityModule_ProvideModuleSearchRepositoryFactory;
import com.calrizo.calrizo.data.network.connectivity.ConnectivityModule_ProvideModuleUsersRepositoryFactory;
import com.calrizo.calrizo.data.network.connectivity.repository.ApiRepository;
import com.calrizo.calrizo.data.network.connectivity.repository.ModuleSearchHelper;
import com.calrizo.calrizo.data.network.connectivity.repository.ModuleSearchRepository;
import com.calrizo.calrizo.data.network.connectivity.repository.ModuleUsersDataSource;
import com.calrizo.calrizo.data.network.connectivity.repository.ModuleUsersDataSource_Factory;
import com.calrizo.calrizo.data.network.connectivity.repository.ModuleUsersRepository;
import com.calrizo.calrizo.data.network.connectivity.repository.SessionTokenProvider;
import com.calrizo.calrizo.data.repository.auth.AuthModule;
import com.calrizo.calrizo.data.repository.auth.token.AuthTokenModule;
import com.calrizo.calrizo.chat.ChatModule;
import com.calrizo.calrizo.elearning.ElearningModule;
import com.calrizo.calrizo.data.repository.elearning.metrics.ElearningMetricsModule;
import com.calrizo.calrizo.data.repository.elearning.progress.ElearningProgressModule;
import com.calrizo.calrizo.data.repository.features.ModuleFeaturesModule;
import com.calrizo.calrizo.data.repository.files.FilesModule;
import com.calrizo.calrizo.data.repository.groups.GroupsModule;
import com.calrizo.calrizo.data.repository.members.GroupMembersModule;
import com.calrizo.calrizo.data.repository.modules.ModulesModule;
import com.calrizo.calrizo.data.repository.modules.ModulesModule_ProvideModulesRepositoryFactory;
import com.calrizo.calrizo.data.repository.modules.ModulesRepository;
import com.calrizo.calrizo.data.repository.modules.ModulesRepositoryImpl;
import com.calrizo.calrizo.data.repository.modules.ModulesRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.modules.local.LocalModulesDataSource;
import com.calrizo.calrizo.data.repository.modules.local.LocalModulesDataSourceImpl;
import com.calrizo.calrizo.data.repository.modules.local.LocalModulesModule;
import com.calrizo.calrizo.data.repository.modules.local.LocalModulesModule_ProvideLocalModulesDataSourceFactory;
import com.calrizo.calrizo.data.repository.modules.remote.ModulesMapper;
import com.calrizo.calrizo.data.repository.modules.remote.ModulesMapperImpl_Factory;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesDataSource;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesDataSourceImpl;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesDataSourceImpl_Factory;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesModule;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesModule_ProvideModulesMapperFactory;
import com.calrizo.calrizo.data.repository.modules.remote.RemoteModulesModule_ProvideRemoteModulesDataSourceFactory;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.userprofile.ProfileApiModule;
import com.calrizo.calrizo.data.repository.sharedlink.SharedLinkModule;
import com.calrizo.calrizo.tenant.TenantSetupModule;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.SettingsModule;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.network.di.AppContextModule;
import com.calrizo.calrizo.network.di.NetworkModule;
import com.calrizo.calrizo.presentation.base.injection.BaseActivity_MembersInjector;
import com.calrizo.calrizo.presentation.base.injection.BaseFragment_MembersInjector;
import com.calrizo.calrizo.modulelist.ModuleListFragment;
import com.calrizo.calrizo.presentation.modulelist.ModuleListFragmentSubcomponent;
import com.calrizo.calrizo.presentation.modulelist.ModuleListFragment_MembersInjector;
import com.calrizo.calrizo.modulelist.ModuleListModule;
import com.calrizo.calrizo.presentation.modulelist.ModuleListModule_ProvidePresenterFactory;
import com.calrizo.calrizo.presentation.modulelist.ModuleListModule_ProvideViewFactory;
import com.calrizo.calrizo.modulelist.ModuleListPresenter;
import com.calrizo.calrizo.modulelist.ModuleListPresenterImpl;
import com.calrizo.calrizo.presentation.modulelist.ModuleListPresenterImpl_Factory;
import com.calrizo.calrizo.presentation.modulelist.ModuleListPresenterImpl_MembersInjector;
import com.calrizo.calrizo.util.deeplink.LinkHandlerModule;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;
import com.calrizo.calrizo.ui.dashboard.notification.NotificationModule;
import com.calrizo.calrizo.ui.module.loading.LoadingStateModule;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterControllerModule;
import com.calrizo.calrizo.ui.profile.ProfileActivity;
import com.calrizo.calrizo.ui.profile.ProfileActivitySubcomponent;
import com.calrizo.calrizo.ui.profile.ProfileActivity_MembersInjector;
import com.calrizo.calrizo.ui.profile.ProfileModule;
import com.calrizo.calrizo.ui.profile.ProfileModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.profile.ProfileModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.profile.ProfilePresenter;
import com.calrizo.calrizo.ui.profile.ProfilePresenterImpl;
import com.calrizo.calrizo.ui.profile.ProfilePresenterImpl_Factory;
import com.calrizo.calrizo.ui.profile.ProfileRouter;
import com.calrizo.calrizo.ui.profile.router.ProfileRouterImpl;
import com.calrizo.calrizo.ui.profile.router.ProfileRouterImpl_Factory;
import com.calrizo.calrizo.ui.profile.router.ProfileRouterModule;
import com.calrizo.calrizo.ui.profile.router.ProfileRouterModule_ProvideProfileRouterFactory;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivitySubcomponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity_MembersInjector;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenter;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenterImpl;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenterImpl_Factory;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.splash.SplashActivitySubcomponent;
import com.calrizo.calrizo.ui.splash.SplashActivity_MembersInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;
import com.calrizo.calrizo.ui.splash.SplashModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.splash.SplashModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.splash.SplashPresenter;
import com.calrizo.calrizo.ui.splash.SplashPresenterImpl;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Application-wide dependency graph with its activity, fragment and service subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Both subcomponents call get() on these provider fields each time they build an object, so a
   * screen injected twice asks each provider again rather than reusing an earlier result.
   */
  private Provider<AppSettings> appSettingsProvider;

  /**
   * Read only by injectProfileActivity, which hands it to the base activity members.
   */
  private Provider<ProfileApi> profileApiProvider;

  private Provider<PasswordChangeApi> passwordChangeApiProvider;

  /**
   * Feeds ModuleUsersDataSource, which the module list subcomponent builds anew for each
   * presenter.
   */
  private Provider<ModuleUsersApi> moduleUsersApiProvider;

  /**
   * Supplies the last constructor argument of ModuleListPresenterImpl.
   */
  private Provider<FilterController> filterControllerProvider;

  /**
   * Read only by getBroadcastManager, so the profile router's broadcast manager is bound to
   * whatever Context this provider yields.
   */
  private Provider<Context> contextProvider;

  /**
   * This provider and the three after it are read only in injectGradebookRepositoryImpl, where
   * they fill the members of each new GradebookRepositoryImpl.
   */
  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  private Provider<CalriZoApi> calriZoApiProvider;

  /**
   * The most widely read provider: profile activities, module list fragments and presenters,
   * gradebook repositories and SessionTokenProvider all receive a value from it.
   */
  private Provider<AuthSession> authSessionProvider;

  private Provider<EduSearchApi> eduSearchApiProvider;

  private Provider<TokenApi> tokenApiProvider;

  /**
   * Receiver for the provideApiRepository, provideModuleUsersRepository and
   * provideModuleSearchRepository calls in the module list subcomponent. Being final and owned by
   * the outer component, one instance serves every subcomponent.
   */
  private final ConnectivityModule connectivityModule;

  private final TenantSetupModule tenantSetupModule;

  private final ModuleFeaturesApiModule moduleFeaturesApiModule;

  private final AuthModule authModule;

  private final FilesModule filesModule;

  /**
   * Receiver for both provideGradebookApi and provideGradeBookDbWriter, so one binder instance
   * adapts every gradebook API and database writer the module list screen builds.
   */
  private final GradebookBinder gradebookBinder;

  private final GroupMembersModule groupMembersModule;

  private final UserProfileModule userProfileModule;

  /**
   * Builds the profile screen's presenter and router chain and injects it into a ProfileActivity.
   * As an inner class, it reads the outer providers directly instead of receiving them through its
   * constructor.
   */
  private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    /**
     * Comes from the caller and is the source of both the view passed to the presenter and the
     * presenter binding itself. Each subcomponent instance is therefore tied to one profile view.
     */
    private final ProfileModule profileModule;

    private final ProfileRouterModule profileRouterModule;

    /**
     * Injects the base-activity members first, then the presenter. The presenter, with its router
     * and broadcast manager, is created during this call, so each injection gives the activity a
     * fresh presenter.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity activity) {
      BaseActivity_MembersInjector.injectAppSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivity_MembersInjector.injectAuthSession(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivity_MembersInjector.injectProfileApi(activity, DaggerAppComponent.this.profileApiProvider.get());
      ProfileActivity_MembersInjector.injectPresenter(activity, getProfilePresenter());
      return activity;
    }

    /**
     * A new router on each call, wrapping a new BroadcastManager; nothing here caches it between
     * injections.
     */
    private ProfileRouterImpl getProfileRouterImpl() {
      return ProfileRouterImpl_Factory.newInstance(getBroadcastManager());
    }

    /**
     * Lets profileModule decide what ProfilePresenter the activity receives, given the concrete
     * implementation built just below.
     */
    private ProfilePresenter getProfilePresenter() {
      return ProfileModule_ProvidePresenterFactory.providePresenter(profileModule, getProfilePresenterImpl());
    }

    /**
     * The three arguments come from different places. The view comes from profileModule, the
     * router comes from the router chain (ProfileRouterModule wrapping ProfileRouterImpl wrapping
     * BroadcastManager), and the settings come from the outer provider.
     */
    private ProfilePresenterImpl getProfilePresenterImpl() {
      return ProfilePresenterImpl_Factory.newInstance(ProfileModule_ProvideViewFactory.provideView(profileModule), getProfileRouter(),
          DaggerAppComponent.this.appSettingsProvider.get());
    }

    /**
     * Passes the concrete router through profileRouterModule, which this subcomponent creates
     * itself, so callers cannot replace this binding.
     */
    private ProfileRouter getProfileRouter() {
      return ProfileRouterModule_ProvideProfileRouterFactory.provideProfileRouter(profileRouterModule, getProfileRouterImpl());
    }

    /**
     * Constructed directly with the provider's Context, with no factory or module in between.
     */
    private BroadcastManager getBroadcastManager() {
      return new BroadcastManager(DaggerAppComponent.this.contextProvider.get());
    }

    /**
     * The only public entry point. Callers pass the activity that Android created, and the method
     * fills it in place.
     */
    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Only the profile module is supplied from outside; the router module takes no state and is
     * created here.
     */
    private ProfileActivitySubcomponentImpl(ProfileModule profileModuleParam) {
      this.profileModule = profileModuleParam;
      this.profileRouterModule = new ProfileRouterModule();
    }
  }

  /**
   * Builds the module list presenter and its repository graph (remote and local module sources,
   * gradebook API, user and search repositories) and injects it into a ModuleListFragment. Every
   * getter builds new objects on each call, and nothing is cached inside this class.
   */
  private final class ModuleListFragmentSubcomponentImpl implements ModuleListFragmentSubcomponent {
    private final ModuleListModule moduleListModule;

    private final ModulesModule modulesModule;

    private final RemoteModulesModule remoteModulesModule;

    private final LocalModulesModule localModulesModule;

    private ApiRepository getApiRepository() {
      // The ApiRepository receives a SessionTokenProvider built at this moment, which reads the
      // auth session from the outer provider while it is being constructed.
      return ConnectivityModule_ProvideApiRepositoryFactory.provideApiRepository(DaggerAppComponent.this.connectivityModule, getSessionTokenProvider());
    }

    private SessionTokenProvider getSessionTokenProvider() {
      return new SessionTokenProvider(DaggerAppComponent.this.authSessionProvider.get());
    }

    private RemoteModulesDataSource getRemoteModulesDataSource() {
      // Wraps the concrete remote source through remoteModulesModule, so the presenter chain sees
      // only the RemoteModulesDataSource type.
      return RemoteModulesModule_ProvideRemoteModulesDataSourceFactory.provideRemoteModulesDataSource(remoteModulesModule, getRemoteModulesDataSourceImpl());
    }

    private RemoteModulesDataSourceImpl getRemoteModulesDataSourceImpl() {
      // Each call builds its own GradebookApi and ModulesMapper, so the remote data source never
      // shares them with other objects in the graph.
      return RemoteModulesDataSourceImpl_Factory.newInstance(getGradebookApi(), DaggerAppComponent.this.appSettingsProvider.get(), getModulesMapper());
    }

    private ModuleUsersRepository getModuleUsersRepository() {
      // Goes through the outer connectivityModule rather than a module of this subcomponent, so
      // all subcomponents share this binding.
      return ConnectivityModule_ProvideModuleUsersRepositoryFactory.provideModuleUsersRepository(DaggerAppComponent.this.connectivityModule, getModuleUsersDataSource());
    }

    private ModuleUsersDataSource getModuleUsersDataSource() {
      return ModuleUsersDataSource_Factory.newInstance(DaggerAppComponent.this.moduleUsersApiProvider.get());
    }

    private ModulesMapper getModulesMapper() {
      // The mapper implementation takes no dependencies, and remoteModulesModule decides what is
      // exposed as ModulesMapper.
      return RemoteModulesModule_ProvideModulesMapperFactory.provideModulesMapper(remoteModulesModule, ModulesMapperImpl_Factory.newInstance());
    }

    private ModulesRepository getModulesRepository() {
      // Used once per presenter build, as the fourth constructor argument of
      // ModuleListPresenterImpl.
      return ModulesModule_ProvideModulesRepositoryFactory.provideModulesRepository(modulesModule, getModulesRepositoryImpl());
    }

    private ModulesRepositoryImpl getModulesRepositoryImpl() {
      // Builds a GradebookApi here and another inside getRemoteModulesDataSource. For example, one
      // presenter build makes two separate GradebookRepositoryImpl objects, each member-injected
      // with the same five providers.
      return ModulesRepositoryImpl_Factory.newInstance(getRemoteModulesDataSource(), getGradebookApi(), getLocalModulesDataSource());
    }

    private LocalModulesDataSource getLocalModulesDataSource() {
      return LocalModulesModule_ProvideLocalModulesDataSourceFactory.provideLocalModulesDataSource(localModulesModule, getLocalModulesDataSourceImpl());
    }

    private LocalModulesDataSourceImpl getLocalModulesDataSourceImpl() {
      // Built directly with its constructor, taking the database writer the gradebook binder
      // provides.
      return new LocalModulesDataSourceImpl(getGradeBookDbWriter());
    }

    /**
     * Member injection for a repository created by a no-argument factory. The five fields are set
     * from the outer providers before the instance is returned, and nothing else can see the
     * repository until then.
     */
    private GradebookRepositoryImpl injectGradebookRepositoryImpl(GradebookRepositoryImpl instance) {
      BaseApiService_MembersInjector.injectNetworkStateChecker(instance, DaggerAppComponent.this.networkStateCheckerProvider.get());
      BaseApiService_MembersInjector.injectCalriZoApi(instance, DaggerAppComponent.this.calriZoApiProvider.get());
      BaseApiService_MembersInjector.injectEduSearchApi(instance, DaggerAppComponent.this.eduSearchApiProvider.get());
      BaseApiService_MembersInjector.injectTokenApi(instance, DaggerAppComponent.this.tokenApiProvider.get());
      BaseApiService_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Fills the base fragment's auth session and then the presenter. The presenter and all its
     * repositories are built during this call.
     */
    private ModuleListFragment injectModuleListFragment(ModuleListFragment fragment) {
      BaseFragment_MembersInjector.injectAuthSession(fragment, DaggerAppComponent.this.authSessionProvider.get());
      ModuleListFragment_MembersInjector.injectPresenter(fragment, getModuleListPresenter());
      return fragment;
    }

    /**
     * Sets the auth session as a member after construction, although the constructor has already
     * received a value from the same provider.
     */
    private ModuleListPresenterImpl injectModuleListPresenterImpl(ModuleListPresenterImpl instance) {
      ModuleListPresenterImpl_MembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private GradebookApi getGradebookApi() {
      // The binder turns the injected concrete repository into the GradebookApi interface. Each
      // call yields a new repository.
      return GradebookBinder_ProvideGradebookApiFactory.provideGradebookApi(DaggerAppComponent.this.gradebookBinder, getGradebookRepositoryImpl());
    }

    private GradebookRepositoryImpl getGradebookRepositoryImpl() {
      // The object is created empty and filled by injectGradebookRepositoryImpl on the next line,
      // so it must not be used between these two steps.
      GradebookRepositoryImpl instance = GradebookRepositoryImpl_Factory.newInstance();
      injectGradebookRepositoryImpl(instance);
      return instance;
    }

    private ModuleListPresenterImpl getModuleListPresenterImpl() {
      // Eight constructor arguments drawn from both levels. The view comes from moduleListModule;
      // the auth session, settings and filter controller come from outer providers; the four
      // repositories are built fresh by this subcomponent.
      ModuleListPresenterImpl instance = ModuleListPresenterImpl_Factory.newInstance(ModuleListModule_ProvideViewFactory.provideView(moduleListModule),
          DaggerAppComponent.this.authSessionProvider.get(),
          DaggerAppComponent.this.appSettingsProvider.get(), getModulesRepository(), getModuleUsersRepository(), getModuleSearchRepository(), getApiRepository(),
          DaggerAppComponent.this.filterControllerProvider.get());
      // Member injection runs after construction, so the members set here are available only once
      // the constructor has returned.
      injectModuleListPresenterImpl(instance);
      return instance;
    }

    private ModuleListPresenter getModuleListPresenter() {
      // moduleListModule decides what the fragment receives as its ModuleListPresenter, given the
      // fully built implementation.
      return ModuleListModule_ProvidePresenterFactory.providePresenter(moduleListModule, getModuleListPresenterImpl());
    }

    private GradeBookDbWriter getGradeBookDbWriter() {
      // A new writer implementation on each call, passed through the outer gradebook binder.
      return GradebookBinder_ProvideGradeBookDbWriterFactory.provideGradeBookDbWriter(DaggerAppComponent.this.gradebookBinder, GradeBookDbWriterImpl_Factory.newInstance());
    }

    private ModuleSearchRepository getModuleSearchRepository() {
      // A new ModuleSearchHelper is created for each repository, so search state is not shared
      // between presenters.
      return ConnectivityModule_ProvideModuleSearchRepositoryFactory.provideModuleSearchRepository(DaggerAppComponent.this.connectivityModule, new ModuleSearchHelper());
    }

    /**
     * The only public entry point. It fills an existing fragment in place and returns nothing.
     */
    @Override
    public void inject(ModuleListFragment fragment) {
      injectModuleListFragment(fragment);
    }

    /**
     * The caller supplies only the view-bound module list module. The three data modules take no
     * arguments and are created here, one set per subcomponent.
     */
    private ModuleListFragmentSubcomponentImpl(ModuleListModule moduleListModuleParam) {
      this.moduleListModule = moduleListModuleParam;
      this.modulesModule = new ModulesModule();
      this.remoteModulesModule = new RemoteModulesModule();
      this.localModulesModule = new LocalModulesModule();
    }
  }

  /**
   * Collects optional module instances for the component. Any module still null when build runs
   * gets a default instance.
   */
  public static final class Builder {
    private ChatApiModule chatApiModule;

    private GroupMembersModule groupMembersModule;

    private UserProfileModule userProfileModule;

    private AppContextModule appContextModule;

    private NetworkModule networkModule;

    private GradebookBinder gradebookBinder;

    private ElearningMetricsModule elearningMetricsModule;

    private CacheModule cacheModule;

    private SettingsModule settingsModule;

    private ElearningModule elearningModule;

    private ElearningProgressModule elearningProgressModule;

    private LoadingStateModule loadingStateModule;

    private LinkHandlerModule linkHandlerModule;

    private ConnectivityModule connectivityModule;

    private AuthModule authModule;

    private AuthTokenModule authTokenModule;

    private NotificationModule notificationModule;

    private ChatModule chatModule;

    private ZoomModule zoomModule;

    private ProfileApiModule profileApiModule;

    private ModuleFeaturesModule moduleFeaturesModule;

    private ConversationsApiModule conversationsApiModule;

    private TenantSetupModule tenantSetupModule;

    private ModuleFeaturesApiModule moduleFeaturesApiModule;

    private SharedLinkModule sharedLinkModule;

    private SharedLinkApiModule sharedLinkApiModule;

    private FilterControllerModule filterControllerModule;

    private FilesModule filesModule;

    private GroupsModule groupsModule;

    /**
     * Each null check is independent of the others, so their order does not affect the result. A
     * module supplied before build is kept instead of the default.
     */
    public AppComponent build() {
      if (appContextModule == null) {
        this.appContextModule = new AppContextModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gradebookBinder == null) {
        this.gradebookBinder = new GradebookBinder();
      }
      if (elearningMetricsModule == null) {
        this.elearningMetricsModule = new ElearningMetricsModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (elearningModule == null) {
        this.elearningModule = new ElearningModule();
      }
      if (elearningProgressModule == null) {
        this.elearningProgressModule = new ElearningProgressModule();
      }
      if (loadingStateModule == null) {
        this.loadingStateModule = new LoadingStateModule();
      }
      if (linkHandlerModule == null) {
        this.linkHandlerModule = new LinkHandlerModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (authTokenModule == null) {
        this.authTokenModule = new AuthTokenModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (zoomModule == null) {
        this.zoomModule = new ZoomModule();
      }
      if (profileApiModule == null) {
        this.profileApiModule = new ProfileApiModule();
      }
      if (moduleFeaturesModule == null) {
        this.moduleFeaturesModule = new ModuleFeaturesModule();
      }
      if (conversationsApiModule == null) {
        this.conversationsApiModule = new ConversationsApiModule();
      }
      if (tenantSetupModule == null) {
        this.tenantSetupModule = new TenantSetupModule();
      }
      if (moduleFeaturesApiModule == null) {
        this.moduleFeaturesApiModule = new ModuleFeaturesApiModule();
      }
      if (sharedLinkModule == null) {
        this.sharedLinkModule = new SharedLinkModule();
      }
      if (sharedLinkApiModule == null) {
        this.sharedLinkApiModule = new SharedLinkApiModule();
      }
      if (filterControllerModule == null) {
        this.filterControllerModule = new FilterControllerModule();
      }
      if (filesModule == null) {
        this.filesModule = new FilesModule();
      }
      if (groupsModule == null) {
        this.groupsModule = new GroupsModule();
      }
      if (chatApiModule == null) {
        this.chatApiModule = new ChatApiModule();
      }
      if (groupMembersModule == null) {
        this.groupMembersModule = new GroupMembersModule();
      }
      if (userProfileModule == null) {
        this.userProfileModule = new UserProfileModule();
      }
      // Passes all twenty-nine modules, none of them null after the checks above, to the
      // component's constructor.
      return new DaggerAppComponent(appContextModule, networkModule, gradebookBinder, elearningMetricsModule, cacheModule, settingsModule,
          elearningModule, elearningProgressModule, loadingStateModule, linkHandlerModule, connectivityModule, authModule, authTokenModule,
          notificationModule, chatModule, zoomModule, profileApiModule, moduleFeaturesModule, conversationsApiModule, tenantSetupModule,
          moduleFeaturesApiModule, sharedLinkModule, sharedLinkApiModule, filterControllerModule, filesModule, groupsModule, chatApiModule,
          groupMembersModule, userProfileModule);
    }

    /**
     * Private, so a Builder can be created only from within DaggerAppComponent.
     */
    private Builder() {
    }
  }
}
