package com.calrizo.calrizo.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.CalriZoEduAppInjector;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.auth.session.AuthSessionFactory;
import com.calrizo.calrizo.base.BaseActivityInjector;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.AppSettingsProviderFactory;
import com.calrizo.calrizo.data.settings.SettingsEditorFactory;
import com.calrizo.calrizo.data.settings.SettingsModule;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettingsFactory;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.g.g.session.RefreshTokenRepositoryFactory;
import com.calrizo.calrizo.g.g.tenant.TenantRepositoryFactory;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl_Factory;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.PasswordChangeApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.ConnectivityCheckerFactory;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.network.di.ApiServiceFactory;
import com.calrizo.calrizo.network.di.AppContextModule;
import com.calrizo.calrizo.network.di.AuthApiFactory;
import com.calrizo.calrizo.network.di.ContextFactory;
import com.calrizo.calrizo.network.di.LoginApiFactory;
import com.calrizo.calrizo.network.di.LoginServiceFactory;
import com.calrizo.calrizo.network.di.NetworkModule;
import com.calrizo.calrizo.network.di.NetworkStateCheckerFactory;
import com.calrizo.calrizo.network.di.OkHttpClientFactory;
import com.calrizo.calrizo.network.di.ProfileApiFactory;
import com.calrizo.calrizo.network.di.RefreshTokenApiFactory;
import com.calrizo.calrizo.network.di.RetrofitBuilderFactory;
import com.calrizo.calrizo.network.di.TenantServiceFactory;
import com.calrizo.calrizo.network.di.TokenAuthenticator;
import com.calrizo.calrizo.network.di.TokenAuthenticatorFactory;
import com.calrizo.calrizo.network.di.UserApiFactory;
import com.calrizo.calrizo.tenant.TenantSetupGateway;
import com.calrizo.calrizo.tenant.TenantSetupManager;
import com.calrizo.calrizo.tenant.TenantSetupModule;
import com.calrizo.calrizo.tenant.TenantSetupProvider;
import com.calrizo.calrizo.ui.resetpassword.PresenterFactory;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivityInjector;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenter;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenterFactory;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordPresenterImpl;
import com.calrizo.calrizo.ui.resetpassword.ViewFactory;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.splash.SplashInjector;
import com.calrizo.calrizo.ui.splash.SplashMembersInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;
import com.calrizo.calrizo.ui.splash.SplashPresenter;
import com.calrizo.calrizo.ui.splash.SplashPresenterFactory;
import com.calrizo.calrizo.ui.splash.SplashPresenterImpl;
import com.calrizo.calrizo.ui.splash.SplashViewFactory;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.userprofile.ProfileApiModule;
import com.calrizo.calrizo.userprofile.ProfileApiProvider;
import com.calrizo.calrizo.userprofile.ProfileFetcherProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The application-wide Dagger component. Each factory method below returns an inner, non-static
 * subcomponent that keeps its own module and reads shared providers straight from this instance.
 * So a subcomponent only works after initialize has filled those providers, and it keeps this
 * component reachable for as long as it lives.
 *
 * The shared provider fields keep the names the other parts of the component (the
 * DaggerAppComponent.N.java pieces that are not built yet) read them by:
 * preferencesProvider2 = AuthSession, sessionProvider = AppSettings, preferencesProvider =
 * ProfileApi, analyticsProvider = NetworkStateChecker, analyticsProvider2 = CalriZoApi,
 * syncProvider = EduSearchApi, fileStoreProvider = TokenApi, appConfigProvider =
 * PasswordChangeApi, accountProvider = TenantService, gradesRepositoryProvider = UserApi.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned in initialize rather than at declaration, so these fields are not final and stay null
   * until the constructor has finished.
   */
  private Provider<Context> contextProvider;
  private Provider<TokenAuthenticator> authInterceptorProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit.Builder> retrofitProvider;
  private Provider<RefreshTokenApi> refreshTokenApiProvider;
  private Provider<com.calrizo.calrizo.profile.api.ProfileApi> profileServiceProvider;
  /**
   * Supplies AppSettings. Activities receive it through BaseActivityInjector, and
   * GroupMembersPresenterImpl takes it as its last argument.
   */
  private Provider<AppSettings> sessionProvider;
  /**
   * Supplies ProfileApi. Activities get it after the auth session and before their presenter.
   */
  private Provider<ProfileApi> preferencesProvider;
  /**
   * Supplies AuthSession. Every shown inject path sets it on the fragment or activity before the
   * presenter is created and injected.
   */
  private Provider<AuthSession> preferencesProvider2;
  private Provider<NetworkStateChecker> analyticsProvider;
  private Provider<CalriZoApi> analyticsProvider2;
  private Provider<EduSearchApi> syncProvider;
  private Provider<TokenApi> fileStoreProvider;
  private Provider<PasswordChangeApi> appConfigProvider;
  private Provider<TenantService> accountProvider;
  private Provider<UserApi> gradesRepositoryProvider;

  private final TenantSetupModule tenantSetupModule;

  /**
   * Private, so only code inside this class can create an instance. The final fields are assigned
   * first and initialize runs last; it sets the non-final provider fields. Nothing that calls a
   * provider's get may run before initialize returns, or it would read a null field. Modules that
   * are not stored in a field, such as appContextModule, networkModule and settingsModule, are
   * used only inside initialize.
   */
  private DaggerAppComponent(AppContextModule appContextModule, NetworkModule networkModule,
      SettingsModule settingsModule, ProfileApiModule profileApiModule,
      TenantSetupModule tenantSetupModule) {
    this.tenantSetupModule = tenantSetupModule;
    // Sets up the provider fields from all modules
    initialize(appContextModule, networkModule, settingsModule, profileApiModule);
  }

  /**
   * This builds the component with no arguments passed to the builder.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * A new DispatchingAndroidInjector is built on each call. Both maps are empty until the
   * MyFirebaseMessagingService subcomponent is wired (see README), so AndroidInjection finds no
   * factory yet.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(AppContextModule appContextModuleParam, NetworkModule networkModuleParam,
      SettingsModule settingsModuleParam, ProfileApiModule profileApiModuleParam) {
    contextProvider = DoubleCheck.provider(ContextFactory.create(appContextModuleParam));
    analyticsProvider = NetworkStateCheckerFactory.create(networkModuleParam, ConnectivityCheckerFactory.create(contextProvider));
    // Retrofit, the API services, the token authenticator and the session depend on each other in
    // a loop. Retrofit needs the OkHttpClient, the client needs the TokenAuthenticator, the
    // authenticator needs RefreshTokenApi and AuthSession, and those need the API services built
    // from Retrofit. The loop is broken by handing out empty DelegateFactory placeholders first
    // and filling them in below. Calling get() on a placeholder before its delegate is set throws
    // IllegalStateException, so nothing in this method may call get().
    preferencesProvider2 = new DelegateFactory();
    refreshTokenApiProvider = new DelegateFactory();
    Provider okHttpClient = okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, authInterceptorProvider = TokenAuthenticatorFactory.create(contextProvider, refreshTokenApiProvider, preferencesProvider2)));
    // One cached Retrofit.Builder is shared by every API service below; each service sets its own
    // base URL on it before building.
    retrofitProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModuleParam, okHttpClient));
    analyticsProvider2 = DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, retrofitProvider));
    appConfigProvider = DoubleCheck.provider(AuthApiFactory.create(networkModuleParam, retrofitProvider));
    fileStoreProvider = DoubleCheck.provider(LoginApiFactory.create(networkModuleParam, retrofitProvider));
    DelegateFactory.setDelegate(preferencesProvider2, DoubleCheck.provider(SettingsEditorFactory.create(settingsModuleParam, AuthSessionFactory.create(contextProvider, analyticsProvider2))));
    syncProvider = DoubleCheck.provider(LoginServiceFactory.create(networkModuleParam, retrofitProvider, preferencesProvider2));
    DelegateFactory.setDelegate(refreshTokenApiProvider, DoubleCheck.provider(RefreshTokenApiFactory.create(networkModuleParam,
        RefreshTokenRepositoryFactory.create(analyticsProvider, analyticsProvider2, syncProvider, fileStoreProvider, preferencesProvider2))));
    sessionProvider = DoubleCheck.provider(AppSettingsProviderFactory.create(settingsModuleParam, SharedPreferencesAppSettingsFactory.create(contextProvider)));
    accountProvider = DoubleCheck.provider(TenantServiceFactory.create(networkModuleParam,
        TenantRepositoryFactory.create(sessionProvider, analyticsProvider, analyticsProvider2, syncProvider, fileStoreProvider, preferencesProvider2)));
    gradesRepositoryProvider = DoubleCheck.provider(UserApiFactory.create(networkModuleParam,
        UserApiImpl_Factory.create(analyticsProvider, analyticsProvider2, syncProvider, fileStoreProvider, preferencesProvider2)));
    profileServiceProvider = DoubleCheck.provider(ProfileApiFactory.create(networkModuleParam,
        com.calrizo.calrizo.profile.api.ProfileApiProvider.create(analyticsProvider, analyticsProvider2, syncProvider, fileStoreProvider, preferencesProvider2)));
    preferencesProvider = DoubleCheck.provider(ProfileApiProvider.create(profileApiModuleParam, ProfileFetcherProvider.create(profileServiceProvider)));
  }

  /**
   * Nothing here is cached. Each call builds a new TenantSetupManager, and with it a new argument
   * list read from the providers, before handing it to the module.
   */
  private TenantSetupGateway tenantSetupGateway() {
    return TenantSetupProvider.provideTenantSetup(tenantSetupModule, tenantSetupManager());
  }

  /**
   * The arguments must stay in the TenantSetupManager constructor's order: refresh-token API,
   * tenant service, user API, session, settings.
   */
  private TenantSetupManager tenantSetupManager() {
    return new TenantSetupManager(refreshTokenApiProvider.get(), accountProvider.get(), gradesRepositoryProvider.get(), preferencesProvider2.get(), sessionProvider.get());
  }

  /**
   * The session is injected first, then a new dispatching injector is built for this
   * application object. A second call to this method replaces both fields.
   */
  private CalriZoEduApp injectCalriZoEduApp(CalriZoEduApp app) {
    CalriZoEduAppInjector.injectRepository(app, preferencesProvider2.get());
    CalriZoEduAppInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
    return app;
  }

  /**
   * Members injection for the application object is delegated to injectCalriZoEduApp, the single
   * place that fills its fields.
   */
  @Override
  public void injectApp(CalriZoEduApp calriZoEduApp) {
    injectCalriZoEduApp(calriZoEduApp);
  }

  /**
   * Like every factory method below, this passes its argument to Preconditions.checkNotNull first,
   * so null fails with a NullPointerException. Each call builds a new subcomponent, so nothing the
   * subcomponent keeps is shared between calls.
   */
  @Override
  public SplashInjector createSplashPresenter(SplashModule module) {
    Preconditions.checkNotNull(module);
    return new SplashActivitySubcomponentImpl(module);
  }

  @Override
  public ResetPasswordComponent createResetPasswordPresenter(ResetPasswordModule module) {
    Preconditions.checkNotNull(module);
    return new ResetPasswordActivitySubcomponentImpl(module);
  }

  /**
   * Same base-activity injection as the profile and splash subcomponents. The presenter also takes
   * the tenant set-up gateway from the parent component's own tenantSetupGateway() method.
   */
  private final class ResetPasswordActivitySubcomponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.sessionProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.preferencesProvider2.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.preferencesProvider.get());
      ResetPasswordActivityInjector.injectPresenter(activity, getResetPasswordPresenter());
      return activity;
    }

    private ResetPasswordPresenter getResetPasswordPresenter() {
      return PresenterFactory.providePresenter(resetPasswordModule, getResetPasswordPresenterImpl());
    }

    /**
     * Argument order matches the ResetPasswordPresenterImpl constructor: session, password API,
     * main API, tenant set-up gateway, view.
     */
    private ResetPasswordPresenterImpl getResetPasswordPresenterImpl() {
      return ResetPasswordPresenterFactory.createPresenter(DaggerAppComponent.this.preferencesProvider2.get(),
          DaggerAppComponent.this.appConfigProvider.get(), DaggerAppComponent.this.analyticsProvider2.get(),
          DaggerAppComponent.this.tenantSetupGateway(), ViewFactory.provideView(resetPasswordModule));
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    private ResetPasswordActivitySubcomponentImpl(ResetPasswordModule resetPasswordModuleParam) {
      this.resetPasswordModule = resetPasswordModuleParam;
    }
  }

  /**
   * Builds the splash presenter directly with its constructor instead of through a _Factory, from
   * the view, AppSettings and AuthSession.
   */
  private final class SplashActivitySubcomponentImpl implements SplashInjector {
    private final SplashModule splashModule;

    private SplashActivity injectSplashActivity(SplashActivity activity) {
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.sessionProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.preferencesProvider2.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.preferencesProvider.get());
      SplashMembersInjector.injectPresenter(activity, getSplashPresenter());
      return activity;
    }

    private SplashPresenter getSplashPresenter() {
      return SplashPresenterFactory.providePresenter(splashModule, getSplashPresenterImpl());
    }

    private SplashPresenterImpl getSplashPresenterImpl() {
      return new SplashPresenterImpl(SplashViewFactory.getView(splashModule),
          DaggerAppComponent.this.sessionProvider.get(),
          DaggerAppComponent.this.preferencesProvider2.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivitySubcomponentImpl(SplashModule splashModuleParam) {
      this.splashModule = splashModuleParam;
    }
  }

  /**
   * Collects optional module instances. Any module not set before build() is replaced by a default
   * created with its no-arg constructor. The private constructor means only DaggerAppComponent can
   * create a builder.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private NetworkModule networkModule;

    private SettingsModule settingsModule;

    private ProfileApiModule profileApiModule;

    private TenantSetupModule tenantSetupModule;

    /**
     * The null checks do not depend on each other, so their order does not matter. Each one only
     * fills in a default when no module was supplied. A module supplied by the caller is always
     * used as given and never replaced.
     */
    public AppComponent build() {
      if (appContextModule == null) {
        this.appContextModule = new AppContextModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (profileApiModule == null) {
        this.profileApiModule = new ProfileApiModule();
      }
      if (tenantSetupModule == null) {
        this.tenantSetupModule = new TenantSetupModule();
      }
      // The order of these arguments must match the DaggerAppComponent constructor's parameter
      // list. Every module has a distinct type, so a misplaced argument fails to compile instead
      // of wiring the wrong module.
      return new DaggerAppComponent(appContextModule, networkModule, settingsModule, profileApiModule,
          tenantSetupModule);
    }

    private Builder() {
    }
  }
}
