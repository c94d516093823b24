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
import com.calrizo.calrizo.ui.common.views.progress.ProgressInjector;
import com.calrizo.calrizo.ui.common.views.progress.ProgressModule;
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
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListMembersInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListModuleIdFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenter;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterImpl;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterImplFactory;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListPresenterInjector;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListViewFactory;
import com.calrizo.calrizo.base.ActivityMembersInjector;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesFragment;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesInjector;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesModule;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenter;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterBinder;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterFactory;
import com.calrizo.calrizo.ui.modulelist.filter.FilterPresenterImpl;
import com.calrizo.calrizo.ui.modulelist.filter.FilterViewFactory;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterControllerModule;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterControllerProvider;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterControllerProvidesFactory;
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
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragment;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjectorContract;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvideGroupFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvidePresenterFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersModule_ProvideViewFactory;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersPresenter;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersPresenterImpl;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.group.members.GroupMembersImplFactory;
import com.calrizo.calrizo.group.members.GroupMembersModule;
import com.calrizo.calrizo.group.members.GroupMembersModuleFactory;
import com.calrizo.calrizo.group.repository.GroupCacheProvider;
import com.calrizo.calrizo.group.repository.GroupRepositoryImplFactory;
import com.calrizo.calrizo.group.repository.GroupRepositoryModule;
import com.calrizo.calrizo.group.repository.GroupRepositoryProvider;
import com.calrizo.calrizo.group.repository.GroupUserApiProvider;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.group.repository.GroupsApiProvider;
import com.calrizo.calrizo.group.repository.GroupsHelperProvider;
import com.calrizo.calrizo.group.repository.GroupsServiceProvider;
import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleanerProvider;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupIdDeleterProvider;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupSaverProvider;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserIdDeleterProvider;
import com.calrizo.calrizo.data.groupcleanup.RealmGroupUserSaverProvider;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterImpl;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterImpl_Factory;
import com.calrizo.calrizo.group.actions.GroupActionsPresenterInjector;
import com.calrizo.calrizo.group.actions.GroupTypeFactory;
import com.calrizo.calrizo.group.actions.GroupsComponent;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.group.actions.GroupsModule;
import com.calrizo.calrizo.group.actions.GroupsPresenter;
import com.calrizo.calrizo.group.actions.ModuleIdFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersInteractor;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterImpl;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenterModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupModule_ProvideGroupFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupModule_ProvideInteractorFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupPresenterInjector;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideCallbacksFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideSectionIdFactory;
import com.calrizo.calrizo.ui.module.sectionlist.ProvideViewFactory;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListAttachListener;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragment;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragmentInjector;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListModule;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListPresenterFactory;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListPresenterImpl;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityComponent;
import com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule;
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
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncModule;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncModule_BindFactory;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncReceiver;
import com.calrizo.calrizo.ui.groups.groupoverview.badgesync.FileBadgeSyncReceiver_Factory;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleInjector;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenterFactory;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModulePresenterImpl;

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
  /**
   * Supplies the FilterController that FilterPresenterImpl is built with.
   */
  private Provider<FilterController> filterStateProvider;
  private Provider<GroupMembers> courseRepositoryProvider;
  private Provider<GroupUserIdDeleter> dispatcherProvider;
  private Provider<GroupSaver> fileRepositoryProvider2;
  private Provider<GroupIdDeleter> fileApiProvider;
  private Provider<GroupsApi> fileApiProvider2;
  private Provider<GroupUserSaver> groupUserSaverProvider;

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
      TenantSetupModule tenantSetupModule, FilterControllerModule filterControllerModule,
      GroupRepositoryModule groupRepositoryModule, GroupMembersModule groupMembersModule) {
    this.tenantSetupModule = tenantSetupModule;
    // Sets up the provider fields from all modules
    initialize(appContextModule, networkModule, settingsModule, profileApiModule,
        filterControllerModule, groupRepositoryModule, groupMembersModule);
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
      SettingsModule settingsModuleParam, ProfileApiModule profileApiModuleParam,
      FilterControllerModule filterControllerModuleParam,
      GroupRepositoryModule groupRepositoryModuleParam, GroupMembersModule groupMembersModuleParam) {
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
    // One cached Retrofit.Builder is shared by every API service below; each service sets its base
    // URL on it before building (EduSearchApi only when the session has one).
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
    // One FilterController for the component, so the module list and its filter screen share the
    // filter state.
    filterStateProvider = DoubleCheck.provider(FilterControllerProvidesFactory.create(filterControllerModuleParam, FilterControllerProvider.getInstance()));
    // The group stores are unscoped: each get() builds a new Realm-backed helper, so nothing holds
    // on to the Realm of a user who has logged out.
    fileRepositoryProvider2 = GroupsServiceProvider.create(groupRepositoryModuleParam, RealmGroupSaverProvider.getInstance());
    fileApiProvider = GroupsApiProvider.create(groupRepositoryModuleParam, RealmGroupIdDeleterProvider.getInstance());
    dispatcherProvider = GroupUserApiProvider.create(groupRepositoryModuleParam, RealmGroupUserIdDeleterProvider.getInstance());
    groupUserSaverProvider = GroupsHelperProvider.create(groupRepositoryModuleParam, RealmGroupUserSaverProvider.getInstance());
    fileApiProvider2 = GroupRepositoryProvider.create(groupRepositoryModuleParam, GroupRepositoryImplFactory.create(fileRepositoryProvider2, fileApiProvider,
        dispatcherProvider, groupUserSaverProvider, analyticsProvider, analyticsProvider2, syncProvider, fileStoreProvider, preferencesProvider2));
    courseRepositoryProvider = GroupMembersModuleFactory.create(groupMembersModuleParam, GroupMembersImplFactory.create(fileApiProvider2,
        GroupCacheProvider.create(groupRepositoryModuleParam, GroupUsersCleanerProvider.getInstance()), preferencesProvider2, sessionProvider));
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

  @Override
  public ProgressInjector createCommonViewPresenter(ProgressModule module) {
    Preconditions.checkNotNull(module);
    return new CommonViewInjector(module);
  }

  private final class CommonViewInjector implements com.calrizo.calrizo.ui.common.views.progress.ProgressInjector {
    /**
     * The module argument is accepted but not stored, and no member of this injector reads it.
     */
    private CommonViewInjector(com.calrizo.calrizo.ui.common.views.progress.ProgressModule module) {
    }

    // The progress dialog has no dependencies to inject.
    @Override
    public void inject(com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController progressDialog) {
    }
  }

  /**
   * Same base-activity injection as the splash subcomponent. The presenter also takes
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

  @Override
  public GroupListMembersInjector createGroupActivityPresenter(GroupListModule module) {
    Preconditions.checkNotNull(module);
    return new GroupListInjector(module);
  }

  /**
   * The group list presenter is built only from the view and module id taken from the module. No
   * repository is passed to it.
   */
  private final class GroupListInjector implements GroupListMembersInjector {
    private final GroupListModule module;

    private GroupListPresenterImpl groupListPresenterImpl() {
      return GroupListPresenterImplFactory.create(GroupListViewFactory.provideView(module),
          GroupListModuleIdFactory.provideModuleId(module));
    }

    /**
     * Activities receive app settings, auth session and profile API, in that order, before the
     * presenter. This is the same sequence ConfigInjector uses.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity activity) {
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.sessionProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.preferencesProvider2.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.preferencesProvider.get());
      GroupListPresenterInjector.injectPresenter(activity, groupListPresenter());
      return activity;
    }

    private GroupListPresenter groupListPresenter() {
      return GroupListPresenterFactory.providePresenter(module, groupListPresenterImpl());
    }

    @Override
    public void injectMembers(GroupListActivity activity) {
      injectGroupListActivity(activity);
    }

    private GroupListInjector(GroupListModule module) {
      this.module = module;
    }
  }

  @Override
  public AddMembersFragmentInjectorContract createAddMembersComponent(AddMembersModule module) {
    Preconditions.checkNotNull(module);
    return new ChatMessageComponentImpl(module);
  }

  @Override
  public GroupsComponent createDataSource(GroupsModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileComponentImpl(module);
  }

  @Override
  public FilterModulesInjector createModuleListFilter(FilterModulesModule module) {
    Preconditions.checkNotNull(module);
    return new FilterInjector(module);
  }

  /**
   * The FilterController comes from the outer provider and not from this module. Whether filter
   * fragments share filter state therefore depends on how initialize sets up filterStateProvider.
   */
  private final class FilterInjector implements FilterModulesInjector {
    private final FilterModulesModule module;

    private FilterPresenterImpl filterPresenterImpl() {
      return new FilterPresenterImpl(FilterViewFactory.provideView(module),
          DaggerAppComponent.this.filterStateProvider.get());
    }

    private FilterModulesFragment injectFilterModulesFragment(FilterModulesFragment fragment) {
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.preferencesProvider2.get());
      FilterPresenterBinder.setPresenter(fragment, filterPresenter());
      return fragment;
    }

    private FilterPresenter filterPresenter() {
      return FilterPresenterFactory.providePresenter(module, filterPresenterImpl());
    }

    @Override
    public void inject(FilterModulesFragment fragment) {
      injectFilterModulesFragment(fragment);
    }

    private FilterInjector(FilterModulesModule module) {
      this.module = module;
    }
  }

  @Override
  public VersionHistoryActivityMembersInjector createVersionHistoryPresenter(
      VersionHistoryModule module) {
    Preconditions.checkNotNull(module);
    return new VersionHistoryInjector(module);
  }

  /**
   * This injector holds only the module and caches nothing, so each inject call builds a new
   * presenter.
   */
  private final class VersionHistoryInjector implements VersionHistoryActivityMembersInjector {
    private final VersionHistoryModule module;

    /**
     * Despite the name, this returns the presenter implementation, built from the view and
     * file the module provides.
     */
    private VersionHistoryPresenterImpl createVersionHistorySource() {
      return VersionHistoryPresenterFactory.newVersionHistoryPresenterImpl(VersionHistoryProvideViewFactory.provideView(module),
          VersionHistoryProvideFileFactory.provideFile(module));
    }

    private VersionHistoryPresenter createVersionHistoryPresenter() {
      return VersionHistoryProvidePresenterFactory.providePresenter(module,
          createVersionHistorySource());
    }

    private VersionHistoryActivity injectVersionHistoryActivity(
        VersionHistoryActivity instance) {
      BaseActivityInjector.injectSettings(instance, sessionProvider.get());
      BaseActivityInjector.injectAuthManager(instance, preferencesProvider2.get());
      BaseActivityInjector.injectRepository(instance, preferencesProvider.get());
      VersionHistoryActivityInjector.injectPresenter(instance,
          createVersionHistoryPresenter());
      return instance;
    }

    private VersionHistoryInjector(VersionHistoryModule module) {

      this.module = module;
    }

    @Override
    public void inject(VersionHistoryActivity instance) {
      injectVersionHistoryActivity(instance);
    }
  }

  /**
   * Injects AddMembersFragment from an AddMembersModule passed in by the caller.
   */
  private final class ChatMessageComponentImpl implements AddMembersFragmentInjectorContract {
    private final AddMembersModule chatMessageModule;

    private ChatMessageComponentImpl(AddMembersModule chatMessageModuleParam) {
      this.chatMessageModule = chatMessageModuleParam;

    }

    /**
     * Uses constructor injection only. Unlike the conversations presenter, there is no member
     * injection step after creation.
     */
    private AddMembersPresenterImpl createChatMessagePresenter() {
      AddMembersPresenterImpl chatMessagePresenterImplInstance = new AddMembersPresenterImpl(AddMembersModule_ProvideViewFactory.provideView(chatMessageModule), DaggerAppComponent.this.courseRepositoryProvider.get(), AddMembersModule_ProvideGroupFactory.provideGroup(chatMessageModule));

      return chatMessagePresenterImplInstance;
    }

    /**
     * The session is injected before the presenter, as in every fragment component here.
     */
    private AddMembersFragment injectChatMessageView(AddMembersFragment instance) {
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.preferencesProvider2.get());
      com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjector.injectPresenter(instance, createChatMessageViewModel());
      return instance;
    }

    private AddMembersPresenter createChatMessageViewModel() {
      return AddMembersModule_ProvidePresenterFactory.providePresenter(chatMessageModule, createChatMessagePresenter());
    }

    @Override
    public void inject(AddMembersFragment fragment) {
      injectChatMessageView(fragment);
    }
  }

  /**
   * Injects GroupsFragment from a GroupsModule passed in by the caller. Its module field hides the
   * outer ProfileModule field of the same name.
   */
  private final class ProfileComponentImpl implements GroupsComponent {
    private final GroupsModule profileModule;

    private ProfileComponentImpl(GroupsModule profileModuleParam) {
      this.profileModule = profileModuleParam;

    }

    /**
     * View, group type and module id come from the module, and the course repository from the
     * app-level provider.
     */
    private GroupActionsPresenterImpl createProfilePresenter() {
      return GroupActionsPresenterImpl_Factory.newInstance(com.calrizo.calrizo.group.actions.ViewFactory.provideView(profileModule), DaggerAppComponent.this.courseRepositoryProvider.get(), GroupTypeFactory.provideGroupType(profileModule), ModuleIdFactory.provideModuleId(profileModule));
    }

    /**
     * The session is injected before the presenter.
     */
    private GroupsFragment injectProfileView(GroupsFragment instance) {
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.preferencesProvider2.get());
      GroupActionsPresenterInjector.injectPresenter(instance, createProfileViewModel());
      return instance;
    }

    private GroupsPresenter createProfileViewModel() {
      return com.calrizo.calrizo.group.actions.PresenterFactory.providePresenter(profileModule, createProfilePresenter());
    }

    @Override
    public void inject(GroupsFragment chatMessageFragment) {
      injectProfileView(chatMessageFragment);
    }
  }

  @Override
  public com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule createGroupOverviewAdapter(GroupMembersPresenterModule module) {
    Preconditions.checkNotNull(module);
    return new GroupMembersComponentImpl(module);
  }

  /**
   * The group shown comes from the module. The GroupMembers source and AppSettings come from the
   * outer providers, so only the group differs between subcomponents.
   */
  private final class GroupMembersComponentImpl implements com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule {
    private final GroupMembersPresenterModule module;

    private GroupMembersFragment injectGroupMembersFragment(GroupMembersFragment fragment) {
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.preferencesProvider2.get());
      GroupPresenterInjector.injectPresenter(fragment, groupMembersPresenter());
      return fragment;
    }

    /**
     * Arguments are view, group, GroupMembers and AppSettings. Their types differ, so a change in
     * order shows up at compile time rather than at runtime.
     */
    private GroupMembersPresenterImpl groupMembersPresenterImpl() {
      return new GroupMembersPresenterImpl(GroupModule_ProvideViewFactory.provide(module),
          GroupModule_ProvideGroupFactory.provide(module),
          DaggerAppComponent.this.courseRepositoryProvider.get(), DaggerAppComponent.this.sessionProvider.get());
    }

    private GroupMembersInteractor groupMembersPresenter() {
      return GroupModule_ProvideInteractorFactory.provide(module, groupMembersPresenterImpl());
    }

    @Override
    public void inject(GroupMembersFragment fragment) {
      injectGroupMembersFragment(fragment);
    }

    private GroupMembersComponentImpl(GroupMembersPresenterModule module) {
      this.module = module;
    }
  }

  @Override
  public SectionListAttachListener createModuleCardPresenter(SectionListModule module) {
    Preconditions.checkNotNull(module);
    return new SectionListComponentImpl(module);
  }

  /**
   * This subcomponent, unlike the other two, takes its module from the caller. It wires only the
   * list presenter and touches no database, session or network provider.
   */
  private final class SectionListComponentImpl implements SectionListAttachListener {
    private final SectionListModule sectionListModule;

    private SectionListComponentImpl(SectionListModule sectionListModule) {

      this.sectionListModule = sectionListModule;
    }

    @Override
    public void onFragmentAttached(SectionListFragment fragment) {

      // Each attach builds a new presenter and view, and nothing is kept between calls.
      injectSectionListFragment(fragment);
    }

    private SectionListFragment injectSectionListFragment(
        SectionListFragment instance) {
      ActivityMembersInjector.injectActivity(
          instance, preferencesProvider2.get());
      // The view wraps the presenter from sectionListPresenter(), which is a new one on
      // every call.
      SectionListFragmentInjector.injectPresenter(instance, sectionListView());
      return instance;
    }

    /**
     * The view is typed as Object here and passed straight to injectPresenter.
     */
    private Object sectionListView() {
      return ProvideViewFactory.provideView(
          sectionListModule, sectionListPresenter());
    }

    private SectionListPresenterImpl sectionListPresenter() {
      return SectionListPresenterFactory.create(
          ProvideCallbacksFactory.provideCallbacks(sectionListModule),
          ProvideModuleFactory.provideModule(sectionListModule),
          ProvideSectionIdFactory.provideSectionId(sectionListModule));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent createEventDetailsPresenter(com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new EventDetailsInjector(module);
  }

  private final class EventDetailsInjector implements com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent {
    private final com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module;

    private EventDetailsInjector(com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module) {
      this.module = module;
    }

    private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
      // The three base-activity members are set before the presenter. Building the presenter
      // reads none of them, so this order is not relied on inside this method.
      com.calrizo.calrizo.base.BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.sessionProvider.get());
      com.calrizo.calrizo.base.BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.preferencesProvider2.get());
      // The repository slot receives the ProfileApi supplied by preferencesProvider.
      com.calrizo.calrizo.base.BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.preferencesProvider.get());
      com.calrizo.calrizo.ui.module.eventdetails.EventDetailsInjector.injectPresenter(instance, createEventDetailsHelper());
      return instance;
    }

    @Override
    public void inject(EventDetailsActivity activity) {
      injectEventDetailsActivity(activity);
    }


    private com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenter createEventDetailsHelper() {
      return com.calrizo.calrizo.ui.module.eventdetails.ProvidePresenterFactory.providePresenter(this.module, createEventDetailsPresenter());
    }

    private com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenterImpl createEventDetailsPresenter() {
      // View, event and global calendar all come from the activity module. This presenter
      // takes no shared binding from the outer component.
      return com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenterFactory.create(com.calrizo.calrizo.ui.module.eventdetails.ProvideViewFactory.provideView(this.module), com.calrizo.calrizo.ui.module.eventdetails.ProvideEventFactory.provideEvent(this.module), com.calrizo.calrizo.ui.module.eventdetails.ProvideGlobalCalendarFactory.provideGlobalCalendar(this.module));
    }
  }

  @Override
  public PdfActivityComponent plus(PdfActivityModule module) {
    Preconditions.checkNotNull(module);
    return new PdfActivityInjector(module);
  }

  private final class PdfActivityInjector implements com.calrizo.calrizo.ui.pspdfkit.PdfActivityComponent {
    private final com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule module;

    private PdfActivityInjector(com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule module) {
      this.module = module;
    }

    /**
     * The presenter is the only member this injector sets on the activity.
     */
    private CalriZoPdfActivity injectPdfActivity(CalriZoPdfActivity instance) {
      com.calrizo.calrizo.ui.pspdfkit.PdfActivityInjector.injectPresenter(instance, createPdfHandler());
      return instance;
    }

    @Override
    public void inject(CalriZoPdfActivity context) {
      injectPdfActivity(context);
    }

    private com.calrizo.calrizo.ui.pspdfkit.PdfPresenter createPdfHandler() {
      // The module's providePresenter receives a freshly built PdfPresenterImpl. Each inject
      // therefore gets its own presenter graph.
      return com.calrizo.calrizo.ui.pspdfkit.PdfPresenterFactory.providePresenter(this.module, createPdfPresenter());
    }

    private com.calrizo.calrizo.ui.pspdfkit.PdfPresenterImpl createPdfPresenter() {
      // Arguments are positional. View, module and file all come from the activity module,
      // and AppSettings is read from the shared provider at inject time.
      return com.calrizo.calrizo.ui.pspdfkit.PdfPresenterImplFactory.provideInstance(com.calrizo.calrizo.ui.pspdfkit.PdfViewFactory.provideView(this.module), com.calrizo.calrizo.ui.pspdfkit.PdfModuleFactory.provideModule(this.module), com.calrizo.calrizo.ui.pspdfkit.PdfFileFactory.provideFile(this.module), DaggerAppComponent.this.sessionProvider.get());
    }
  }

  @Override
  public GroupOverviewMembersInjector createGroupDetailsPresenter(GroupOverviewModule module) {
    Preconditions.checkNotNull(module);
    return new GroupOverviewActivityComponentImpl(module);
  }

  /**
   * Injects GroupOverviewActivity. The caller passes the GroupOverviewModule, and the
   * FileBadgeSyncModule is created per component instance.
   */
  private final class GroupOverviewActivityComponentImpl implements GroupOverviewMembersInjector {
    private final GroupOverviewModule groupOverviewActivityModule;

    private final FileBadgeSyncModule groupOverviewFileModule;

    private GroupOverviewActivityComponentImpl(
        GroupOverviewModule groupOverviewActivityModuleParam) {
      this.groupOverviewActivityModule = groupOverviewActivityModuleParam;

      this.groupOverviewFileModule = new FileBadgeSyncModule();
    }

    /**
     * A new receiver over a new BroadcastManager on every call.
     */
    private FileBadgeSyncReceiver createGroupOverviewActivityPresenter() {
      FileBadgeSyncReceiver fileBadgeSyncReceiverInstance = FileBadgeSyncReceiver_Factory.newInstance(createGroupOverviewActivityContext());
      return fileBadgeSyncReceiverInstance;
    }

    /**
     * Navigator, folder and group come from the activity module. The interactor is built fresh
     * from the badge sync module.
     */
    private GroupOverviewPresenterImpl createGroupOverviewActivityRouter() {
      GroupOverviewPresenterImpl groupOverviewPresenterImplInstance = GroupOverviewPresenterImplFactory.create(ActivityFactory.provideNavigator(groupOverviewActivityModule), FolderFactory.provideFolder(groupOverviewActivityModule), GroupFactory.provideGroup(groupOverviewActivityModule), createGroupOverviewFileStore());

      return groupOverviewPresenterImplInstance;
    }

    /**
     * The base activity gets settings, auth session and preferences repository before the
     * presenter, so all three are in place before any presenter exists for it.
     */
    private GroupOverviewActivity injectGroupOverviewActivity(GroupOverviewActivity instance) {
      BaseActivityInjector.injectSettings(instance, sessionProvider.get());
      BaseActivityInjector.injectAuthManager(instance, (AuthSession) preferencesProvider2.get());
      BaseActivityInjector.injectRepository(instance, preferencesProvider.get());

      com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenterInjector.injectPresenter(instance, createGroupOverviewActivityViewModel());

      return instance;
    }

    private GroupOverviewPresenter createGroupOverviewActivityViewModel() {
      return GroupOverviewViewFactory.providePresenter(groupOverviewActivityModule, createGroupOverviewActivityRouter());
    }

    /**
     * Returns the interactor bound by FileBadgeSyncModule, not a file store.
     */
    private GroupOverviewInteractor createGroupOverviewFileStore() {
      return FileBadgeSyncModule_BindFactory.bindSyncController(groupOverviewFileModule, createGroupOverviewActivityPresenter());
    }

    /**
     * Wraps the application context taken from the app-level provider at call time.
     */
    private BroadcastManager createGroupOverviewActivityContext() {
      return new BroadcastManager(DaggerAppComponent.this.contextProvider.get());
    }

    @Override
    public void injectMembers(GroupOverviewActivity activity) {
      injectGroupOverviewActivity(activity);
    }
  }

  @Override
  public ChooseModuleInjector createImportFileDialogPresenter(ChooseModuleModule module) {
    Preconditions.checkNotNull(module);
    return new ImportFileSelectInjector(module);
  }

  /**
   * This injector holds no TypeBridge or FileModule and performs no database lookups. From the
   * outer component it reads only the AuthSession and AppSettings.
   */
  private final class ImportFileSelectInjector implements ChooseModuleInjector {
    private final ChooseModuleModule module;

    private ImportFileSelectInjector(ChooseModuleModule module) {
      this.module = module;
    }

    private ChooseModuleFragment injectChooseModuleFragment(ChooseModuleFragment instance) {
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.preferencesProvider2.get());
      com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.PresenterInjector.injectPresenter(instance, chooseModulePresenter());
      return instance;
    }

    private ChooseModulePresenterImpl chooseModulePresenterImpl() {
      // The AuthSession is passed to this presenter as a constructor argument, not by member
      // injection. The positional order
      // of view, session, settings, mode and module id must match the constructor.
      return ChooseModulePresenterFactory.create(com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideViewFactory.provideView(module),
          DaggerAppComponent.this.preferencesProvider2.get(),
          DaggerAppComponent.this.sessionProvider.get(),
          com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideModeFactory.provideMode(module),
          com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideModuleIdFactory.provideModuleId(module));
    }

    private ChooseModulePresenter chooseModulePresenter() {
      return com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvidePresenterFactory.providePresenter(module, chooseModulePresenterImpl());
    }

    @Override
    public void inject(ChooseModuleFragment view) {
      injectChooseModuleFragment(view);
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

    private FilterControllerModule filterControllerModule;

    private GroupRepositoryModule groupRepositoryModule;

    private GroupMembersModule groupMembersModule;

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
      if (filterControllerModule == null) {
        this.filterControllerModule = new FilterControllerModule();
      }
      if (groupRepositoryModule == null) {
        this.groupRepositoryModule = new GroupRepositoryModule();
      }
      if (groupMembersModule == null) {
        this.groupMembersModule = new GroupMembersModule();
      }
      // The order of these arguments must match the DaggerAppComponent constructor's parameter
      // list. Every module has a distinct type, so a misplaced argument fails to compile instead
      // of wiring the wrong module.
      return new DaggerAppComponent(appContextModule, networkModule, settingsModule, profileApiModule,
          tenantSetupModule, filterControllerModule, groupRepositoryModule, groupMembersModule);
    }

    private Builder() {
    }
  }
}
