/*
 * Assembles the app's object graph. initialize creates the app-wide providers once. Each create…,
 * plus… or similar method then returns a small injector that, when inject is called, fills one
 * screen, fragment or background service with a newly built presenter or worker wired to those
 * providers. Providers wrapped in DoubleCheck hand out one shared instance: context, HTTP client,
 * API services, session, settings, filter controller, loading state and conversation tracker. The
 * presenters, repositories and BroadcastManager objects built inside the injectors are made again
 * on each call. The HTTP client, token authenticator, refresh-token API and session depend on each
 * other, so initialize closes that loop through DelegateFactory placeholders, and no provider may
 * be read until the constructor has returned. Builder supplies a default instance for each of its
 * eight modules before construction, and create() is the shortcut for that.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.ui.chat.webview.ChatWebViewComponent;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl_Factory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenterImpl_Injector;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideUserIdFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideBasicExtraFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideConversationTypeFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvideConversationIdFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment_Injector;
import com.calrizo.calrizo.ui.chat.webview.ChatWebPresenter;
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
import com.calrizo.calrizo.fcm.MyFirebaseMessagingService;
import com.calrizo.calrizo.fcm.MyFirebaseMessagingServiceInjector;
import com.calrizo.calrizo.fcm.MyFirebaseMessagingServiceSubcomponent;
import com.calrizo.calrizo.ui.loginapp.LoginFragmentListener;
import com.calrizo.calrizo.ui.loginapp.LoginPresenter;
import com.calrizo.calrizo.ui.loginapp.LoginPresenterFactory;
import com.calrizo.calrizo.ui.loginapp.LoginPresenterImpl;
import com.calrizo.calrizo.ui.loginapp.LoginPresenterProvider;
import com.calrizo.calrizo.ui.loginapp.LoginViewProvider;
import com.calrizo.calrizo.ui.loginapp.LoginWebFragment;
import com.calrizo.calrizo.ui.loginapp.LoginWebFragmentInjector;
import com.calrizo.calrizo.ui.loginapp.LoginWebModule;
import com.calrizo.calrizo.ui.loginapp.TenantSubdomainProvider;
import com.calrizo.calrizo.api.ApiPresenterInjector;
import com.calrizo.calrizo.domain.account.session.LogoutService;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTrackerImpl;
import com.calrizo.calrizo.tenant2.TenantRepository;
import com.calrizo.calrizo.tenant2.TenantRepositoryImpl;
import com.calrizo.calrizo.tenant2.TenantRepositoryModule;
import com.calrizo.calrizo.tenant2.TenantRepositoryProvider;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.calrizo.ui.tenant.TenantInjector;
import com.calrizo.calrizo.ui.tenant.TenantMembersInjector;
import com.calrizo.calrizo.ui.tenant.TenantModule;
import com.calrizo.calrizo.ui.tenant.TenantPresenter;
import com.calrizo.calrizo.ui.tenant.TenantPresenter2;
import com.calrizo.calrizo.ui.tenant.TenantPresenterFactory;
import com.calrizo.calrizo.ui.tenant.TenantPresenterFactory2;
import com.calrizo.calrizo.ui.tenant.TenantViewFactory;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.config.ConfigActivityInjector;
import com.calrizo.calrizo.ui.config.ConfigInjector;
import com.calrizo.calrizo.ui.config.ConfigModule;
import com.calrizo.calrizo.ui.config.ConfigPresenter;
import com.calrizo.calrizo.ui.config.ConfigPresenterFactory;
import com.calrizo.calrizo.ui.config.ConfigPresenterImpl;
import com.calrizo.calrizo.ui.config.ConfigViewFactory;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements every AppComponent method by wiring factories together. The non-final provider fields
 * below are written only by initialize. The nested injector classes and lambdas read them through
 * the enclosing instance, so every screen built from one component sees the same cached
 * singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every factory that asks for a Context gets the one instance that
   * AppContextModule produced on first use. It feeds BroadcastManager, LocalBroadcaster and every
   * getFilesDir() call below.
   */
  private Provider<Context> contextProvider;
  /**
   * Assigned inline while the OkHttpClient provider is built. It is not wrapped in DoubleCheck,
   * but the client that receives it is cached, so the authenticator it holds is fixed once the
   * client exists.
   */
  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
  /**
   * The single HTTP client of the component. Every Retrofit-based service below is built on it, so
   * they all share its connection pool and its token authenticator.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit.Builder> retrofitProvider;
  /**
   * Starts as an empty DelegateFactory and only gets its real provider at the end of the network
   * set-up in initialize. The authenticator captures this placeholder object, not the later
   * delegate.
   */
  private Provider<RefreshTokenApi> refreshTokenApiProvider;
  /**
   * The network profile service, not the ProfileApi of the userprofile package. profileApiProvider
   * wraps this one, and the dashboard and edit-profile screens also build ProfileRepository from
   * it directly.
   */
  private Provider<com.calrizo.calrizo.profile.api.ProfileApi> profileServiceProvider;
  /**
   * Settings backed by SharedPreferences through SharedPreferencesAppSettingsFactory, cached so
   * that writes made by one screen are seen by all others through the same object.
   */
  private Provider<AppSettings> appSettingsProvider;
  /**
   * The userprofile ProfileApi, injected into the repository slot of every BaseActivity subclass
   * that this component injects.
   */
  private Provider<ProfileApi> profileApiProvider;
  /**
   * A DelegateFactory placeholder whose delegate is a cached session. Because the placeholder
   * object never changes, providers created before or after setDelegate all end up reaching the
   * same AuthSession.
   */
  private Provider<AuthSession> authSessionProvider;
  /**
   * Not wrapped in DoubleCheck, so the component keeps no single checker. Each get() goes back to
   * NetworkStateCheckerFactory, and every API object and folder-state binding asks for its own.
   */
  private Provider<NetworkStateChecker> networkStateCheckerProvider;
  /**
   * The main Retrofit service. It is cached, and it is passed both to the session factory and, as
   * the "session" member, to every BaseApiPresenter.
   */
  private Provider<CalriZoApi> calriZoApiProvider;
  /**
   * Built with the session provider as well as Retrofit, because its base URL depends on the
   * session.
   */
  private Provider<EduSearchApi> eduSearchApiProvider;
  private Provider<TokenApi> tokenApiProvider;
  private Provider<PasswordChangeApi> passwordChangeApiProvider;
  private Provider<TenantService> tenantServiceProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<FilterController> filterControllerProvider;
  /**
   * Unscoped: every add-members, group-actions, group-members and file-list presenter receives
   * whatever GroupMembersImplFactory produces on that get() call.
   */
  private Provider<GroupMembers> groupMembersProvider;
  /**
   * Like the other three Realm-backed group stores below, this one is unscoped.
   */
  private Provider<GroupUserIdDeleter> groupUserIdDeleterProvider;
  private Provider<GroupSaver> groupSaverProvider;
  private Provider<GroupIdDeleter> groupIdDeleterProvider;
  /**
   * The group repository, unscoped and built over the four store providers plus the five network
   * members.
   */
  private Provider<GroupsApi> groupsApiProvider;
  private Provider<GroupUserSaver> groupUserSaverProvider;
  /**
   * Supplies the factory that DispatchingAndroidInjector looks up for MyFirebaseMessagingService.
   * Each get() returns a new factory object.
   */
  private Provider<MyFirebaseMessagingServiceSubcomponent.Builder> myFirebaseMessagingServiceSubcomponentFactoryProvider;
  /**
   * One loading state for the module screens (module shell, overview and section pages).
   */
  private Provider<com.calrizo.calrizo.ui.module.loading.LoadingState> loadingStateProvider;

  /** Background services: service settings and the blocking file API. */
  private Provider<com.calrizo.calrizo.data.settings.ServiceSettings> bgServiceSettingsProvider;
  /**
   * Created with new and not wrapped in DoubleCheck. Whether get() returns a shared FileApiImpl is
   * therefore decided by FileApiFactory, not by this component.
   */
  private Provider<com.calrizo.calrizo.file.FileApiImpl> bgFileApiProvider;

  /**
   * Kept as a field, unlike the other modules. tenantSetupGateway() reads it on every call long
   * after initialize has returned, so it cannot live only as an initialize parameter.
   */
  private final TenantSetupModule tenantSetupModule;

  /**
   * Only Builder.build calls this constructor, and build has already replaced any null module with
   * a default. The module arguments are therefore never null here.
   */
  private DaggerAppComponent(AppContextModule appContextModule, NetworkModule networkModule,
      SettingsModule settingsModule, ProfileApiModule profileApiModule,
      TenantSetupModule tenantSetupModule, FilterControllerModule filterControllerModule,
      GroupRepositoryModule groupRepositoryModule, GroupMembersModule groupMembersModule) {
    // Stored before initialize runs, although initialize never reads it. Only the later
    // tenantSetupGateway() calls use it.
    this.tenantSetupModule = tenantSetupModule;
    // Sets up the provider fields from all modules
    initialize(appContextModule, networkModule, settingsModule, profileApiModule,
        filterControllerModule, groupRepositoryModule, groupMembersModule);
  }

  /**
   * Equivalent to building with no modules set. build() gives each of the eight modules its
   * default instance.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * A new DispatchingAndroidInjector is built on each call; its class map holds the
   * MyFirebaseMessagingService subcomponent, the one type injected through AndroidInjection.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // A new injector is built on every call, over a fresh one-entry class map. The empty second
    // map registers no injectors by class name, so only the class-keyed entry can match.
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
  }

  /**
   * The raw cast on the provider below needs these suppressions. The typed Provider of a
   * subcomponent builder is not assignable to Provider<AndroidInjector.Factory<?>>.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // The map has exactly one key. AndroidInjection for any other class finds no factory, and
    // DispatchingAndroidInjector rejects such a request instead of injecting nothing.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentFactoryProvider);
  }

  /**
   * Injects the tracker from a parent provider and the analytics tracker from the parent's
   * analyticsTracker(), which is called again on every inject.
   */
  private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceSubcomponent {
    /**
     * Members are set in this order: conversation tracker, then analytics tracker. The tracker
     * comes from conversationTrackerProvider, which is a field initializer and so already set
     * before the constructor body calls initialize.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      MyFirebaseMessagingServiceInjector.injectConversationTracker(service, DaggerAppComponent.this.conversationTrackerProvider.get());
      // analyticsTracker() builds a new AnalyticsTrackerImpl with its five network members on
      // every call. Each service instance injected here therefore gets its own tracker.
      MyFirebaseMessagingServiceInjector.injectAnalyticsTracker(service, DaggerAppComponent.this.analyticsTracker());
      return service;
    }

    /**
     * The single entry point that DispatchingAndroidInjector reaches. It injects in place and
     * drops the returned reference.
     */
    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * The service argument is not kept. Every dependency comes from the outer component at inject
     * time, so the constructor has nothing to store.
     */
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService service) {
    }
  }

  /**
   * Named Builder by the interface, but it works as a factory: create receives the service and
   * returns a ready subcomponent in one step.
   */
  private final class MyFirebaseMessagingServiceSubcomponentFactory implements MyFirebaseMessagingServiceSubcomponent.Builder {
    @Override
    public MyFirebaseMessagingServiceSubcomponent create(MyFirebaseMessagingService service) {
      // A null service fails here with NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(service);
      return new MyFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * The suppressions cover the raw DelegateFactory constructions and the raw Provider cast for
   * ServiceSettings below.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(AppContextModule appContextModuleParam, NetworkModule networkModuleParam,
      SettingsModule settingsModuleParam, ProfileApiModule profileApiModuleParam,
      FilterControllerModule filterControllerModuleParam,
      GroupRepositoryModule groupRepositoryModuleParam, GroupMembersModule groupMembersModuleParam) {
    // This must be first. Every other factory in the method takes contextProvider as an argument,
    // and Java passes the field's current value, so assigning it later would wire null into them.
    contextProvider = DoubleCheck.provider(ContextFactory.create(appContextModuleParam));
    // The checker reads connectivity through a ConnectivityCheckerFactory created over the cached
    // context. Neither provider is wrapped in DoubleCheck.
    networkStateCheckerProvider = NetworkStateCheckerFactory.create(networkModuleParam, ConnectivityCheckerFactory.create(contextProvider));
    // Retrofit, the API services, the token authenticator and the session depend on each other in
    // a loop. Retrofit needs the OkHttpClient, the client needs the TokenAuthenticator, the
    // authenticator needs RefreshTokenApi and AuthSession, and those need the API services built
    // from Retrofit. The loop is broken by handing out empty DelegateFactory placeholders first
    // and filling them in below. Calling get() on a placeholder before its delegate is set throws
    // IllegalStateException, so nothing in this method may call get().
    authSessionProvider = new DelegateFactory();
    // Second placeholder of the loop. Both placeholders must exist before the next line, because
    // TokenAuthenticatorFactory.create receives them as arguments.
    refreshTokenApiProvider = new DelegateFactory();
    // The assignment inside the argument list both stores tokenAuthenticatorProvider and hands it
    // to the client factory. The authenticator receives placeholders whose delegates are still
    // unset, which is harmless only because nothing reads them until requests are made.
    okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, tokenAuthenticatorProvider = TokenAuthenticatorFactory.create(contextProvider, refreshTokenApiProvider, authSessionProvider)));
    // One cached Retrofit.Builder is shared by every API service below; each service sets its base
    // URL on it before building (EduSearchApi only when the session has one).
    retrofitProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModuleParam, okHttpClientProvider));
    // calriZoApiProvider must be assigned before the session delegate is set two lines below.
    // AuthSessionFactory.create captures the field's value at that moment.
    calriZoApiProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, retrofitProvider));
    passwordChangeApiProvider = DoubleCheck.provider(AuthApiFactory.create(networkModuleParam, retrofitProvider));
    tokenApiProvider = DoubleCheck.provider(LoginApiFactory.create(networkModuleParam, retrofitProvider));
    // Fills the session placeholder. The real session is the SettingsModule editor binding wrapped
    // around AuthSessionFactory and cached. DelegateFactory accepts a delegate only once, so a
    // second setDelegate on this placeholder would throw.
    DelegateFactory.setDelegate(authSessionProvider, DoubleCheck.provider(SettingsEditorFactory.create(settingsModuleParam, AuthSessionFactory.create(contextProvider, calriZoApiProvider))));
    // This takes the session placeholder itself. It works whether the placeholder is filled
    // earlier or later, as long as get() is not called until initialize ends.
    eduSearchApiProvider = DoubleCheck.provider(LoginServiceFactory.create(networkModuleParam, retrofitProvider, authSessionProvider));
    // Closes the loop last. The refresh repository needs calriZoApiProvider, eduSearchApiProvider
    // and tokenApiProvider, and all three must already be assigned here or null would be captured
    // in their place.
    DelegateFactory.setDelegate(refreshTokenApiProvider, DoubleCheck.provider(RefreshTokenApiFactory.create(networkModuleParam,
        RefreshTokenRepositoryFactory.create(networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider))));
    // Settings are read through SettingsModule's binding over a SharedPreferences implementation
    // built from the cached context.
    appSettingsProvider = DoubleCheck.provider(AppSettingsProviderFactory.create(settingsModuleParam, SharedPreferencesAppSettingsFactory.create(contextProvider)));
    // The LoadingStateModule instance is created inline and used only for this binding.
    // DoubleCheck keeps the first LoadingState for the component's lifetime.
    loadingStateProvider = DoubleCheck.provider(com.calrizo.calrizo.ui.module.loading.LoadingStateProvider.create(new com.calrizo.calrizo.ui.module.loading.LoadingStateModule(), com.calrizo.calrizo.ui.module.loading.LoadingStateFactory.create()));
    // Cached, so the TenantRepository built inside it also exists once. Later configRepository()
    // calls build separate repositories from the same factory inputs.
    tenantServiceProvider = DoubleCheck.provider(TenantServiceFactory.create(networkModuleParam,
        TenantRepositoryFactory.create(appSettingsProvider, networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider)));
    // The user API. It is cached, and tenantSetupManager() and the edit-profile ProfileRepository
    // read it.
    userApiProvider = DoubleCheck.provider(UserApiFactory.create(networkModuleParam,
        UserApiImpl_Factory.create(networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider)));
    // Cached network profile service, built over the same five network members as the other API
    // presenters.
    profileServiceProvider = DoubleCheck.provider(ProfileApiFactory.create(networkModuleParam,
        com.calrizo.calrizo.profile.api.ProfileApiProvider.create(networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider)));
    // Wraps the profile service through ProfileFetcherProvider. It is cached as a separate object
    // from profileServiceProvider.
    profileApiProvider = DoubleCheck.provider(ProfileApiProvider.create(profileApiModuleParam, ProfileFetcherProvider.create(profileServiceProvider)));
    // One FilterController for the component, so the module list and its filter screen share the
    // filter state.
    filterControllerProvider = DoubleCheck.provider(FilterControllerProvidesFactory.create(filterControllerModuleParam, FilterControllerProvider.getInstance()));
    // The group stores are unscoped: each get() builds a new Realm-backed helper, so nothing holds
    // on to the Realm of a user who has logged out.
    groupSaverProvider = GroupsServiceProvider.create(groupRepositoryModuleParam, RealmGroupSaverProvider.getInstance());
    // The store provider names do not match the types they supply: this one yields GroupIdDeleter.
    // Each pairs a GroupRepositoryModule binding with a Realm factory from
    // RealmGroupIdDeleterProvider.
    groupIdDeleterProvider = GroupsApiProvider.create(groupRepositoryModuleParam, RealmGroupIdDeleterProvider.getInstance());
    groupUserIdDeleterProvider = GroupUserApiProvider.create(groupRepositoryModuleParam, RealmGroupUserIdDeleterProvider.getInstance());
    groupUserSaverProvider = GroupsHelperProvider.create(groupRepositoryModuleParam, RealmGroupUserSaverProvider.getInstance());
    // The repository factory receives the four store providers, not store instances. That leaves
    // it to the repository to decide when each Realm-backed store is obtained.
    groupsApiProvider = GroupRepositoryProvider.create(groupRepositoryModuleParam, GroupRepositoryImplFactory.create(groupSaverProvider, groupIdDeleterProvider,
        groupUserIdDeleterProvider, groupUserSaverProvider, networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider));
    // GroupCacheProvider is built inline and used only here. GroupMembers also receives the
    // session and settings providers for its own reads.
    groupMembersProvider = GroupMembersModuleFactory.create(groupMembersModuleParam, GroupMembersImplFactory.create(groupsApiProvider,
        GroupCacheProvider.create(groupRepositoryModuleParam, GroupUsersCleanerProvider.getInstance()), authSessionProvider, appSettingsProvider));
    // The raw cast adapts ServiceSettingsImplFactory to the Provider type that
    // ServiceSettingsFactory.create expects. The cached result is shared by every file-sync
    // receiver and controller below.
    bgServiceSettingsProvider = DoubleCheck.provider(com.calrizo.calrizo.data.settings.ServiceSettingsFactory.create(settingsModuleParam,
        (Provider) com.calrizo.calrizo.data.settings.ServiceSettingsImplFactory.create(contextProvider)));
    // FileApiFactory receives the same five providers that every BaseApiPresenter is given.
    bgFileApiProvider = new com.calrizo.calrizo.file.FileApiFactory(networkStateCheckerProvider, calriZoApiProvider, eduSearchApiProvider, tokenApiProvider, authSessionProvider);
    // An anonymous Provider rather than a cached one. Each lookup in the injector map gets a new
    // factory, and that factory keeps no state.
    myFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<MyFirebaseMessagingServiceSubcomponent.Builder>() {
      @Override
      public MyFirebaseMessagingServiceSubcomponent.Builder get() {
        return new MyFirebaseMessagingServiceSubcomponentFactory();
      }
    };
  }

  /**
   * Built on every call over a new TenantSetupManager, so the login and reset-password presenters
   * each get their own gateway.
   */
  private TenantSetupGateway tenantSetupGateway() {
    return TenantSetupProvider.provideTenantSetup(tenantSetupModule, tenantSetupManager());
  }

  /**
   * The arguments must stay in the TenantSetupManager constructor's order: refresh-token API,
   * tenant service, user API, session, settings.
   */
  private TenantSetupManager tenantSetupManager() {
    return new TenantSetupManager(refreshTokenApiProvider.get(), tenantServiceProvider.get(), userApiProvider.get(), authSessionProvider.get(), appSettingsProvider.get());
  }

  /**
   * The session is injected first, then a new dispatching injector is built for this
   * application object. A second call to this method replaces both fields.
   */
  private CalriZoEduApp injectCalriZoEduApp(CalriZoEduApp app) {
    // The session goes in first. If the application reads it while the dispatching injector is
    // being set, it is already there.
    CalriZoEduAppInjector.injectRepository(app, authSessionProvider.get());
    // Calls dispatchingAndroidInjectorOfObject(), which builds a new injector; the application
    // object keeps whichever one was set last.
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

  @Override
  public SplashInjector createSplashPresenter(SplashModule module) {
    // Every factory method of the component checks its module this way. A null module fails at
    // creation with NullPointerException instead of later inside a provide call.
    Preconditions.checkNotNull(module);
    // The subcomponent keeps only the module. The presenter graph is built when inject is called,
    // not here.
    return new SplashActivitySubcomponentImpl(module);
  }

  @Override
  public ResetPasswordComponent createResetPasswordPresenter(ResetPasswordModule module) {
    Preconditions.checkNotNull(module);
    // Same pattern: the module is stored, and each inject call builds a new presenter graph.
    return new ResetPasswordActivitySubcomponentImpl(module);
  }

  @Override
  public TenantInjector createTenantSelector(TenantModule module) {
    Preconditions.checkNotNull(module);
    // TenantInjectorImpl also creates its own TenantRepositoryModule, which the caller never
    // supplies.
    return new TenantInjectorImpl(module);
  }

  @Override
  public ConfigInjector createConfigPresenter(ConfigModule module) {
    Preconditions.checkNotNull(module);
    // Returns the config injector; each inject builds a new repository through configRepository().
    return new ConfigComponentImpl(module);
  }

  /**
   * A new tracker per call. Its network members are set after construction, like every
   * BaseApiPresenter's.
   */
  private AnalyticsTracker analyticsTracker() {
    // Built with new and filled member by member, in the same five-setter order that injectApi
    // uses.
    AnalyticsTrackerImpl instance = new AnalyticsTrackerImpl();
    ApiPresenterInjector.setConnectivityChecker(instance, networkStateCheckerProvider.get());
    ApiPresenterInjector.setSession(instance, calriZoApiProvider.get());
    ApiPresenterInjector.setUserStore(instance, eduSearchApiProvider.get());
    ApiPresenterInjector.setCache(instance, tokenApiProvider.get());
    ApiPresenterInjector.setPreferences(instance, authSessionProvider.get());
    return instance;
  }

  /**
   * The config screen reads the stored tenant and the features through a new TenantRepository.
   */
  private com.calrizo.calrizo.g.g.tenant.TenantRepository configRepository() {
    // Creates a new factory and immediately calls get(). The component keeps neither, so each
    // config screen gets its own repository over the shared providers.
    return TenantRepositoryFactory.create(appSettingsProvider, networkStateCheckerProvider, calriZoApiProvider,
        eduSearchApiProvider, tokenApiProvider, authSessionProvider).get();
  }

    /**
     * Builds the tenant-selection graph. The presenter combines the tenant2 repository, session,
     * settings, logout service, network checker and a new analytics tracker.
     */
    private final class TenantInjectorImpl implements TenantInjector {
        /**
         * Created by this injector's constructor, not passed in, so the same module instance is
         * used for every presenter this injector builds.
         */
        private final TenantRepositoryModule repositoryModule;

        private final TenantModule module;

        /**
         * A new LogoutService per presenter; it takes no dependencies.
         */
        private LogoutService createLogoutService() {
            return new LogoutService();
        }

        private TenantRepository createTenantRepository() {
            // The tenant2 repository binding, wrapped by the module around a new
            // TenantRepositoryImpl.
            return TenantRepositoryProvider.provideTenantRepository(repositoryModule,
                    createTenantRepositoryImpl());
        }

        private TenantRepositoryImpl createTenantRepositoryImpl() {
            // The tenant2 factory is fully qualified because g.g.tenant.TenantRepositoryFactory is
            // the imported one. Both are in use in this file.
            return com.calrizo.calrizo.tenant2.TenantRepositoryFactory.newInstance(tenantServiceProvider.get());
        }

        private TenantPresenter2 createTenantPresenterImpl() {
            // Argument order for TenantPresenterFactory2.create: view, repository, session,
            // settings, logout service, network checker, analytics tracker.
            return TenantPresenterFactory2.create(TenantViewFactory.getView(module),
                    createTenantRepository(),
                    authSessionProvider.get(),
                    appSettingsProvider.get(),
                    createLogoutService(),
                    networkStateCheckerProvider.get(),
                    DaggerAppComponent.this.analyticsTracker());
        }

        /**
         * The three base-activity members go first, then the presenter, then the API service. The
         * presenter is built at the moment it is injected, so every injection creates a new one.
         */
        private TenantActivity injectTenantMembers(TenantActivity instance) {
            BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
            BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
            BaseActivityInjector.injectRepository(instance, profileApiProvider.get());
            TenantMembersInjector.setPresenter(instance, createTenantPresenter());
            TenantMembersInjector.setApiService(instance, calriZoApiProvider.get());
            return instance;
        }

        private TenantPresenter createTenantPresenter() {
            // The module's providePresenter receives the concrete TenantPresenter2 and returns it
            // as the TenantPresenter interface the activity stores.
            return TenantPresenterFactory.providePresenter(module,
                    createTenantPresenterImpl());
        }

        private TenantInjectorImpl(TenantModule module) {

            this.module = module;

            // One TenantRepositoryModule per injector; it has no constructor arguments.
            this.repositoryModule = new TenantRepositoryModule();
        }

        @Override
        public void injectTenantActivity(TenantActivity instance) {
            // Performs member injection in place; the returned activity is discarded.
            injectTenantMembers(instance);
        }
    }

  /**
   * ConfigViewFactory and ConfigPresenterFactory both read from the module.
   */
  private final class ConfigComponentImpl implements ConfigInjector {
    /**
     * The only per-screen input. It supplies the view, and it also supplies the presenter binding
     * used below.
     */
    private final ConfigModule module;

    private ConfigPresenterImpl configPresenterImpl() {
      // A new ConfigPresenterImpl on each call, over the module's view and a new repository from
      // the outer configRepository().
      return new ConfigPresenterImpl(ConfigViewFactory.provideView(module), DaggerAppComponent.this.configRepository());
    }

    private ConfigActivity injectConfigActivity(ConfigActivity activity) {
      // Settings, auth manager and repository are injected in the same order for every
      // BaseActivity in this component.
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      ConfigActivityInjector.injectPresenter(activity, configPresenter());
      return activity;
    }

    private ConfigPresenter configPresenter() {
      // The module binds the implementation to the ConfigPresenter interface.
      return ConfigPresenterFactory.providePresenter(module, configPresenterImpl());
    }

    @Override
    public void inject(ConfigActivity activity) {
      injectConfigActivity(activity);
    }

    private ConfigComponentImpl(ConfigModule module) {
      this.module = module;
    }
  }

  @Override
  public LoginFragmentListener createLoginPresenter(LoginWebModule module) {
    Preconditions.checkNotNull(module);
    // The injector keeps the module so that each inject call can read the subdomain and view from
    // it.
    return new LoginInjector(module);
  }

  /**
   * The login presenter combines the view and tenant subdomain taken from the module with the
   * tenant set-up gateway, a logout service and the analytics tracker of the outer component. It
   * asks for all of them again on every inject call.
   */
  private final class LoginInjector implements LoginFragmentListener {
    private final LoginWebModule module;

    private LoginWebFragment injectLoginWebFragment(LoginWebFragment fragment) {
      // Fragments injected through ActivityMembersInjector get only the session. The settings and
      // profile members are given to activities alone.
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      LoginWebFragmentInjector.injectPresenter(fragment, loginPresenter());
      return fragment;
    }

    /**
     * Argument order matters to create: tenant subdomain, tenant set-up gateway, view, logout
     * service, analytics tracker.
     */
    private LoginPresenterImpl loginPresenterImpl() {
      // A new LogoutService and a new analytics tracker are made for each presenter, and
      // tenantSetupGateway() builds a new TenantSetupManager as well.
      return LoginPresenterFactory.create(TenantSubdomainProvider.provide(module),
          DaggerAppComponent.this.tenantSetupGateway(), LoginViewProvider.provide(module),
          new com.calrizo.calrizo.domain.account.session.LogoutService(), DaggerAppComponent.this.analyticsTracker());
    }

    private LoginPresenter loginPresenter() {
      // The module binds the concrete presenter to the LoginPresenter interface the fragment
      // holds.
      return LoginPresenterProvider.provide(module, loginPresenterImpl());
    }

    @Override
    public void inject(LoginWebFragment fragment) {
      injectLoginWebFragment(fragment);
    }

    private LoginInjector(LoginWebModule module) {
      this.module = module;
    }
  }

  @Override
  public ProgressInjector createCommonViewPresenter(ProgressModule module) {
    Preconditions.checkNotNull(module);
    // The module is passed on but not kept; see the constructor below.
    return new CommonViewInjector(module);
  }

  private final class CommonViewInjector implements com.calrizo.calrizo.ui.common.views.progress.ProgressInjector {
    /**
     * The module argument is accepted and not stored, because the progress dialog needs nothing
     * from it.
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

    /**
     * The base-activity members are set first, then the presenter built for this call.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      ResetPasswordActivityInjector.injectPresenter(activity, getResetPasswordPresenter());
      return activity;
    }

    private ResetPasswordPresenter getResetPasswordPresenter() {
      // The module binds the concrete presenter to ResetPasswordPresenter.
      return PresenterFactory.providePresenter(resetPasswordModule, getResetPasswordPresenterImpl());
    }

    /**
     * Argument order matches the ResetPasswordPresenterImpl constructor: session, password API,
     * main API, tenant set-up gateway, view.
     */
    private ResetPasswordPresenterImpl getResetPasswordPresenterImpl() {
      return ResetPasswordPresenterFactory.createPresenter(DaggerAppComponent.this.authSessionProvider.get(),
          DaggerAppComponent.this.passwordChangeApiProvider.get(), DaggerAppComponent.this.calriZoApiProvider.get(),
          DaggerAppComponent.this.tenantSetupGateway(), ViewFactory.provideView(resetPasswordModule));
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    private ResetPasswordActivitySubcomponentImpl(ResetPasswordModule resetPasswordModuleParam) {
      // The module is the only per-screen input. Session, APIs and gateway come from the outer
      // component at inject time.
      this.resetPasswordModule = resetPasswordModuleParam;
    }
  }

  /**
   * Injects SplashActivity. Its presenter needs no network service, only the view, settings and
   * session.
   */
  private final class SplashActivitySubcomponentImpl implements SplashInjector {
    private final SplashModule splashModule;

    private SplashActivity injectSplashActivity(SplashActivity activity) {
      // The base-activity members come first, then a presenter built for this activity.
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      SplashMembersInjector.injectPresenter(activity, getSplashPresenter());
      return activity;
    }

    private SplashPresenter getSplashPresenter() {
      return SplashPresenterFactory.providePresenter(splashModule, getSplashPresenterImpl());
    }

    private SplashPresenterImpl getSplashPresenterImpl() {
      // The argument order of the constructor is view, then settings, then session.
      return new SplashPresenterImpl(SplashViewFactory.getView(splashModule),
          DaggerAppComponent.this.appSettingsProvider.get(),
          DaggerAppComponent.this.authSessionProvider.get());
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
    // A new injector per call, holding only the module.
    return new GroupListInjector(module);
  }

  private final class GroupListInjector implements GroupListMembersInjector {
    private final GroupListModule module;

    private GroupListPresenterImpl groupListPresenterImpl() {
      // The group-list presenter takes nothing from the outer component; view and module id both
      // come from the module.
      return GroupListPresenterImplFactory.create(GroupListViewFactory.provideView(module),
          GroupListModuleIdFactory.provideModuleId(module));
    }

    /**
     * The outer component supplies only the three base-activity members here.
     */
    private GroupListActivity injectGroupListActivity(GroupListActivity activity) {
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      GroupListPresenterInjector.injectPresenter(activity, groupListPresenter());
      return activity;
    }

    private GroupListPresenter groupListPresenter() {
      // The module binds the implementation to GroupListPresenter.
      return GroupListPresenterFactory.providePresenter(module, groupListPresenterImpl());
    }

    @Override
    public void injectMembers(GroupListActivity activity) {
      // This implements injectMembers rather than inject, matching GroupListMembersInjector.
      injectGroupListActivity(activity);
    }

    private GroupListInjector(GroupListModule module) {
      this.module = module;
    }
  }

  @Override
  public AddMembersFragmentInjectorContract createAddMembersComponent(AddMembersModule module) {
    Preconditions.checkNotNull(module);
    // ChatMessageComponentImpl is the add-members injector, despite its name.
    return new ChatMessageComponentImpl(module);
  }

  @Override
  public GroupsComponent createDataSource(GroupsModule module) {
    Preconditions.checkNotNull(module);
    // ProfileComponentImpl is the groups-fragment injector, despite its name.
    return new ProfileComponentImpl(module);
  }

  @Override
  public FilterModulesInjector createModuleListFilter(FilterModulesModule module) {
    Preconditions.checkNotNull(module);
    // Each filter screen gets a new injector holding only its module.
    return new FilterInjector(module);
  }

  /**
   * The FilterController comes from the outer provider and not from this module. Whether filter
   * fragments share filter state therefore depends on how initialize sets up filterControllerProvider.
   */
  private final class FilterInjector implements FilterModulesInjector {
    private final FilterModulesModule module;

    private FilterPresenterImpl filterPresenterImpl() {
      // The controller comes from a DoubleCheck provider, so every filter presenter and every
      // module-list presenter in one component share the same FilterController instance.
      return new FilterPresenterImpl(FilterViewFactory.provideView(module),
          DaggerAppComponent.this.filterControllerProvider.get());
    }

    private FilterModulesFragment injectFilterModulesFragment(FilterModulesFragment fragment) {
      // The session member first, then the presenter; the fragment gets nothing else.
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      FilterPresenterBinder.setPresenter(fragment, filterPresenter());
      return fragment;
    }

    private FilterPresenter filterPresenter() {
      // The module binds the implementation to FilterPresenter.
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
  public com.calrizo.calrizo.ui.dashboard.DashboardActivityMembersInjector createDashboardPresenter(
      com.calrizo.calrizo.ui.dashboard.DashboardModule module) {
    Preconditions.checkNotNull(module);
    // The dashboard injector keeps the module for its view and presenter bindings.
    return new DashboardInjector(module);
  }

  @Override
  public com.calrizo.calrizo.modulelist.ModuleListMembersInjector createRequestHandler(
      com.calrizo.calrizo.modulelist.ModuleListModule module) {
    Preconditions.checkNotNull(module);
    // Returns the module-list injector; its presenter graph is built when injectMembers runs.
    return new ModuleListInjector(module);
  }

  /**
   * Injects ModuleListFragment: the session, then a new presenter that pages GET modules-users,
   * caches the pages in Realm and shares the app's FilterController with the filter screen.
   */
  private final class ModuleListInjector implements com.calrizo.calrizo.modulelist.ModuleListMembersInjector {
    private final com.calrizo.calrizo.modulelist.ModuleListModule module;

    private ModuleListInjector(com.calrizo.calrizo.modulelist.ModuleListModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.modulelist.ModuleListPresenterImpl moduleListPresenterImpl() {
      // Arguments in order: view, session, settings, grade book, module service, cache, file
      // cleaner, filter controller. The ModuleService goes through injectApi for its network
      // members; ModuleCache and FileCleaner are new plain objects.
      com.calrizo.calrizo.modulelist.ModuleListPresenterImpl impl = com.calrizo.calrizo.modulelist.PresenterFactory.create(
          com.calrizo.calrizo.modulelist.ModuleListViewFactory.provideView(module),
          DaggerAppComponent.this.authSessionProvider.get(), DaggerAppComponent.this.appSettingsProvider.get(),
          DaggerAppComponent.this.gradeBookDataSource(),
          injectApi(new com.calrizo.calrizo.domain.sync.modules.list.ModuleService()),
          new com.calrizo.calrizo.domain.sync.modules.list.ModuleCache(),
          new com.calrizo.calrizo.domain.sync.modules.list.FileCleaner(),
          DaggerAppComponent.this.filterControllerProvider.get());
      // The session is also set as a member after construction, in addition to being a constructor
      // argument.
      com.calrizo.calrizo.modulelist.ModuleListPresenterInjector.injectSettings(impl, DaggerAppComponent.this.authSessionProvider.get());
      return impl;
    }

    @Override
    public void injectMembers(com.calrizo.calrizo.modulelist.ModuleListFragment fragment) {
      // The session member first. The presenter is built only after that, inside the
      // injectPresenter call.
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.modulelist.ModuleListFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.modulelist.ModuleListPresenterFactory.providePresenter(module, moduleListPresenterImpl()));
    }
  }

  /**
   * The inbox: a new presenter over a new conversations repository (chat API, unread store,
   * settings, session) per screen.
   */
  @Override
  public com.calrizo.calrizo.ui.chat.conversationlist.ConversationListComponent createChatListPresenter(
      com.calrizo.calrizo.ui.chat.conversationlist.ConversationListModule module) {
    Preconditions.checkNotNull(module);
    // The lambda captures the module. Every call builds a new presenter over a new conversations
    // repository, so two inbox fragments never share one.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragmentInjector.injectPresenter(fragment,
          new com.calrizo.calrizo.ui.chat.conversationlist.ConversationListPresenter(module.provideView(),
              conversationsRepository()));
    };
  }

  /**
   * A new repository on each call. It is built over a ChatApiImpl that injectApi fills, a new
   * ConversationStore, and the shared settings and session.
   */
  private com.calrizo.calrizo.chat.conversations.ConversationsRepository conversationsRepository() {
    // The repository is built as a ConversationsRepositoryImpl and then bound through the
    // ConversationsRepositoryBinding to the interface type.
    return com.calrizo.calrizo.chat.conversations.ConversationsRepositoryProvider.proxyBindRepository(
        new com.calrizo.calrizo.chat.conversations.ConversationsRepositoryBinding(),
        new com.calrizo.calrizo.chat.conversations.ConversationsRepositoryImpl(
            injectApi(new com.calrizo.calrizo.chat.ChatApiImpl(calriZoApiProvider.get())),
            new com.calrizo.calrizo.domain.storage.chat.ConversationStore(),
            appSettingsProvider.get(), authSessionProvider.get()));
  }

  /**
   * The participant picker that starts a conversation: a new presenter over a new conversations
   * repository per screen.
   */
  @Override
  public com.calrizo.calrizo.ui.chat.conversations.ConversationsComponent createChatRoomPresenter(
      com.calrizo.calrizo.ui.chat.conversations.ConversationsModule module) {
    Preconditions.checkNotNull(module);
    // The participant picker gets the same kind of new repository as the inbox, so unread and
    // conversation state stays in the stores, not in a shared repository object.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.chat.conversations.ConversationsFragmentPresenterInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.chat.conversations.ConversationsModule_ProvidePresenterFactory.providePresenter(module,
              new com.calrizo.calrizo.ui.chat.conversations.ConversationsPresenterImpl(
                  com.calrizo.calrizo.ui.chat.conversations.ConversationsModule_ProvideViewFactory.provideView(module),
                  conversationsRepository())));
    };
  }

  /**
   * Recent files: the base-activity members, then a presenter for the module and file the
   * activity was opened with.
   */
  @Override
  public com.calrizo.calrizo.ui.recentfiles.RecentFilesInjector createRecentFilesPresenter(
      com.calrizo.calrizo.ui.recentfiles.RecentFilesModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the activity. Base-activity members come first, then the
    // recent-files presenter.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      // The presenter reads view, module and file from the module, and nothing from the outer
      // component.
      com.calrizo.calrizo.ui.recentfiles.RecentFilesPresenterInjector.injectPresenter(activity,
          com.calrizo.calrizo.ui.recentfiles.RecentPresenterFactory.providePresenter(module,
              new com.calrizo.calrizo.ui.recentfiles.RecentFilesPresenterImpl(
                  com.calrizo.calrizo.ui.recentfiles.RecentViewFactory.provideView(module),
                  com.calrizo.calrizo.ui.recentfiles.RecentModuleFactory.provideModule(module),
                  com.calrizo.calrizo.ui.recentfiles.RecentFileFactory.provideFile(module))));
    };
  }

  /**
   * The calendar screen: the base-activity members, then its presenter.
   */
  @Override
  public com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarInjector createGlobalCalendarPresenter(
      com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule module) {
    Preconditions.checkNotNull(module);
    // Only the view comes from the module; the calendar presenter takes no services.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarPresenterInjector.setPresenter(activity,
          com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarPresenterFactory.create(module,
              com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarPresenterProvider.create(
                  com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarViewFactory.provideView(module))));
    };
  }

  /**
   * The office preview: the session, then its presenter.
   */
  @Override
  public com.calrizo.calrizo.ui.officeview.webpreview.OfficeInjector createOfficeViewPresenter(
      com.calrizo.calrizo.ui.officeview.webpreview.OfficeModule module) {
    Preconditions.checkNotNull(module);
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // The office presenter is created with no arguments and then bound through the module.
      com.calrizo.calrizo.ui.officeview.webpreview.OfficePresenterInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.officeview.webpreview.OfficePresenterFactory.providePresenterInstance(module,
              com.calrizo.calrizo.ui.officeview.webpreview.OfficePresenterProvider.create()));
    };
  }

  /**
   * One chat-notification tracker for the app: the push handler adds to it and the dashboard's
   * drawer badge observes its count.
   */
  private final Provider<com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker> conversationTrackerProvider =
      DoubleCheck.provider(com.calrizo.calrizo.ui.dashboard.notification.NotificationPresenterFactory.create(
          new com.calrizo.calrizo.ui.dashboard.notification.NotificationPresenterModule(),
          com.calrizo.calrizo.ui.dashboard.notification.NotificationPresenterProvider.create(
              com.calrizo.calrizo.domain.repository.notification.NotificationStore::new)));

  /**
   * Fills the five network members of an API class (session, settings, search API, token API,
   * connectivity), as the *_Factory classes of the API implementations do.
   */
  private <T extends com.calrizo.calrizo.api.BaseApiPresenter> T injectApi(T api) {
    // The network checker is not cached by DoubleCheck, so each API object gets its own. The other
    // four members are the component's cached instances.
    com.calrizo.calrizo.api.ApiPresenterInjector.setConnectivityChecker(api, networkStateCheckerProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setSession(api, calriZoApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setUserStore(api, eduSearchApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setCache(api, tokenApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setPreferences(api, authSessionProvider.get());
    // Returns the same object it was given, so calls can wrap a constructor inline, as in
    // injectApi(new X()).
    return api;
  }

  /**
   * Injects DashboardActivity: the base-activity members, then a new presenter over the profile,
   * tenant, translations and push-token sources, with the shared conversation tracker.
   */
  private final class DashboardInjector implements com.calrizo.calrizo.ui.dashboard.DashboardActivityMembersInjector {
    /**
     * Read by the view and presenter bindings. translationsRepository() never reads it, which is
     * why gradesTranslations() can build this class with a null module.
     */
    private final com.calrizo.calrizo.ui.dashboard.DashboardModule module;

    private DashboardInjector(com.calrizo.calrizo.ui.dashboard.DashboardModule module) {
      this.module = module;
    }

    /**
     * Builds a translations repository: a lookup over a Realm writer, plus a translations service
     * whose network members injectApi sets. A new graph is built on every call.
     */
    private com.calrizo.calrizo.translations.TranslationsRepository translationsRepository() {
      com.calrizo.calrizo.translations.lookup.TranslationLookup lookup =
          com.calrizo.calrizo.translations.lookup.TranslationLookupModule_ProvideTranslationLookupFactory.provideTranslationLookup(
              new com.calrizo.calrizo.translations.lookup.TranslationLookupModule(),
              com.calrizo.calrizo.translations.lookup.TranslationLookupImpl_Factory.newInstance(
                  com.calrizo.calrizo.translations.storage.TranslationsWriterModule_ProvideTranslationsWriterFactory.provideTranslationsWriter(
                      new com.calrizo.calrizo.translations.storage.TranslationsWriterModule(),
                      com.calrizo.calrizo.translations.storage.RealmTranslationsWriter_Factory.newInstance())));
      // The service implementation is filled by injectApi before the module binding wraps it.
      com.calrizo.calrizo.g.g.translations.TranslationsService service =
          com.calrizo.calrizo.g.g.translations.TranslationsModule_ProvideServiceFactory.provideService(
              new com.calrizo.calrizo.g.g.translations.TranslationsModule(),
              injectApi(com.calrizo.calrizo.g.g.translations.TranslationsServiceFactory.newTranslationsServiceImpl()));
      // TranslationsRepositoryImpl receives the service and the lookup, in that order.
      return com.calrizo.calrizo.translations.TranslationsRepositoryModule_ProvideTranslationsRepositoryFactory.provideTranslationsRepository(
          new com.calrizo.calrizo.translations.TranslationsRepositoryModule(),
          com.calrizo.calrizo.translations.TranslationsRepositoryImpl_Factory.newInstance(service, lookup));
    }

    private com.calrizo.calrizo.ui.dashboard.DashboardPresenterImpl dashboardPresenterImpl() {
      // Argument order: view, settings, broadcast manager, profile repository, mapper, session,
      // translations, tenant repository, analytics tracker, tenant service. The tenant service
      // appears twice, once wrapped in the domain TenantRepository and once directly.
      com.calrizo.calrizo.ui.dashboard.DashboardPresenterImpl impl =
          com.calrizo.calrizo.ui.dashboard.DashboardPresenterFactory2.create(
              com.calrizo.calrizo.ui.dashboard.DashboardViewFactory.provideView(module),
              DaggerAppComponent.this.appSettingsProvider.get(),
              new BroadcastManager(DaggerAppComponent.this.contextProvider.get()),
              new com.calrizo.calrizo.domain.repository.profile.ProfileRepository(DaggerAppComponent.this.profileServiceProvider.get()),
              new com.calrizo.calrizo.domain.repository.profile.ProfileMapper(),
              DaggerAppComponent.this.authSessionProvider.get(),
              translationsRepository(),
              new com.calrizo.calrizo.domain.repository.tenant.TenantRepository(DaggerAppComponent.this.tenantServiceProvider.get()),
              injectApi(new com.calrizo.calrizo.domain.repository.analytics.AnalyticsTrackerImpl()),
              DaggerAppComponent.this.tenantServiceProvider.get());
      // The shared conversation tracker is set after construction. The dashboard's badge and the
      // push service therefore observe the same tracker.
      com.calrizo.calrizo.ui.dashboard.DashboardViewInjector.injectView(impl, DaggerAppComponent.this.conversationTrackerProvider.get());
      return impl;
    }

    @Override
    public void injectMembers(com.calrizo.calrizo.ui.dashboard.DashboardActivity activity) {
      // Base-activity members first, then a presenter created by dashboardPresenterImpl() on this
      // call.
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.dashboard.DashboardActivityInjector.injectPresenter(activity,
          com.calrizo.calrizo.ui.dashboard.DashboardPresenterFactory.providePresenter(module, dashboardPresenterImpl()));
    }
  }

  @Override
  public VersionHistoryActivityMembersInjector createVersionHistoryPresenter(
      VersionHistoryModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new VersionHistoryInjector(module);
  }

  /**
   * Injects VersionHistoryActivity with a presenter over the module's view and file. No network
   * services are passed in.
   */
  private final class VersionHistoryInjector implements VersionHistoryActivityMembersInjector {
    private final VersionHistoryModule module;

    /**
     * Returns the presenter implementation, built from the view and
     * file the module provides.
     */
    private VersionHistoryPresenterImpl createVersionHistoryPresenterImpl() {
      return VersionHistoryPresenterFactory.newVersionHistoryPresenterImpl(VersionHistoryProvideViewFactory.provideView(module),
          VersionHistoryProvideFileFactory.provideFile(module));
    }

    private VersionHistoryPresenter createVersionHistoryPresenter() {
      // The module binds the implementation to VersionHistoryPresenter.
      return VersionHistoryProvidePresenterFactory.providePresenter(module,
          createVersionHistoryPresenterImpl());
    }

    private VersionHistoryActivity injectVersionHistoryActivity(
        VersionHistoryActivity instance) {
      // Base-activity members in the usual order, then the presenter.
      BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, profileApiProvider.get());
      VersionHistoryActivityInjector.injectPresenter(instance,
          createVersionHistoryPresenter());
      return instance;
    }

    private VersionHistoryInjector(VersionHistoryModule module) {

      this.module = module;
    }

    @Override
    public void inject(VersionHistoryActivity instance) {
      // Injects in place; the returned activity is unused.
      injectVersionHistoryActivity(instance);
    }
  }

  /**
   * Injects AddMembersFragment; the presenter works through the outer GroupMembers provider.
   */
  private final class ChatMessageComponentImpl implements AddMembersFragmentInjectorContract {
    private final AddMembersModule module;

    private ChatMessageComponentImpl(AddMembersModule module) {
      this.module = module;

    }

    private AddMembersPresenterImpl createAddMembersPresenterImpl() {
      // Arguments in order: view, GroupMembers, group. The group members come from an unscoped
      // provider, so each presenter gets what that provider yields on this call.
      return new AddMembersPresenterImpl(AddMembersModule_ProvideViewFactory.provideView(module), DaggerAppComponent.this.groupMembersProvider.get(), AddMembersModule_ProvideGroupFactory.provideGroup(module));
    }

    private AddMembersFragment injectAddMembersFragment(AddMembersFragment instance) {
      // The session member first, then the presenter.
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragmentInjector.injectPresenter(instance, createAddMembersPresenter());
      return instance;
    }

    private AddMembersPresenter createAddMembersPresenter() {
      // The module binds the implementation to AddMembersPresenter.
      return AddMembersModule_ProvidePresenterFactory.providePresenter(module, createAddMembersPresenterImpl());
    }

    @Override
    public void inject(AddMembersFragment fragment) {
      injectAddMembersFragment(fragment);
    }
  }

  /**
   * Injects GroupsFragment from a GroupsModule passed in by the caller.
   */
  private final class ProfileComponentImpl implements GroupsComponent {
    private final GroupsModule module;

    private ProfileComponentImpl(GroupsModule module) {
      this.module = module;

    }

    private GroupActionsPresenterImpl createGroupActionsPresenterImpl() {
      // Arguments in order: view, GroupMembers, group type, module id. Everything except
      // GroupMembers comes from the module.
      return GroupActionsPresenterImpl_Factory.newInstance(com.calrizo.calrizo.group.actions.ViewFactory.provideView(module), DaggerAppComponent.this.groupMembersProvider.get(), GroupTypeFactory.provideGroupType(module), ModuleIdFactory.provideModuleId(module));
    }

    private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
      // The session member first, then the presenter built on this call.
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.authSessionProvider.get());
      GroupActionsPresenterInjector.injectPresenter(instance, createGroupsPresenter());
      return instance;
    }

    private GroupsPresenter createGroupsPresenter() {
      // Uses the group.actions PresenterFactory, which is fully qualified because the
      // resetpassword PresenterFactory is the imported one.
      return com.calrizo.calrizo.group.actions.PresenterFactory.providePresenter(module, createGroupActionsPresenterImpl());
    }

    @Override
    public void inject(GroupsFragment fragment) {
      injectGroupsFragment(fragment);
    }
  }

  @Override
  public com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule createGroupOverviewAdapter(GroupMembersPresenterModule module) {
    Preconditions.checkNotNull(module);
    // The returned type is the fragment-level GroupMembersModule interface, not the group.members
    // GroupMembersModule that initialize takes.
    return new GroupMembersComponentImpl(module);
  }

  /**
   * Injects GroupMembersFragment with an interactor built from the module's view and group, the
   * shared GroupMembers and settings.
   */
  private final class GroupMembersComponentImpl implements com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule {
    private final GroupMembersPresenterModule module;

    private GroupMembersFragment injectGroupMembersFragment(GroupMembersFragment fragment) {
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      GroupPresenterInjector.injectPresenter(fragment, groupMembersPresenter());
      return fragment;
    }

    private GroupMembersPresenterImpl groupMembersPresenterImpl() {
      // Arguments in order: view, group, group members, settings.
      return new GroupMembersPresenterImpl(GroupModule_ProvideViewFactory.provide(module),
          GroupModule_ProvideGroupFactory.provide(module),
          DaggerAppComponent.this.groupMembersProvider.get(), DaggerAppComponent.this.appSettingsProvider.get());
    }

    private GroupMembersInteractor groupMembersPresenter() {
      // The module binds the presenter to the GroupMembersInteractor type that the fragment
      // stores.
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
   * Injects SectionListFragment. Its presenter takes only callbacks, module and section id from
   * the SectionListModule.
   */
  private final class SectionListComponentImpl implements SectionListAttachListener {
    private final SectionListModule sectionListModule;

    private SectionListComponentImpl(SectionListModule sectionListModule) {

      this.sectionListModule = sectionListModule;
    }

    /**
     * The attach callback is the entry point: the fragment reports its attachment and gets
     * injected at that moment.
     */
    @Override
    public void onFragmentAttached(SectionListFragment fragment) {

      injectSectionListFragment(fragment);
    }

    private SectionListFragment injectSectionListFragment(
        SectionListFragment instance) {
      ActivityMembersInjector.injectActivity(
          instance, authSessionProvider.get());
      // What the fragment receives as its presenter is the object that ProvideViewFactory returns
      // after wrapping the presenter, typed here only as Object.
      SectionListFragmentInjector.injectPresenter(instance, sectionListView());
      return instance;
    }

    private Object sectionListView() {
      // The presenter is built first and then passed into the module's view binding.
      return ProvideViewFactory.provideView(
          sectionListModule, sectionListPresenter());
    }

    private SectionListPresenterImpl sectionListPresenter() {
      // No service from the outer component is used, so the section list works without network
      // objects.
      return SectionListPresenterFactory.create(
          ProvideCallbacksFactory.provideCallbacks(sectionListModule),
          ProvideModuleFactory.provideModule(sectionListModule),
          ProvideSectionIdFactory.provideSectionId(sectionListModule));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent createEventDetailsPresenter(com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new EventDetailsInjector(module);
  }

  private final class EventDetailsInjector implements com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent {
    private final com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module;

    private EventDetailsInjector(com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule module) {
      this.module = module;
    }

    private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
      // Base-activity members first, in the same order as the other activities.
      com.calrizo.calrizo.base.BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      com.calrizo.calrizo.base.BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      // The repository slot receives the ProfileApi supplied by profileApiProvider.
      com.calrizo.calrizo.base.BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      // createEventDetailsHelper() returns the bound presenter, not a helper type.
      com.calrizo.calrizo.ui.module.eventdetails.EventDetailsInjector.injectPresenter(instance, createEventDetailsHelper());
      return instance;
    }

    @Override
    public void inject(EventDetailsActivity activity) {
      injectEventDetailsActivity(activity);
    }


    private com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenter createEventDetailsHelper() {
      // The module binds the concrete presenter to EventDetailsPresenter.
      return com.calrizo.calrizo.ui.module.eventdetails.ProvidePresenterFactory.providePresenter(this.module, createEventDetailsPresenter());
    }

    private com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenterImpl createEventDetailsPresenter() {
      // Arguments in order: view, event, global-calendar flag; all three come from the module.
      return com.calrizo.calrizo.ui.module.eventdetails.EventDetailsPresenterFactory.create(com.calrizo.calrizo.ui.module.eventdetails.ProvideViewFactory.provideView(this.module), com.calrizo.calrizo.ui.module.eventdetails.ProvideEventFactory.provideEvent(this.module), com.calrizo.calrizo.ui.module.eventdetails.ProvideGlobalCalendarFactory.provideGlobalCalendar(this.module));
    }
  }

  @Override
  public PdfActivityComponent plus(PdfActivityModule module) {
    Preconditions.checkNotNull(module);
    // One of several overloads named plus; the argument type selects this one.
    return new PdfActivityInjector(module);
  }

  private final class PdfActivityInjector implements com.calrizo.calrizo.ui.pspdfkit.PdfActivityComponent {
    private final com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule module;

    private PdfActivityInjector(com.calrizo.calrizo.ui.pspdfkit.PdfActivityModule module) {
      this.module = module;
    }

    /**
     * Unlike the other activities, the PDF activity gets only a presenter here, with no settings,
     * session or profile members.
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
      // The module binds the concrete presenter to PdfPresenter.
      return com.calrizo.calrizo.ui.pspdfkit.PdfPresenterFactory.providePresenter(this.module, createPdfPresenter());
    }

    private com.calrizo.calrizo.ui.pspdfkit.PdfPresenterImpl createPdfPresenter() {
      // Arguments in order: view, module, file, settings. Only the settings come from the outer
      // component.
      return com.calrizo.calrizo.ui.pspdfkit.PdfPresenterImplFactory.provideInstance(com.calrizo.calrizo.ui.pspdfkit.PdfViewFactory.provideView(this.module), com.calrizo.calrizo.ui.pspdfkit.PdfModuleFactory.provideModule(this.module), com.calrizo.calrizo.ui.pspdfkit.PdfFileFactory.provideFile(this.module), DaggerAppComponent.this.appSettingsProvider.get());
    }
  }

  @Override
  public GroupOverviewMembersInjector createGroupDetailsPresenter(GroupOverviewModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call; it also creates its own FileBadgeSyncModule.
    return new GroupOverviewActivityComponentImpl(module);
  }

  private final class GroupOverviewActivityComponentImpl implements GroupOverviewMembersInjector {
    private final GroupOverviewModule groupOverviewActivityModule;

    private final FileBadgeSyncModule groupOverviewFileModule;

    private GroupOverviewActivityComponentImpl(
        GroupOverviewModule groupOverviewActivityModuleParam) {
      this.groupOverviewActivityModule = groupOverviewActivityModuleParam;

      // Created once per injector and reused by every interactor it builds.
      this.groupOverviewFileModule = new FileBadgeSyncModule();
    }

    private FileBadgeSyncReceiver createFileBadgeSyncReceiver() {
      // Each receiver gets a new BroadcastManager over the shared context.
      return FileBadgeSyncReceiver_Factory.newInstance(createBroadcastManager());
    }

    private GroupOverviewPresenterImpl createGroupOverviewPresenterImpl() {
      // Arguments in order: navigator, folder, group, interactor; the first three come from the
      // module.
      return GroupOverviewPresenterImplFactory.create(ActivityFactory.provideNavigator(groupOverviewActivityModule), FolderFactory.provideFolder(groupOverviewActivityModule), GroupFactory.provideGroup(groupOverviewActivityModule), createGroupOverviewInteractor());
    }

    private GroupOverviewActivity injectGroupOverviewActivity(GroupOverviewActivity instance) {
      // Base-activity members first, then the presenter.
      BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, profileApiProvider.get());

      com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenterInjector.injectPresenter(instance, createGroupOverviewPresenter());

      return instance;
    }

    private GroupOverviewPresenter createGroupOverviewPresenter() {
      // The presenter binding lives on GroupOverviewViewFactory even though it returns a
      // presenter.
      return GroupOverviewViewFactory.providePresenter(groupOverviewActivityModule, createGroupOverviewPresenterImpl());
    }

    /**
     * Returns the interactor bound by FileBadgeSyncModule.
     */
    private GroupOverviewInteractor createGroupOverviewInteractor() {
      // The file module binds a new FileBadgeSyncReceiver to the GroupOverviewInteractor type.
      return FileBadgeSyncModule_BindFactory.bindSyncController(groupOverviewFileModule, createFileBadgeSyncReceiver());
    }

    private BroadcastManager createBroadcastManager() {
      // A new BroadcastManager per call; it is used only by the receiver above.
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
    // A new injector per call for the import dialog's module picker.
    return new ImportFileSelectInjector(module);
  }

  private final class ImportFileSelectInjector implements ChooseModuleInjector {
    private final ChooseModuleModule module;

    private ImportFileSelectInjector(ChooseModuleModule module) {
      this.module = module;
    }

    private ChooseModuleFragment injectChooseModuleFragment(ChooseModuleFragment instance) {
      // The session member first, then the presenter.
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.PresenterInjector.injectPresenter(instance, chooseModulePresenter());
      return instance;
    }

    private ChooseModulePresenterImpl chooseModulePresenterImpl() {
      // The AuthSession is passed to this presenter as a constructor argument, not by member
      // injection. The positional order
      // of view, session, settings, mode and module id must match the constructor.
      return ChooseModulePresenterFactory.create(com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideViewFactory.provideView(module),
          DaggerAppComponent.this.authSessionProvider.get(),
          DaggerAppComponent.this.appSettingsProvider.get(),
          com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideModeFactory.provideMode(module),
          com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvideModuleIdFactory.provideModuleId(module));
    }

    private ChooseModulePresenter chooseModulePresenter() {
      // Uses the choosemodule ProvidePresenterFactory, fully qualified because other classes of
      // that name exist in the file.
      return com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ProvidePresenterFactory.providePresenter(module, chooseModulePresenterImpl());
    }

    @Override
    public void inject(ChooseModuleFragment view) {
      injectChooseModuleFragment(view);
    }
  }


  /** Gives a repository of the background services the session it reads its token from. */
  private <T extends com.calrizo.calrizo.domain.usecases.BaseRepository> T withSession(T repository) {
    // Sets the session on the repository and returns the same object, so it can wrap a constructor
    // call inline.
    com.calrizo.calrizo.domain.usecases.BaseRepositoryInjector.injectAuthSession(repository, authSessionProvider.get());
    return repository;
  }

  @Override
  public com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesComponent createDeleteFileTask(com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule module) {
    Preconditions.checkNotNull(module);
    // Used by the file-delete background service.
    return new DeleteFilesInjector(module);
  }

  private final class DeleteFilesInjector implements com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesComponent {
    private final com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule module;

    private DeleteFilesInjector(com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesService service) {
      // Order: the deleter first, then the broadcaster. Both are built for this injection from the
      // same module.
      com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesServiceInjector.injectFileDeleter(service, createDeleteFilesServiceHelper());
      com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesServiceInjector.injectBroadcaster(service, com.calrizo.calrizo.bg.fileactions.delete.DeleteBroadcasterFactory.provideBroadcaster(this.module));
    }

    private Object createDeleteFilesServiceHelper() {
      // The module wraps the FileDeleter. Its result is handed on untyped, as Object.
      return com.calrizo.calrizo.bg.fileactions.delete.DeleteFileDeleterFactory.provideFileDeleter(this.module, createDeleteFilesDependency());
    }

    private com.calrizo.calrizo.bg.fileactions.delete.FileDeleter createDeleteFilesDependency() {
      // Arguments in order: service, service settings, delete use case. The use case gets the
      // session through withSession before it is passed.
      return com.calrizo.calrizo.bg.fileactions.delete.FileDeleterFactory.provideFileDeleter(com.calrizo.calrizo.bg.fileactions.delete.DeleteServiceFactory.provideService(this.module), bgServiceSettingsProvider.get(),
          withSession(new com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCaseImpl(bgFileApiProvider.get())));
    }
  }

  @Override
  public com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncInjector fileBadgeSync(com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule module) {
    Preconditions.checkNotNull(module);
    // Used by the three file-badge sync services; each inject method builds its own sync target.
    return new FileBadgeSyncComponentImpl(module);
  }

  private final class FileBadgeSyncComponentImpl implements com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncInjector {
    private final com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule module;

    private FileBadgeSyncComponentImpl(com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule module) {
      this.module = module;
    }

    /**
     * Builds the whole badge-sync graph on every call. The file API and main API are read once at
     * the start and shared by every handler inside.
     */
    private com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncTarget syncTarget() {
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      com.calrizo.calrizo.group.CalriZoApi calriZoApi = calriZoApiProvider.get();
      // The dispatcher's four handlers are, in order, module root, site, group root and shared
      // root, the same order fileNodeFetcher uses.
      com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher nodeFetcher = new com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher(
          withSession(com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory.newInstance(api)),
          withSession(new com.calrizo.calrizo.domain.interactor.files.site.SiteNodeFetcherImpl(api)),
          withSession(com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory.create(api)),
          withSession(com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory.create(api)));
      // Arguments to the synchronizer factory in order: callback, node fetch handler, root node
      // provider, section info provider, status updater, metadata store, module syncer, section
      // syncer, settings, node dispatcher, files directory.
      return com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncTargetProvider.get(module,
          com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSynchronizerFactory.create(
              com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeCallbackProvider.get(module),
              withSession(com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchHandlerFactory.newInstance(api)),
              withSession(new com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider(calriZoApi)),
              withSession(new com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider(calriZoApi)),
              new com.calrizo.calrizo.domain.interactors.files.status.FileStatusUpdater(),
              new com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore(),
              withSession(new com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer(calriZoApi)),
              new com.calrizo.calrizo.domain.interactors.modules.SectionSyncer(),
              appSettingsProvider.get(), nodeFetcher, contextProvider.get().getFilesDir()));
    }

    @Override
    public void injectService(com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeService service) {
      // The broadcaster is set as the "presenter" first, then a sync target built just for this
      // service.
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceInjector.setPresenter(service, com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeBroadcasterProvider.get(module));
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceInjector.setSyncer(service, syncTarget());
    }

    @Override
    public void injectCollaboration(com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceCollaboration service) {
      // Same pair as injectService, for the collaboration variant.
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceCollaborationInjector.setPresenter(service, com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeBroadcasterProvider.get(module));
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceCollaborationInjector.setSyncer(service, syncTarget());
    }

    @Override
    public void injectGroup(com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceGroup service) {
      // Same pair again, for the group variant; this service also gets its own sync target.
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceGroupInjector.setPresenter(service, com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeBroadcasterProvider.get(module));
      com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceGroupInjector.setSyncer(service, syncTarget());
    }
  }

  @Override
  public com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncInjector autoSync(com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncModule module) {
    Preconditions.checkNotNull(module);
    // The returned lambda builds a new syncer each time a service is injected. It is made from the
    // module's service, a new BroadcastManager, a network checker, settings and session.
    return service -> com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncServiceInjector.injectSyncer(service,
        com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncSyncerFactory.provideSyncer(module,
            com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncerFactory.createSyncer(
                com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncServiceFactory.provideService(module),
                new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()), networkStateCheckerProvider.get(),
                appSettingsProvider.get(), authSessionProvider.get())));
  }

  /**
   * The grade book of the module screen: scheme, grades and certificates from the gradebook API,
   * cached in Realm. A new graph per call, like the other per-screen sources.
   */
  private com.calrizo.calrizo.gradebook.GradeBookDataSource gradeBookDataSource() {
    // One GradebookModule is shared by the repository binding and the Realm writer binding below.
    com.calrizo.calrizo.gradebook.repository.GradebookModule gradebookModule = new com.calrizo.calrizo.gradebook.repository.GradebookModule();
    // The gradebook repository gets its network members through injectApi before the module binds
    // it to GradebookApi.
    com.calrizo.calrizo.gradebook.repository.GradebookApi api = com.calrizo.calrizo.gradebook.repository.GradebookRepositoryProvider.provideRepository(
        gradebookModule, injectApi(com.calrizo.calrizo.gradebook.repository.GradebookRepositoryFactory.create()));
    // The data source combines a grading-scheme mapper over the API and settings, the API itself,
    // and a Realm-backed cache; each call builds all three again.
    return com.calrizo.calrizo.gradebook.GradeBookDataSourceProvider.proxyBindDataSource(new com.calrizo.calrizo.gradebook.GradeBookBinding(),
        com.calrizo.calrizo.gradebook.GradeBookRepositoryProvider.newInstance(
            com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapperImplFactory.create(api, appSettingsProvider.get(),
                com.calrizo.calrizo.gradebook.mapper.GradeBookDbMapperImplFactory.create()),
            api,
            com.calrizo.calrizo.gradebook.cache.GradeBookCacheBinding.provideCache(new com.calrizo.calrizo.gradebook.cache.GradeBookCacheModule(),
                new com.calrizo.calrizo.gradebook.cache.GradeBookCacheImpl(com.calrizo.calrizo.gradebook.repository.GradeBookDbWriterProvider.provideDbWriter(
                    gradebookModule, com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriterFactory.create())))));
  }

  /**
   * Zoom meeting or webinar of a module for the overview card.
   */
  private com.calrizo.calrizo.zoom.ZoomMeetingSource zoomMeetingSource() {
    // The Zoom service takes the main API in its constructor and then receives the five network
    // members through injectApi.
    return com.calrizo.calrizo.zoom.ZoomMeetingModule_ProvideZoomMeetingSourceFactory.provideZoomMeetingSource(
        new com.calrizo.calrizo.zoom.ZoomMeetingModule(),
        new com.calrizo.calrizo.zoom.ZoomMeetingRepositoryImpl(com.calrizo.calrizo.g.g.zoom.ZoomModule_ProvideServiceFactory.provideService(
            new com.calrizo.calrizo.g.g.zoom.ZoomModule(), injectApi(com.calrizo.calrizo.g.g.zoom.ZoomServiceFactory.newZoomServiceImpl(calriZoApiProvider.get())))));
  }

  /**
   * E-learning metrics of a module: Realm first, then the server.
   */
  private com.calrizo.calrizo.elearning.ElearningMetricsSource elearningMetricsSource() {
    // The remote store is filled by injectApi; the local cache is a plain new object.
    return com.calrizo.calrizo.elearning.ElearningModule_ProvideMetricsFactory.provideMetrics(new com.calrizo.calrizo.elearning.ElearningModule(),
        com.calrizo.calrizo.elearning.ElearningMetricsSource_Factory.newInstance(
            injectApi(new com.calrizo.calrizo.domain.repositories.elearning.remote.MetricsStore()),
            new com.calrizo.calrizo.domain.repositories.elearning.local.LocalMetricsCache()));
  }

  /**
   * Starts e-learning courses (module or section) on the server.
   */
  private com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository elearningProgress() {
    // One ElearningModule serves both bindings, so the summary and its progress source come from
    // the same module instance.
    com.calrizo.calrizo.elearning.ElearningModule module = new com.calrizo.calrizo.elearning.ElearningModule();
    return com.calrizo.calrizo.elearning.ElearningModule_ProvideSummaryFactory.provideSummary(module,
        new com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepositoryImpl(
            com.calrizo.calrizo.elearning.ElearningModule_ProvideProgressFactory.provideProgress(module,
                injectApi(new com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSourceImpl()))));
  }

  /**
   * translationsRepository() never touches the module field, so the null module passed here is
   * never read.
   */
  private com.calrizo.calrizo.translations.TranslationsRepository gradesTranslations() {
    return new DashboardInjector(null).translationsRepository();
  }

  @Override
  public com.calrizo.calrizo.ui.module.grades.ModuleGradesInjector createGradesPresenter(com.calrizo.calrizo.ui.module.grades.ModuleGradesComponent module) {
    Preconditions.checkNotNull(module);
    // Base-activity members first, then the grades module built for the intent's module id.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      // GradesModuleFactory builds the grades object from the module id, and the module's
      // provideGrades binding wraps it.
      com.calrizo.calrizo.ui.module.grades.ModuleGradesActivityInjector.injectModule(activity,
          com.calrizo.calrizo.ui.module.grades.GradesModule_ProvideGradesFactory.provideGrades(module,
              com.calrizo.calrizo.ui.module.grades.GradesModuleFactory.createModule(
                  com.calrizo.calrizo.ui.module.grades.GradesModule_ProvideIdFactory.provideId(module))));
    };
  }

  /**
   * The schedule service gets the schedule API, the session for its token and a local
   * broadcaster for its answers.
   */
  @Override
  public com.calrizo.calrizo.bg.schedule.GetScheduleComponent createGetScheduleService(com.calrizo.calrizo.bg.schedule.GetScheduleModule module) {
    Preconditions.checkNotNull(module);
    // Unlike the other injectors, this one assigns the service's fields directly, and on each call
    // it creates a new API and broadcaster.
    return service -> {
      // The schedule API instance goes through injectApi before it is stored.
      service.api = injectApi(com.calrizo.calrizo.g.g.schedule.ScheduleApiImpl_Factory.newInstance());
      service.session = authSessionProvider.get();
      // A new LocalBroadcaster over the shared context.
      service.broadcaster = new com.calrizo.calrizo.core.service.LocalBroadcaster(contextProvider.get());
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.more.MoreFragmentComponent createModuleSettingsPresenter(com.calrizo.calrizo.ui.module.more.MoreModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new MoreFragmentComponentImpl(module);
  }

  /**
   * Injects MoreFragment: the session, then a presenter over the More broadcast receiver, the
   * settings and the grade book.
   */
  private final class MoreFragmentComponentImpl implements com.calrizo.calrizo.ui.module.more.MoreFragmentComponent {
    private final com.calrizo.calrizo.ui.module.more.MoreModule module;

    private MoreFragmentComponentImpl(com.calrizo.calrizo.ui.module.more.MoreModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.module.more.MorePresenterImpl morePresenterImpl() {
      // Arguments in order: view, broadcast loader, settings, grade book, module id. The loader is
      // a receiver over a new BroadcastManager.
      return com.calrizo.calrizo.ui.module.more.PresenterFactory.createPresenter(
          com.calrizo.calrizo.ui.module.more.ViewProvider.provideView(module),
          com.calrizo.calrizo.ui.module.more.broadcast.LoaderProvider.provideLoader(new com.calrizo.calrizo.ui.module.more.broadcast.MoreBroadcastModule(),
              com.calrizo.calrizo.ui.module.more.broadcast.ReceiverFactory.createReceiver(new BroadcastManager(DaggerAppComponent.this.contextProvider.get()))),
          DaggerAppComponent.this.appSettingsProvider.get(), gradeBookDataSource(),
          com.calrizo.calrizo.ui.module.more.ModuleIdFactory.provideModuleId(module));
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.more.MoreFragment fragment) {
      // The session member first, then a presenter built on this call.
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.module.more.PresenterInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.module.more.PresenterProvider.providePresenter(module, morePresenterImpl()));
    }
  }

  /**
   * Injects ScheduleFragment: the session, then a presenter over a new receiver of the schedule
   * service's answers.
   */
  @Override
  public com.calrizo.calrizo.bg.schedule.ScheduleComponent createScheduleTask(com.calrizo.calrizo.ui.module.schedule.ScheduleModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment. Each injection builds a new presenter and receiver.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // Arguments in order: view, receiver view, module id, global-calendar flag. The receiver
      // comes from the schedule2 package with its own module instance.
      com.calrizo.calrizo.ui.module.schedule.ScheduleFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.module.schedule.SchedulePresenterFactory.providePresenter(module,
              com.calrizo.calrizo.ui.module.schedule.SchedulePresenterFactoryImpl.createPresenter(
                  com.calrizo.calrizo.ui.module.schedule.ScheduleViewFactory.provideView(module),
                  com.calrizo.calrizo.ui.module.schedule2.ScheduleViewFactory.provide(new com.calrizo.calrizo.ui.module.schedule2.ScheduleModule(),
                      com.calrizo.calrizo.ui.module.schedule2.ScheduleReceiverFactory.provide(new BroadcastManager(contextProvider.get()))),
                  com.calrizo.calrizo.ui.module.schedule.ModuleIdFactory.getModuleId(module),
                  com.calrizo.calrizo.ui.module.schedule.GlobalCalendarFlagFactory.isGlobalCalendar(module))));
    };
  }

  /**
   * Injects QuizSectionFragment: the session, then a presenter over the section's module, id and
   * the shared "module details reloaded" state.
   */
  @Override
  public com.calrizo.calrizo.ui.module.section.quiz.QuizSectionInjector createFileListHandler(com.calrizo.calrizo.ui.module.section.quiz.QuizSectionArguments module) {
    Preconditions.checkNotNull(module);
    // Each injection builds a new quiz presenter but hands it the cached LoadingState, so the
    // section and module screens observe one state.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // Arguments in order: view, module, section id, loading state.
      com.calrizo.calrizo.ui.module.section.quiz.QuizSectionFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.module.section.quiz.QuizPresenterProvider.proxyProvidePresenter(module,
              com.calrizo.calrizo.ui.module.section.quiz.QuizPresenterImplProvider.create(
                  com.calrizo.calrizo.ui.module.section.quiz.QuizViewProvider.proxyGetView(module),
                  com.calrizo.calrizo.ui.module.section.quiz.QuizModuleProvider.proxyGetModule(module),
                  com.calrizo.calrizo.ui.module.section.quiz.QuizSectionIdProvider.proxyGetSectionId(module),
                  loadingStateProvider.get())));
    };
  }

  /**
   * Injects the module's Content tab (ModuleSectionFragment) for the ids in the given args.
   */
  @Override
  public com.calrizo.calrizo.ui.module.section.SectionCallback createModuleItemPresenter(com.calrizo.calrizo.ui.module.section.SectionFragmentArgs args) {
    Preconditions.checkNotNull(args);
    // A new subcomponent per call, holding the args and a new FileSyncModule.
    return new SectionCallbackComponentImpl(args);
  }

  /**
   * The text section needs only the session of the base fragment.
   */
  @Override
  public void injectTextSection(com.calrizo.calrizo.ui.module.section.text.TextSectionFragment fragment) {
    // Performed directly on the component; no subcomponent is created.
    ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
  }

    /**
     * Injects ModuleSectionFragment. Its presenter combines the args' ids and folder with a
     * quiz-backed section repository, a file-sync navigator and the shared loading state.
     */
    private final class SectionCallbackComponentImpl implements com.calrizo.calrizo.ui.module.section.SectionCallback {
        private final com.calrizo.calrizo.ui.module.section.SectionFragmentArgs args;

        private final com.calrizo.calrizo.ui.module.filesync.FileSyncModule fileSyncModule;

        /**
         * The session is set on the repository before it is handed to the presenter.
         */
        private com.calrizo.calrizo.domain.interactor.module.SectionRepository createSectionRepository() {
            // A new repository over a new quiz API on each call.
            com.calrizo.calrizo.domain.interactor.module.SectionRepository repository =
                    new com.calrizo.calrizo.domain.interactor.module.SectionRepository(createQuizApi());
            com.calrizo.calrizo.domain.usecases.BaseRepositoryInjector.injectAuthSession(repository, authSessionProvider.get());
            return repository;
        }

        private com.calrizo.calrizo.g.g.quiz.QuizApi createQuizApi() {
            // The quiz API gets the same five members, in the same order, that injectApi sets.
            com.calrizo.calrizo.g.g.quiz.QuizApiImpl quizApi = com.calrizo.calrizo.g.g.quiz.QuizApiImpl_Factory.newInstance();
            ApiPresenterInjector.setConnectivityChecker(quizApi, networkStateCheckerProvider.get());
            ApiPresenterInjector.setSession(quizApi, calriZoApiProvider.get());
            ApiPresenterInjector.setUserStore(quizApi, eduSearchApiProvider.get());
            ApiPresenterInjector.setCache(quizApi, tokenApiProvider.get());
            ApiPresenterInjector.setPreferences(quizApi, authSessionProvider.get());
            return quizApi;
        }

        private com.calrizo.calrizo.ui.module.section.ModuleSectionFragment injectSectionView(com.calrizo.calrizo.ui.module.section.ModuleSectionFragment instance) {
            // The session member first, then the presenter.
            ActivityMembersInjector.injectActivity(instance, authSessionProvider.get());
            com.calrizo.calrizo.ui.module.section.SectionsFragmentInjector.injectPresenter(instance,
                    createSectionsPresenter());
            return instance;
        }

        private com.calrizo.calrizo.ui.module.section.SectionPresenter createSectionPresenter() {
            // Arguments in order: view, module id, section id, folder, navigator, settings,
            // repository, loading state.
            return com.calrizo.calrizo.ui.module.section.SectionPresenterFactory.create(com.calrizo.calrizo.ui.module.section.ContentPageViewFactory.provideView(args), com.calrizo.calrizo.ui.module.section.ModuleIdProvider.provideModuleId(args),
                    com.calrizo.calrizo.ui.module.section.SectionIdProvider.provideSectionId(args),
                    com.calrizo.calrizo.ui.module.section.FolderModelProvider.provideFolderModel(args),
                    createSectionsNavigator(),
                    appSettingsProvider.get(),
                    createSectionRepository(),
                    loadingStateProvider.get());
        }

        private com.calrizo.calrizo.ui.module.filesync.FileListSyncReceiver createSectionSyncManager() {
            // The receiver is built over a new BroadcastManager, the cached service settings and
            // the app settings.
            return com.calrizo.calrizo.ui.module.filesync.FileListSyncReceiverFactory.create(createBroadcastManager(),
                    bgServiceSettingsProvider.get(), appSettingsProvider.get());
        }

        private com.calrizo.calrizo.ui.module.section.SectionsPresenter createSectionsPresenter() {
            // The args object also carries the presenter binding, which turns the SectionPresenter
            // into a SectionsPresenter.
            return com.calrizo.calrizo.ui.module.section.SectionPresenterFactory2.providePresenter(args,
                    createSectionPresenter());
        }

        private com.calrizo.calrizo.ui.module.section.SectionsNavigator createSectionsNavigator() {
            // The file-sync module binds the receiver to the SectionsNavigator type the presenter
            // expects.
            return com.calrizo.calrizo.ui.module.filesync.FileSyncModuleProvideFactory.provideReceiver(fileSyncModule,
                    createSectionSyncManager());
        }

        private BroadcastManager createBroadcastManager() {
            return new BroadcastManager(DaggerAppComponent.this.contextProvider.get());
        }

        /**
         * The module is created once here and shared by every graph this subcomponent builds.
         * Only the args come from the caller.
         */
        private SectionCallbackComponentImpl(com.calrizo.calrizo.ui.module.section.SectionFragmentArgs args) {

            this.args = args;

            this.fileSyncModule = new com.calrizo.calrizo.ui.module.filesync.FileSyncModule();
        }

        @Override
        public void accept(com.calrizo.calrizo.ui.module.section.ModuleSectionFragment instance) {
            injectSectionView(instance);
        }
    }

  /**
   * Injects the e-learning section (section2.SectionFragment): a presenter over the section's
   * metrics and the course starter.
   */
  @Override
  public com.calrizo.calrizo.ui.module.section2.SectionFragmentInjector createModuleDetailsHolder(com.calrizo.calrizo.ui.module.section2.SectionModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; a new metrics repository and progress repository are
    // built for each injection.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // Arguments in order: view, module, section id, metrics repository, progress.
      com.calrizo.calrizo.ui.module.section2.SectionPresenterInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.module.section2.ProvidePresenterFactory.providePresenter(module,
              com.calrizo.calrizo.ui.module.section2.SectionPresenterFactory.newInstance(
                  com.calrizo.calrizo.ui.module.section2.ProvideViewFactory.provideView(module),
                  com.calrizo.calrizo.ui.module.section2.ProvideModuleFactory.provideModule(module),
                  com.calrizo.calrizo.ui.module.section2.ProvideSectionIdFactory.provideSectionId(module),
                  new com.calrizo.calrizo.domain.elearning.repository.metrics.MetricsRepository(
                      injectApi(new com.calrizo.calrizo.domain.repositories.elearning.remote.MetricsStore()),
                      new com.calrizo.calrizo.domain.repositories.elearning.local.LocalMetricsCache()),
                  elearningProgress())));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.grades.list.GradesListInjector createGradesListPresenter(com.calrizo.calrizo.ui.module.grades.list.GradesListModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; its data source and translations are set directly
    // through a method on the fragment.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      fragment.setDataSource(gradeBookDataSource(), gradesTranslations());
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.ModuleOverviewComponent createModulePresenter(com.calrizo.calrizo.ui.module.ModuleOverviewModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, with its own receiver module.
    return new ModuleOverviewInjector(module);
  }

  /**
   * Injects ModuleOverviewActivity. The presenter combines a broadcast receiver, a Realm module
   * repository, settings, a features source and the shared loading state.
   */
  private final class ModuleOverviewInjector implements com.calrizo.calrizo.ui.module.ModuleOverviewComponent {
    private final com.calrizo.calrizo.ui.module.ModuleOverviewModule module;

    private final com.calrizo.calrizo.ui.module.receiver.ModuleOverviewReceiverModule receiverModule;

    private ModuleOverviewInjector(com.calrizo.calrizo.ui.module.ModuleOverviewModule module) {
      this.module = module;
      // One receiver module per injector, reused by every presenter it builds.
      this.receiverModule = new com.calrizo.calrizo.ui.module.receiver.ModuleOverviewReceiverModule();
    }

    private com.calrizo.calrizo.broadcast.BroadcastManager createBroadcastManager() {
      return new com.calrizo.calrizo.broadcast.BroadcastManager(DaggerAppComponent.this.contextProvider.get());
    }

    private com.calrizo.calrizo.ui.module.receiver.ModuleOverviewReceiver createModuleOverviewReceiver() {
      // A new receiver over a new BroadcastManager per call.
      return com.calrizo.calrizo.ui.module.receiver.ModuleOverviewReceiverFactory.create(createBroadcastManager());
    }

    private com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository createModuleDbRepository() {
      // A plain new Realm-backed repository on each call.
      return new com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepositoryImpl();
    }

    private com.calrizo.calrizo.ui.module.ModuleOverviewReceiverContract createModuleOverviewReceiverContract() {
      // The receiver module binds the receiver to the contract type the presenter uses.
      return com.calrizo.calrizo.ui.module.receiver.ModuleOverviewReceiverProvider.provideModuleOverviewReceiver(receiverModule, createModuleOverviewReceiver());
    }

    /**
     * A new features source per screen: GET modules/{id}/features through a repository whose
     * network members are set like every BaseApiPresenter's.
     */
    private com.calrizo.calrizo.modulefeatures.ModuleFeatures createModuleFeatures() {
      com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesRepository repository = com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesRepositoryFactory.newInstance();
      ApiPresenterInjector.setConnectivityChecker(repository, networkStateCheckerProvider.get());
      ApiPresenterInjector.setSession(repository, calriZoApiProvider.get());
      ApiPresenterInjector.setUserStore(repository, eduSearchApiProvider.get());
      ApiPresenterInjector.setCache(repository, tokenApiProvider.get());
      ApiPresenterInjector.setPreferences(repository, authSessionProvider.get());
      // The features repository is wrapped twice: first as the API binding, then inside
      // ModuleFeaturesImpl under the ModuleFeaturesModule binding.
      return com.calrizo.calrizo.modulefeatures.ModuleFeaturesModule_ProvideFactory.provideModuleFeatures(new com.calrizo.calrizo.modulefeatures.ModuleFeaturesModule(),
          new com.calrizo.calrizo.modulefeatures.ModuleFeaturesImpl(com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesApiFactory.provideModuleFeatures(new com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesModule(), repository)));
    }

    private com.calrizo.calrizo.ui.module.ModuleOverviewPresenter createModuleOverviewPresenter() {
      // The module id, section id and folder are read from the ModuleOverviewModule passed at
      // construction. One injector therefore serves exactly one module screen, and another module
      // needs a new injector.
      return com.calrizo.calrizo.ui.module.ModuleOverviewPresenterFactory.provideInstance(com.calrizo.calrizo.ui.module.ModuleOverviewViewFactory.proxyProvideOverviewPresenter(module), createModuleOverviewReceiverContract(), createModuleDbRepository(), DaggerAppComponent.this.appSettingsProvider.get(), createModuleFeatures(), com.calrizo.calrizo.ui.module.ModuleIdFactory.proxyProvideModuleId(module), com.calrizo.calrizo.ui.module.ModuleSectionIdFactory.proxyProvideSectionId(module), com.calrizo.calrizo.ui.module.ModuleOverviewFolderProvider.provideFolder(module), DaggerAppComponent.this.loadingStateProvider.get());
    }

    private com.calrizo.calrizo.ui.module.ModuleOverviewActivity injectModuleOverview(com.calrizo.calrizo.ui.module.ModuleOverviewActivity instance) {
      // Base-activity members first, then a presenter built on this call.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.module.ModuleOverviewInjector.injectPresenter(instance, createModuleOverviewPresenter());
      return instance;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.ModuleOverviewActivity moduleOverview) {
      injectModuleOverview(moduleOverview);
    }
  }

  @Override
  public com.calrizo.calrizo.ui.chat.InboxActivityInjector createChatPresenter(com.calrizo.calrizo.ui.chat.InboxModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new InboxInjector(module);
  }

  @Override
  public com.calrizo.calrizo.ui.chat.webview.ChatWebViewComponent createChatMessagePresenter(com.calrizo.calrizo.ui.chat.webview.ChatWebViewModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call for the chat web view fragment.
    return new ChatRoomComponentImpl(module);
  }

  /**
   * A ChatApiImpl with its API presenter fields set, as GroupRepositoryImplFactory does for the
   * group repository.
   */
  private com.calrizo.calrizo.chat.ChatApi chatApi() {
    // ChatApiFactory receives the main API in its constructor, and the five API-presenter members
    // are then set on top.
    return apiPresenter(com.calrizo.calrizo.chat.ChatApiFactory.create(calriZoApiProvider.get()));
  }

  /**
   * Sets the five fields every BaseApiPresenter reads (connectivity, API, search API, token API,
   * session) on a new instance and returns it.
   */
  private <T extends com.calrizo.calrizo.api.BaseApiPresenter> T apiPresenter(T instance) {
    // Uses the same five setters, in the same order, as injectApi.
    com.calrizo.calrizo.api.ApiPresenterInjector.setConnectivityChecker(instance, networkStateCheckerProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setSession(instance, calriZoApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setUserStore(instance, eduSearchApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setCache(instance, tokenApiProvider.get());
    com.calrizo.calrizo.api.ApiPresenterInjector.setPreferences(instance, authSessionProvider.get());
    return instance;
  }

  /**
   * Injects InboxActivity: the activity's shared members, then a presenter for the chat named in
   * its extras.
   */
  private final class InboxInjector implements com.calrizo.calrizo.ui.chat.InboxActivityInjector {
    private final com.calrizo.calrizo.ui.chat.InboxModule module;

    private InboxInjector(com.calrizo.calrizo.ui.chat.InboxModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.chat.InboxPresenter inboxPresenter() {
      // Arguments in order: view, user id, basic extra, conversation type, chat API. Only the chat
      // API comes from the outer component.
      return com.calrizo.calrizo.ui.chat.PresenterProviderFactory.providePresenter(module,
          new com.calrizo.calrizo.ui.chat.InboxPresenterImpl(
              com.calrizo.calrizo.ui.chat.ViewProviderFactory.provideView(module),
              com.calrizo.calrizo.ui.chat.UserIdProviderFactory.provideUserId(module),
              com.calrizo.calrizo.ui.chat.BasicExtraProviderFactory.provideBasicExtra(module),
              com.calrizo.calrizo.ui.chat.ConversationTypeProviderFactory.provideConversationType(module),
              chatApi()));
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.chat.InboxActivity activity) {
      // Base-activity members first, then the presenter.
      BaseActivityInjector.injectSettings(activity, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.chat.InboxPresenterBinder.setPresenter(activity, inboxPresenter());
    }
  }

  private final class ChatRoomComponentImpl implements ChatWebViewComponent {
    private final ChatWebViewModule chatRoomModule;

    private ChatRoomComponentImpl(ChatWebViewModule chatRoomModuleParam) {
      this.chatRoomModule = chatRoomModuleParam;

    }

    private ChatWebPresenterImpl createChatRoomPresenter() {
      // Arguments in order: view, session, user id, basic extra, conversation type, conversation
      // id. The presenter is then passed through injectChatRoomPresenter before it is returned.
      return injectChatRoomPresenter(ChatWebPresenterImpl_Factory.newInstance(ChatWebViewModule_ProvideViewFactory.provideView(chatRoomModule), DaggerAppComponent.this.authSessionProvider.get(), ChatWebViewModule_ProvideUserIdFactory.provideUserId(chatRoomModule), ChatWebViewModule_ProvideBasicExtraFactory.provideBasicExtra(chatRoomModule), ChatWebViewModule_ProvideConversationTypeFactory.provideConversationType(chatRoomModule), ChatWebViewModule_ProvideConversationIdFactory.provideConversationId(chatRoomModule)));
    }

    private ChatWebViewFragment injectChatRoomView(ChatWebViewFragment instance) {
      // The session member first, then the presenter.
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.authSessionProvider.get());
      ChatWebViewFragment_Injector.injectPresenter(instance, createChatRoomViewModel());
      return instance;
    }

    private ChatWebPresenterImpl injectChatRoomPresenter(ChatWebPresenterImpl instance) {
      // The shared conversation tracker is set as the presenter's navigator member, so the chat
      // screen and the push handler share one tracker.
      ChatWebPresenterImpl_Injector.injectNavigator(instance, DaggerAppComponent.this.conversationTrackerProvider.get());
      return instance;
    }

    private ChatWebPresenter createChatRoomViewModel() {
      // The module binds the implementation to ChatWebPresenter.
      return ChatWebViewModule_ProvidePresenterFactory.providePresenter(chatRoomModule, createChatRoomPresenter());
    }

    @Override
    public void inject(ChatWebViewFragment chatRoomFragment) {
      injectChatRoomView(chatRoomFragment);
    }
  }

  @Override
  public com.calrizo.calrizo.memberarea2.MemberAreaMembersInjector createDataRepository(com.calrizo.calrizo.memberarea2.MemberAreaModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new MemberAreaInjector(module);
  }

  /**
   * Injects MemberAreaFragment: the session, then a presenter over a new member-area state that
   * reads GET member-area-url.
   */
  private final class MemberAreaInjector implements com.calrizo.calrizo.memberarea2.MemberAreaMembersInjector {
    private final com.calrizo.calrizo.memberarea2.MemberAreaModule module;

    private MemberAreaInjector(com.calrizo.calrizo.memberarea2.MemberAreaModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.memberarea.MemberAreaState memberAreaState() {
      // The member-area repository gets its five members through apiPresenter before the module
      // binds it to MemberAreaApi.
      com.calrizo.calrizo.group.api.memberarea.MemberAreaApi api = com.calrizo.calrizo.group.api.memberarea.MemberAreaApiFactory.provideApi(
          new com.calrizo.calrizo.group.api.memberarea.MemberAreaModule(),
          apiPresenter(com.calrizo.calrizo.group.api.memberarea.MemberAreaRepositoryFactory.newInstance()));
      // The state is a new MemberAreaStateImpl over that API, wrapped by its module.
      return com.calrizo.calrizo.memberarea.MemberAreaStateProvider.provideMemberAreaState(
          new com.calrizo.calrizo.memberarea.MemberAreaModule(), new com.calrizo.calrizo.memberarea.MemberAreaStateImpl(api));
    }

    @Override
    public void injectMembers(com.calrizo.calrizo.memberarea2.MemberAreaFragment fragment) {
      // The session member first, then a presenter over a new state.
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.memberarea2.MemberAreaFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.memberarea2.MemberAreaPresenterFactory.providePresenter(module,
              new com.calrizo.calrizo.memberarea2.MemberAreaPresenterImpl(
                  com.calrizo.calrizo.memberarea2.MemberAreaViewFactory.provideView(module), memberAreaState())));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.participant.ParticipantComponent createParticipantPresenter(com.calrizo.calrizo.ui.participant.ParticipantModule module) {
    Preconditions.checkNotNull(module);
    // One injector handles both the participant card and the responsible-person card.
    return new ParticipantInjector(module);
  }

  /**
   * Injects the participant card and the responsible-person card, which share one presenter.
   */
  private final class ParticipantInjector implements com.calrizo.calrizo.ui.participant.ParticipantComponent {
    private final com.calrizo.calrizo.ui.participant.ParticipantModule module;

    /**
     * The community action command is passed as null: the presenter keeps it but never calls it,
     * and its only implementation (CommunityActionUseCaseImpl) has no body (see README).
     */
    private com.calrizo.calrizo.ui.participant.ParticipantPresenterImpl createParticipantPresenterImpl() {
      return com.calrizo.calrizo.ui.participant.ParticipantPresenterFactory.createPresenter(com.calrizo.calrizo.ui.participant.ParticipantViewProvider.provideView(module),
          com.calrizo.calrizo.ui.participant.ParticipantProvider.provideParticipant(module),
          null,
          appSettingsProvider.get());
    }

    /**
     * Base-activity members first, then a presenter built for this activity.
     */
    private com.calrizo.calrizo.ui.responsible.ResponsibleActivity injectResponsibleMembers(com.calrizo.calrizo.ui.responsible.ResponsibleActivity instance) {
      BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, profileApiProvider.get());
      com.calrizo.calrizo.ui.responsible.ResponsibleActivityInjector.injectPresenter(instance, createParticipantPresenter());
      return instance;
    }

    /**
     * Same steps as for the responsible activity. Each inject call builds its own presenter
     * instance from the same module.
     */
    private com.calrizo.calrizo.ui.participant.ParticipantActivity injectParticipantMembers(com.calrizo.calrizo.ui.participant.ParticipantActivity instance) {
      BaseActivityInjector.injectSettings(instance, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, profileApiProvider.get());
      com.calrizo.calrizo.ui.participant.ParticipantInjector.injectPresenter(instance, createParticipantPresenter());
      return instance;
    }

    private com.calrizo.calrizo.ui.participant.ParticipantPresenter createParticipantPresenter() {
      // The module binds the implementation to ParticipantPresenter.
      return com.calrizo.calrizo.ui.participant.ParticipantPresenterProvider.providePresenter(module,
          createParticipantPresenterImpl());
    }

    private ParticipantInjector(com.calrizo.calrizo.ui.participant.ParticipantModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.responsible.ResponsibleActivity instance) {
      injectResponsibleMembers(instance);
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.participant.ParticipantActivity instance) {
      injectParticipantMembers(instance);
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.section3.SectionFragmentComponent plus(com.calrizo.calrizo.ui.module.section3.SectionFragmentAccessor accessor) {
    Preconditions.checkNotNull(accessor);
    // Another overload of plus; the accessor type selects this one.
    return new SectionFragmentComponentImpl(accessor);
  }

  /**
   * Builds the object graph for one file-list SectionFragment (a module's content files): the
   * SectionModel presenter with its sync controller, node search, create, rename and delete.
   */
  private final class SectionFragmentComponentImpl implements com.calrizo.calrizo.ui.module.section3.SectionFragmentComponent {
    private final com.calrizo.calrizo.ui.module.section3.SectionFragmentAccessor sectionFragmentAccessor;
    private final com.calrizo.calrizo.ui.module.section.files.sync.FileSyncModule fileSyncModule;

    private SectionFragmentComponentImpl(com.calrizo.calrizo.ui.module.section3.SectionFragmentAccessor sectionFragmentAccessor) {
      this.sectionFragmentAccessor = sectionFragmentAccessor;
      // One FileSyncModule per component, reused by every model it builds.
      this.fileSyncModule = new com.calrizo.calrizo.ui.module.section.files.sync.FileSyncModule();
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.section3.SectionFragment instance) {
      ActivityMembersInjector.injectActivity(instance, DaggerAppComponent.this.authSessionProvider.get());
      // The model goes through the accessor's asState binding before it is injected as the
      // fragment's state.
      com.calrizo.calrizo.ui.module.section3.SectionStateInjector.injectState(instance, com.calrizo.calrizo.ui.module.section3.SectionStateAccessor.asState(sectionFragmentAccessor, sectionModel()));
    }

    /**
     * The argument order must match SectionModelFactory.create.
     */
    private com.calrizo.calrizo.ui.module.section3.SectionModel sectionModel() {
      // The file API is read once and shared by every handler in this model.
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      // Arguments in order: section, sync controller, settings, file, section id, search handler,
      // file processor, file repository, section info, delete use case, rename handler.
      // fileSaver(api) is called twice, so the processor and the repository each get their own
      // saver.
      com.calrizo.calrizo.ui.module.section3.SectionModel sectionModel = com.calrizo.calrizo.ui.module.section3.SectionModelFactory.create(
          com.calrizo.calrizo.ui.module.section3.SectionAccessor.getSection(sectionFragmentAccessor),
          com.calrizo.calrizo.ui.module.section.files.sync.FileSyncControllerProvider.proxyBindController(fileSyncModule,
              com.calrizo.calrizo.ui.module.section.files.sync.FileSyncControllerFactory.newInstance(
                  new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()), bgServiceSettingsProvider.get(), appSettingsProvider.get())),
          appSettingsProvider.get(),
          com.calrizo.calrizo.ui.module.section3.FileAccessor.getFile(sectionFragmentAccessor),
          com.calrizo.calrizo.ui.module.section3.SectionIdAccessor.getSectionId(sectionFragmentAccessor),
          withSession(com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory.newInstance(api)),
          com.calrizo.calrizo.files.processing.FileProcessorFactory.create(fileSaver(api), fileNodeFetcher(api)),
          new com.calrizo.calrizo.domain.usecases.files.folders.FileRepositoryImpl(fileSaver(api)),
          com.calrizo.calrizo.ui.module.section3.SectionInfoAccessor.getSectionInfo(sectionFragmentAccessor),
          withSession(new com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCaseImpl(api)),
          new com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler());
      // The folder state is set after construction, using a network checker obtained for this
      // model.
      com.calrizo.calrizo.ui.module.filelist.FolderStateBinder.setFolderState(sectionModel, networkStateCheckerProvider.get());
      return sectionModel;
    }

  }

  /**
   * Saves files into the app's files folder, looking up root nodes through fileNodeFetcher.
   */
  private com.calrizo.calrizo.files.saving.FileSaver fileSaver(com.calrizo.calrizo.file.FileApi api) {
    // Each call also builds a new node dispatcher through fileNodeFetcher, so no two savers share
    // one.
    return com.calrizo.calrizo.files.saving.FileSaverFactory.create(contextProvider.get().getFilesDir(), fileNodeFetcher(api));
  }

  /**
   * Module root, site, group root and shared root, in the constructor's order.
   */
  private com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher fileNodeFetcher(com.calrizo.calrizo.file.FileApi api) {
    // Each of the four handlers gets the session through withSession before the dispatcher
    // receives it.
    return new com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher(
        withSession(com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory.newInstance(api)),
        withSession(new com.calrizo.calrizo.domain.interactor.files.site.SiteNodeFetcherImpl(api)),
        withSession(com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory.create(api)),
        withSession(com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory.create(api)));
  }

  @Override
  public com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector plus(com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule module) {
    Preconditions.checkNotNull(module);
    // Used by the four file-sync services; each inject method builds a new synchronizer.
    return new FileSyncComponent(module);
  }

  /** The four file sync services: each injection builds its own FileSynchronizer. */
  private final class FileSyncComponent implements com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector {
    private final com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule module;

    private FileSyncComponent(com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule module) {
      this.module = module;
    }

    /**
     * Builds the whole synchronizer graph on each call, with the file API, main API and settings
     * read once at the start.
     */
    private com.calrizo.calrizo.bg.synchronize.filesync.FileSyncListView synchronizer() {
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      com.calrizo.calrizo.group.CalriZoApi calriZoApi = calriZoApiProvider.get();
      AppSettings settings = appSettingsProvider.get();
      // Created once and used twice: directly in the node dispatcher and through
      // SiteNodeIdProviderImpl in the id dispatcher.
      com.calrizo.calrizo.domain.interactor.files.site.SiteNodeFetcher siteNodeFetcher = withSession(new com.calrizo.calrizo.domain.interactor.files.site.SiteNodeFetcherImpl(api));
      com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher nodeFetcher = new com.calrizo.calrizo.d.i.g.nodedispatch.NodeResponseDispatcher(
          withSession(com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchHandlerFactory.newInstance(api)), siteNodeFetcher,
          withSession(com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdSyncerFactory.create(api)),
          withSession(com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdSyncerFactory.create(api)));
      // The id dispatcher's providers are, in order, site, module root, group root and shared
      // root. They match the node dispatcher's order.
      com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdProvider nodeIdProvider = new com.calrizo.calrizo.d.i.g.nodedispatch.NodeIdDispatcher(
          new com.calrizo.calrizo.domain.interactor.files.site.SiteNodeIdProviderImpl(siteNodeFetcher),
          withSession(com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdLookupFactory.newInstance(api)),
          withSession(com.calrizo.calrizo.d.i.g.grouproot.CachedGroupRootIdProviderFactory.create(api)),
          withSession(com.calrizo.calrizo.d.i.g.sharedroot.CachedSharedRootIdProviderFactory.create(api)));
      // The remote rename handler is shared by the range renamer and both downloaders below.
      com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase renameApi = withSession(com.calrizo.calrizo.d.i.g.renamefile.RenameFileHandlerFactory.newInstance(api));
      com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase localRenamer = new com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler();
      // One file syncer is shared by the range mover and the range renamer.
      com.calrizo.calrizo.files.sync.FileSyncAction fileSyncer = com.calrizo.calrizo.files.sync.FileSyncerFactory.newFileSyncer(settings);
      // The mover combines a file creator, which uses the id dispatcher, with the shared syncer
      // and a new change queue.
      com.calrizo.calrizo.files.sync.RangeMoveAction mover = com.calrizo.calrizo.files.sync.RangeMoverFactory.newRangeMover(
          withSession(com.calrizo.calrizo.files.sync.FileCreatorFactory.newFileCreator(api, nodeIdProvider)), fileSyncer,
          new com.calrizo.calrizo.data.actions.tasks.changes.ChangeQueue());
      com.calrizo.calrizo.files.sync.RangeRenameAction renamer = new com.calrizo.calrizo.files.sync.RangeRenamer(
          new com.calrizo.calrizo.d.i.g.filerename.FileRenameDb(), renameApi, localRenamer, fileSyncer);
      // The two FileDownloaderImpl arguments are different classes, one in files.download and one
      // in file.download. They share the rename handler and the local renamer.
      com.calrizo.calrizo.bg.synchronize.filesync.FileSynchronizer synchronizer = com.calrizo.calrizo.bg.synchronize.filesync.FileSynchronizerFactory.create(
          com.calrizo.calrizo.bg.synchronize.filesync.FileSyncProgressViewFactory.provideProgressView(module), settings, nodeFetcher,
          withSession(com.calrizo.calrizo.d.i.g.nodefetch.NodeFetchHandlerFactory.newInstance(api)), mover, renamer,
          withSession(com.calrizo.calrizo.files.sync.FileRangeDeleterFactory.newFileRangeDeleter(api)),
          withSession(new com.calrizo.calrizo.domain.interactors.modules.SectionInfoProvider(calriZoApi)),
          withSession(new com.calrizo.calrizo.domain.interactors.modules.RootNodeProvider(calriZoApi)),
          new com.calrizo.calrizo.domain.interactors.remote.rename.RenameTarget(),
          new com.calrizo.calrizo.files.download.FileDownloaderImpl(renameApi, withSession(new com.calrizo.calrizo.domain.db.usecases.encryption.EncryptedFileFetcher(api)),
              new com.calrizo.calrizo.domain.db.usecases.encryption.EncryptedFileStorage(), localRenamer,
              new com.calrizo.calrizo.domain.db.usecases.filestatus.FileErrorReporter(), settings),
          new com.calrizo.calrizo.file.download.FileDownloaderImpl(renameApi, withSession(new com.calrizo.calrizo.domain.usecase.operations.upload.UploadFileUseCase(api)), localRenamer, settings),
          withSession(com.calrizo.calrizo.files.create.FileCreatorFactory.create(withSession(new com.calrizo.calrizo.domain.db.usecases.upload.FileUploader(api)), settings)),
          new com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore(),
          withSession(new com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer(calriZoApi)),
          new com.calrizo.calrizo.domain.interactors.modules.SectionSyncer(),
          contextProvider.get().getFilesDir());
      // The module wraps the synchronizer as the list view that the services store.
      return com.calrizo.calrizo.bg.synchronize.filesync.FileSyncListViewFactory.provideListView(module, synchronizer);
    }

    @Override
    public void injectFileListService(com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService service) {
      // Each service receives the module's entity and a synchronizer built just for it.
      com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceMembersInjector.inject(service, com.calrizo.calrizo.bg.synchronize.filesync.FileSyncEntityFactory.provideEntity(module), synchronizer());
    }

    @Override
    public void injectGroupsService(com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeGroupsService service) {
      // Same injection for the groups sync service.
      com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceMembersInjector.inject(service, com.calrizo.calrizo.bg.synchronize.filesync.FileSyncEntityFactory.provideEntity(module), synchronizer());
    }

    @Override
    public void injectModuleGroupsService(com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeModuleGroupsService service) {
      // Same injection for the module-groups sync service.
      com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceMembersInjector.inject(service, com.calrizo.calrizo.bg.synchronize.filesync.FileSyncEntityFactory.provideEntity(module), synchronizer());
    }

    @Override
    public void injectCollaborationService(com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeCollaborationService service) {
      // Same injection for the collaboration sync service.
      com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceMembersInjector.inject(service, com.calrizo.calrizo.bg.synchronize.filesync.FileSyncEntityFactory.provideEntity(module), synchronizer());
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent createContentActivityPresenter(com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new ContentActivityComponentImpl(module);
  }

  /**
   * Injector for ContentActivity: one section's files with the content badge sync.
   */
  private final class ContentActivityComponentImpl implements com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent {
    private final com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule module;

    private ContentActivityComponentImpl(com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.module.content.activity.ContentPresenter presenter() {
      // Arguments in order: view, module id, section id, folder, badge sync controller. The
      // controller is a receiver over a new BroadcastManager bound by its own module.
      return com.calrizo.calrizo.ui.module.content.activity.ContentPresenterFactory.provide(module,
          com.calrizo.calrizo.ui.module.content.activity.ContentPresenterImplFactory.create(
              com.calrizo.calrizo.ui.module.content.activity.ContentViewFactory.provide(module),
              com.calrizo.calrizo.ui.module.content.activity.ModuleIdFactory.provide(module),
              com.calrizo.calrizo.ui.module.content.activity.SectionIdFactory.provide(module),
              com.calrizo.calrizo.ui.module.content.activity.FolderFileFactory.provide(module),
              com.calrizo.calrizo.ui.module.content.activity.badge.BadgeSyncControllerFactory.provide(
                  new com.calrizo.calrizo.ui.module.content.activity.badge.BadgeSyncModule(),
                  com.calrizo.calrizo.ui.module.content.activity.badge.BadgeSyncReceiverFactory.create(
                      new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get())))));
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.content.activity.ContentActivity instance) {
      // Base-activity members first, then a presenter built on this call.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.module.content.activity.ContentActivityInjector.injectPresenter(instance, presenter());
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsInjector createItemDetailsPresenter(com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new ItemDetailsComponentImpl(module);
  }

  /**
   * Injector for ItemDetailsActivity: the presenter for the file named in the extras.
   */
  private final class ItemDetailsComponentImpl implements com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsInjector {
    private final com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule module;

    private ItemDetailsComponentImpl(com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity instance) {
      // Base-activity members first, then a presenter over the module's view and file and the
      // shared settings.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivityInjector.injectPresenter(instance,
          com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsProvidePresenterFactory.providePresenter(module,
              com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsPresenterFactory.newItemDetailsPresenterImpl(
                  com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsProvideViewFactory.provideView(module),
                  com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsProvideFileFactory.provideFile(module),
                  DaggerAppComponent.this.appSettingsProvider.get())));
    }
  }

  /**
   * Gives an HTML content web view its link handler, the module store the handler writes the page
   * index to, and the shared-link service (POST /node/sharable-link).
   */
  @Override
  public void configureWebView(com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView customWebView) {
    // The shared-link API takes the main API in its constructor and then receives the same five
    // members that injectApi sets.
    com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl sharedLinkApi = new com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl(calriZoApiProvider.get());
    ApiPresenterInjector.setConnectivityChecker(sharedLinkApi, networkStateCheckerProvider.get());
    ApiPresenterInjector.setSession(sharedLinkApi, calriZoApiProvider.get());
    ApiPresenterInjector.setUserStore(sharedLinkApi, eduSearchApiProvider.get());
    ApiPresenterInjector.setCache(sharedLinkApi, tokenApiProvider.get());
    ApiPresenterInjector.setPreferences(sharedLinkApi, authSessionProvider.get());
    // The link handler comes from a new LinkHandlerModule binding on each call.
    com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebViewInjector.setLinkHandler(customWebView,
        com.calrizo.calrizo.util.deeplink.LinkHandlerFactory.provideDeepLinkHandler(new com.calrizo.calrizo.util.deeplink.LinkHandlerModule()));
    // setSession receives a new Realm module repository, which the link handler writes the page
    // index to.
    com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebViewInjector.setSession(customWebView,
        new com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepositoryImpl());
    // The shared-link service wraps the API built above.
    com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebViewInjector.setRepository(customWebView,
        com.calrizo.calrizo.sharedlink.SharedLinkModule_ProvideSharedLinkServiceFactory.provideSharedLinkService(new com.calrizo.calrizo.sharedlink.SharedLinkModule(),
            new com.calrizo.calrizo.sharedlink.SharedLinkServiceImpl(sharedLinkApi)));
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent createImportFilePresenter(com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new ImportFileComponentImpl(module);
  }

  /**
   * Injector for ImportFileActivity: the import presenter with the interactor that copies shared
   * files into the app's storage as pending files.
   */
  private final class ImportFileComponentImpl implements com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent {
    private final com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule module;

    private ImportFileComponentImpl(com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity instance) {
      // The file API is read before the other members and shared by the saver and the node
      // fetcher.
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      // Arguments in order: view, import interactor, session, Realm module repository, settings.
      com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivityInjector.setPresenter(instance,
          com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFilePresenterProvider.providePresenterInstance(module,
              com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFilePresenterFactory.create(
                  com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileViewProvider.provideViewInstance(module),
                  com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorFactory.create(fileSaver(api), fileNodeFetcher(api)),
                  DaggerAppComponent.this.authSessionProvider.get(),
                  new com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepositoryImpl(),
                  DaggerAppComponent.this.appSettingsProvider.get())));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemInjector createImportFileHandler(com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new CreateItemComponentImpl(module);
  }

  /**
   * Injector for the import screen's folder picker: a file-list presenter over the chosen owner's
   * folders that can create folders.
   */
  private final class CreateItemComponentImpl implements com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemInjector {
    private final com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemModule module;

    private CreateItemComponentImpl(com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemFragment fragment) {
      // The file API is read once for every handler of this presenter.
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      // Arguments in order: view, settings, section index, file model, search handler, file
      // repository, file processor, section id, folder type.
      com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemPresenter presenter =
          com.calrizo.calrizo.ui.module.fileactions.importfile.create.PresenterFactory.createPresenter(
              com.calrizo.calrizo.ui.module.fileactions.importfile.create.FragmentViewFactory.provideFragmentView(module),
              DaggerAppComponent.this.appSettingsProvider.get(),
              com.calrizo.calrizo.ui.module.fileactions.importfile.create.SectionIndexFactory.provideSectionIndex(module),
              com.calrizo.calrizo.ui.module.fileactions.importfile.create.FileModelFactory.provideFileModel(module),
              withSession(com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory.newInstance(api)),
              new com.calrizo.calrizo.domain.usecases.files.folders.FileRepositoryImpl(fileSaver(api)),
              com.calrizo.calrizo.files.processing.FileProcessorFactory.create(fileSaver(api), fileNodeFetcher(api)),
              com.calrizo.calrizo.ui.module.fileactions.importfile.create.SectionIdFactory.provideSectionId(module),
              com.calrizo.calrizo.ui.module.fileactions.importfile.create.FolderTypeFactory.provideFolderType(module));
      // The folder state is set after construction, using a network checker obtained for this
      // presenter.
      com.calrizo.calrizo.ui.module.filelist.FolderStateBinder.setFolderState(presenter, networkStateCheckerProvider.get());
      // The view binding wraps the presenter, and the fragment stores the result.
      com.calrizo.calrizo.ui.module.fileactions.importfile.create.ViewInjector.injectView(fragment,
          com.calrizo.calrizo.ui.module.fileactions.importfile.create.PresenterViewFactory.provideView(module, presenter));
    }
  }

  @Override
  public com.calrizo.calrizo.community2.FragmentInjector createRepositoryApi(com.calrizo.calrizo.community2.CommunityModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call for the community directory.
    return new CommunityInjector(module);
  }

  @Override
  public com.calrizo.calrizo.ui.community.filter.FilterActivityInjector createCommunityFilterPresenter(com.calrizo.calrizo.ui.community.filter.FilterModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call for the community filter activity.
    return new CommunityFilterInjector(module);
  }

  @Override
  public com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewInjector plus(com.calrizo.calrizo.ui.community.filter.filteroverview.PresenterModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; the filter overview presenter takes only the
    // module's view.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewMembers.injectPresenter(fragment,
          com.calrizo.calrizo.ui.community.filter.filteroverview.FilterPresenterProvider.proxyProvidePresenter(module,
              com.calrizo.calrizo.ui.community.filter.filteroverview.FilterPresenterCreator.newInstance(com.calrizo.calrizo.ui.community.filter.filteroverview.FilterViewProvider.proxyProvideView(module))));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.community.filter.screen.FilterListener createCommunityFilterAdapter(com.calrizo.calrizo.ui.community.filter.screen.FilterFragmentModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; the presenter reads view, filter group and title
    // from the module.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.community.filter.screen.FilterResultsFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.ui.community.filter.screen.FilterPresenterProvider.providePresenter(module,
              com.calrizo.calrizo.ui.community.filter.screen.FilterPresenterFactory.newFilterPresenter(com.calrizo.calrizo.ui.community.filter.screen.FilterViewProvider.provideView(module),
                  com.calrizo.calrizo.ui.community.filter.screen.FilterGroupProvider.provideFilterGroup(module), com.calrizo.calrizo.ui.community.filter.screen.FilterTitleProvider.provideTitle(module))));
    };
  }

  /**
   * The community search API (edu/advance-user-search on the tenant's search host) with its API
   * presenter fields set.
   */
  private com.calrizo.calrizo.community.CommunityApi communityApi() {
    // A new community API on each call, filled through apiPresenter.
    return apiPresenter(com.calrizo.calrizo.community.CommunityApiFactory.newInstance());
  }

  private com.calrizo.calrizo.community.filters.FiltersLoader filtersLoader() {
    // A new loader over a new community API. The session is set after construction, and the loader
    // is returned ready.
    com.calrizo.calrizo.community.filters.FiltersLoaderImpl loader = com.calrizo.calrizo.community.filters.FiltersLoaderFactory.create(communityApi());
    com.calrizo.calrizo.domain.usecases.BaseRepositoryInjector.injectAuthSession(loader, authSessionProvider.get());
    return loader;
  }

  /**
   * Injects the community directory: the session, then a presenter over the member and filter
   * loaders.
   */
  private final class CommunityInjector implements com.calrizo.calrizo.community2.FragmentInjector {
    private final com.calrizo.calrizo.community2.CommunityModule module;

    private CommunityInjector(com.calrizo.calrizo.community2.CommunityModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.community2.CommunityFragment fragment) {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // The members loader takes the session in its constructor and gets it again as a member on
      // the next line.
      com.calrizo.calrizo.community.members.CommunityMembersLoaderImpl members =
          com.calrizo.calrizo.community.members.CommunityMembersLoaderFactory.create(communityApi(), authSessionProvider.get());
      com.calrizo.calrizo.domain.usecases.BaseRepositoryInjector.injectAuthSession(members, authSessionProvider.get());
      // Arguments in order: view, members loader, filters loader. The filters loader is built on
      // this call over its own community API.
      com.calrizo.calrizo.community2.CommunityFragmentInjector.injectPresenter(fragment,
          com.calrizo.calrizo.community2.CommunityPresenterProvider.get(module,
              com.calrizo.calrizo.community2.CommunityPresenterFactory.create(com.calrizo.calrizo.community2.CommunityViewProvider.get(module), members, filtersLoader())));
    }
  }

  /**
   * Injects FilterActivity: its shared activity members, then a presenter over the filter loader
   * and the selection passed in under "arg_filter".
   */
  private final class CommunityFilterInjector implements com.calrizo.calrizo.ui.community.filter.FilterActivityInjector {
    private final com.calrizo.calrizo.ui.community.filter.FilterModule module;

    private CommunityFilterInjector(com.calrizo.calrizo.ui.community.filter.FilterModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.community.filter.FilterActivity activity) {
      // Base-activity members first, then a presenter over a new filters loader and the filter
      // from the module.
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.community.filter.FilterPresenterInjector.injectPresenter(activity, com.calrizo.calrizo.ui.community.filter.PresenterFactory.createPresenter(module,
          com.calrizo.calrizo.ui.community.filter.PresenterImplFactory.create(com.calrizo.calrizo.ui.community.filter.ViewFactory.createView(module), filtersLoader(), com.calrizo.calrizo.ui.community.filter.FilterFactory.createFilter(module))));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.filepreview.ActivityInjector createFilePreviewPresenter(com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new FilePreviewComponentImpl(module);
  }

  /**
   * Injector for FilePreviewActivity: the presenter for the file in the extras with the file-list
   * sync receiver of the preview.
   */
  private final class FilePreviewComponentImpl implements com.calrizo.calrizo.ui.module.filepreview.ActivityInjector {
    private final com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule module;

    private FilePreviewComponentImpl(com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity instance) {
      // Base-activity members first, then a presenter with a sync receiver over a new
      // BroadcastManager.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.module.filepreview.PresenterInjector.injectPresenter(instance,
          com.calrizo.calrizo.ui.module.filepreview.PresenterProvider.providePresenter(module,
              com.calrizo.calrizo.ui.module.filepreview.FilePreviewPresenterFactory.create(
                  com.calrizo.calrizo.ui.module.filepreview.ViewProvider.provideView(module),
                  com.calrizo.calrizo.ui.module.filepreview.FileModelProvider.provideFileModel(module),
                  new com.calrizo.calrizo.ui.module.filepreview.FilePreviewSyncReceiver(new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get())))));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector plus(com.calrizo.calrizo.ui.module.collaboration.CollaborationModule module) {
    Preconditions.checkNotNull(module);
    // Another overload of plus; the collaboration module type selects this one.
    return new CollaborationComponentImpl(module);
  }

  /**
   * Injector for CollaborationActivity (a module's shared folder) with its badge-sync receiver.
   */
  private final class CollaborationComponentImpl implements com.calrizo.calrizo.ui.module.collaboration.CollaborationInjector {
    private final com.calrizo.calrizo.ui.module.collaboration.CollaborationModule module;

    private CollaborationComponentImpl(com.calrizo.calrizo.ui.module.collaboration.CollaborationModule module) {
      this.module = module;
    }

    @Override
    public void injectMembers(com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity instance) {
      // Base-activity members first, then a presenter over a badge receiver built for this call.
      BaseActivityInjector.injectSettings(instance, DaggerAppComponent.this.appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(instance, DaggerAppComponent.this.authSessionProvider.get());
      BaseActivityInjector.injectRepository(instance, DaggerAppComponent.this.profileApiProvider.get());
      com.calrizo.calrizo.ui.module.collaboration.CollaborationMembersInjector.injectPresenter(instance,
          com.calrizo.calrizo.ui.module.collaboration.PresenterFactory.proxyProvidePresenter(module,
              com.calrizo.calrizo.ui.module.collaboration.CollaborationPresenterFactory.provideInstance(
                  com.calrizo.calrizo.ui.module.collaboration.ViewFactory.proxyProvideView(module),
                  com.calrizo.calrizo.ui.module.collaboration.ModuleIdFactory.proxyProvideModuleId(module),
                  com.calrizo.calrizo.ui.module.collaboration.CollaborationFolderFactory.proxyProvideFolder(module),
                  com.calrizo.calrizo.ui.module.collaboration.badge.ProvideBadgeReceiverFactory.provideBadgeReceiver(
                      new com.calrizo.calrizo.ui.module.collaboration.badge.CollabBadgeModule(),
                      com.calrizo.calrizo.ui.module.collaboration.badge.BadgeReceiverFactory.createBadgeReceiver(
                          new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()))))));
    }
  }

  @Override
  public com.calrizo.calrizo.ui.module.collaboration.files.FileListInjector createCollaborationPresenter(com.calrizo.calrizo.ui.module.collaboration.files.FileListModule module) {
    Preconditions.checkNotNull(module);
    // A new injector per call, holding only the module.
    return new CollaborationFilesComponentImpl(module);
  }

  /**
   * Injector for the shared-folder file list: the file-list presenter over table 2 with the
   * collaboration sync scheduler.
   */
  private final class CollaborationFilesComponentImpl implements com.calrizo.calrizo.ui.module.collaboration.files.FileListInjector {
    private final com.calrizo.calrizo.ui.module.collaboration.files.FileListModule module;

    private CollaborationFilesComponentImpl(com.calrizo.calrizo.ui.module.collaboration.files.FileListModule module) {
      this.module = module;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.module.collaboration.files.CollaborationFilesFragment fragment) {
      // The file API is read once and shared by every handler of this presenter.
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      ActivityMembersInjector.injectActivity(fragment, DaggerAppComponent.this.authSessionProvider.get());
      // Arguments in order: listener, settings, module type, file, sync presenter, file processor,
      // file repository, delete use case, search handler, rename handler, group members.
      com.calrizo.calrizo.ui.module.collaboration.files.CollaborationFilesPresenter presenter = com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenterFactory.createPresenter(
          com.calrizo.calrizo.ui.module.collaboration.files.ProvideListenerFactory.provideListener(module),
          DaggerAppComponent.this.appSettingsProvider.get(),
          com.calrizo.calrizo.ui.module.collaboration.files.ProvideModuleTypeFactory.provideModuleType(module),
          com.calrizo.calrizo.ui.module.collaboration.files.ProvideFileFactory.provideFile(module),
          com.calrizo.calrizo.ui.module.collaboration.files.presenter.PresenterProviderFactory.providePresenter(new com.calrizo.calrizo.ui.module.collaboration.files.presenter.CollaborationModule(),
              com.calrizo.calrizo.ui.module.collaboration.files.presenter.PresenterFactory.newInstance(new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()),
                  bgServiceSettingsProvider.get(), DaggerAppComponent.this.appSettingsProvider.get())),
          com.calrizo.calrizo.files.processing.FileProcessorFactory.create(fileSaver(api), fileNodeFetcher(api)),
          new com.calrizo.calrizo.domain.usecases.files.folders.FileRepositoryImpl(fileSaver(api)),
          withSession(new com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCaseImpl(api)),
          withSession(com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory.newInstance(api)),
          new com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler(),
          groupMembersProvider.get());
      // The folder state is set after construction, using a network checker obtained for this
      // presenter.
      com.calrizo.calrizo.ui.module.filelist.FolderStateBinder.setFolderState(presenter, networkStateCheckerProvider.get());
      com.calrizo.calrizo.ui.module.collaboration.files.FileListPresenterBinder.bindPresenter(fragment, com.calrizo.calrizo.ui.module.collaboration.files.ProvidePresenterFactory.providePresenter(module, presenter));
    }
  }

  @Override
  public com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsComponent createLoadModuleDetailsTask(com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule module) {
    Preconditions.checkNotNull(module);
    // Each service injection gets a new ModuleSyncer over the main API, carrying the session. The
    // broadcaster is read straight from the module.
    return service -> com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsServiceInjector.inject(service,
        withSession(new com.calrizo.calrizo.domain.interactors.moduledata.ModuleSyncer(calriZoApiProvider.get())),
        module.provideBroadcaster());
  }

  @Override
  public com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewInjector profileOverviewInjector(com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; the presenter receives view, session and settings.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.profileoverview.PresenterInjector.inject(fragment, com.calrizo.calrizo.ui.profile.profileoverview.ProvidePresenterFactory.providePresenter(module,
          com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewPresenterFactory.providePresenter(com.calrizo.calrizo.ui.profile.profileoverview.ProvideViewFactory.provideView(module),
              authSessionProvider.get(), appSettingsProvider.get())));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.profile.webview.WebViewInjector webViewInjector(com.calrizo.calrizo.ui.profile.webview.WebViewModule module) {
    Preconditions.checkNotNull(module);
    // The web view presenter takes no arguments; the module only binds it.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.webview.WebViewPresenterInjector.inject(fragment, com.calrizo.calrizo.ui.profile.webview.ProvidePresenterFactory.providePresenter(module,
          com.calrizo.calrizo.ui.profile.webview.WebViewPresenterFactory.providePresenter()));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewInjector createCourseWebViewPresenter(com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormActivityModule module) {
    Preconditions.checkNotNull(module);
    // Base-activity members first, then a course built from the module's URL.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormCourseSetter.setCourse(activity, com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.CourseFactory.provide(module, new com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormCourseImpl(com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.UrlFactory.provide(module))));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewComponent createQuizViewActivityPresenter(com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizModule module) {
    Preconditions.checkNotNull(module);
    // Base-activity members first, then a section-id provider built from the module.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewMembersInjector.setSectionProvider(activity,
          com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizActivityFactory.provide(module, new com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.SectionIdProvider(com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.SectionIdFactory.provideSectionId(module))));
    };
  }

  /**
   * The quiz page's API (GET classtime/session) and the session whose token and user it sends.
   */
  @Override
  public void injectQuizWebView(com.calrizo.calrizo.ui.module.quiz.webview.fragment.QuizWebViewFragment fragment) {
    // The quiz API gets the same five members, in the same order, that injectApi sets.
    com.calrizo.calrizo.g.g.quiz.QuizApiImpl quizApi = com.calrizo.calrizo.g.g.quiz.QuizApiImpl_Factory.newInstance();
    ApiPresenterInjector.setConnectivityChecker(quizApi, networkStateCheckerProvider.get());
    ApiPresenterInjector.setSession(quizApi, calriZoApiProvider.get());
    ApiPresenterInjector.setUserStore(quizApi, eduSearchApiProvider.get());
    ApiPresenterInjector.setCache(quizApi, tokenApiProvider.get());
    ApiPresenterInjector.setPreferences(quizApi, authSessionProvider.get());
    // The fragment receives the API and the session together in one call.
    com.calrizo.calrizo.ui.module.quiz.webview.fragment.QuizWebViewFragmentInjector.inject(fragment, quizApi, authSessionProvider.get());
  }

  @Override
  public com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordInjector createChangePasswordPresenter(com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule module) {
    Preconditions.checkNotNull(module);
    // Unlike the reset-password screen, this presenter gets no tenant set-up gateway. Its
    // arguments are session, password API, main API and view.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment_MembersInjector.injectPresenter(fragment, com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule_ProvidePresenterFactory.providePresenter(module,
          com.calrizo.calrizo.ui.profile.changepassword.ResetPasswordPresenterImpl_Factory.create(authSessionProvider.get(), passwordChangeApiProvider.get(), calriZoApiProvider.get(),
              com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule_ProvideViewFactory.provideView(module))));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.module.details.FragmentReadyListener createModuleFilePresenter(com.calrizo.calrizo.ui.module.details.ModuleDetailsModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment. Every source in the argument list is rebuilt on each
    // injection.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // Arguments in order: view, receiver, metrics, Zoom, progress, settings, grade book,
      // translations, module id.
      com.calrizo.calrizo.ui.module.details.ModuleDetailsPresenterBinder.injectPresenter(fragment, com.calrizo.calrizo.ui.module.details.ModuleDetailsPresenterFactory.create(
          com.calrizo.calrizo.ui.module.details.ModuleDetailsViewFactory.proxyGetPresenterOwner(module),
          com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverProvider.provideModuleDetailsReceiver(new com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverModule(),
              com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverFactory.create(new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()))),
          elearningMetricsSource(), zoomMeetingSource(), elearningProgress(), appSettingsProvider.get(), gradeBookDataSource(),
          gradesTranslations(), com.calrizo.calrizo.ui.module.details.ModuleDetailsModuleIdFactory.proxyGetModuleId(module)));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.participants.ParticipantsInjector createParticipantsPresenter(com.calrizo.calrizo.ui.participants.ParticipantsModule module) {
    Preconditions.checkNotNull(module);
    // Base-activity members first, then a presenter over the module's view, the module database
    // and a new paging repository.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.participants.ParticipantsPresenterInjector.injectPresenter(activity, com.calrizo.calrizo.ui.participants.ParticipantsPresenterFactory.providePresenter(module,
          com.calrizo.calrizo.ui.participants.ParticipantsPresenterImplFactory.newInstance(com.calrizo.calrizo.ui.participants.ParticipantsViewFactory.provideView(module),
              com.calrizo.calrizo.ui.participants.ModuleDbFactory.provideModuleDb(module), moduleUsersRepository())));
    };
  }

  /**
   * The paging repository of a module's participants, over the modules-users API with the session.
   */
  private com.calrizo.calrizo.moduleusers.ModuleUsersRepository moduleUsersRepository() {
    // The modules-users API is filled through apiPresenter. The cache and files API are new plain
    // objects.
    com.calrizo.calrizo.moduleusers.ModuleUsersRepository repository = com.calrizo.calrizo.moduleusers.ModuleUsersRepository_Factory.provideModuleUsersRepository(
        apiPresenter(com.calrizo.calrizo.group.api.moduleusers.ModuleUsersRepositoryFactory.newInstance()),
        new com.calrizo.calrizo.domain.sync.modules.list.ModuleCache(),
        new com.calrizo.calrizo.domain.storage.files.moduleusers.FilesApi());
    // The session is set as a member after construction.
    com.calrizo.calrizo.moduleusers.ModuleUsersRepository_MembersInjector.injectSession(repository, authSessionProvider.get());
    return repository;
  }

  /**
   * The participants service (More tab's sync) gets the paging repository, which stores each page,
   * and a local broadcaster for its answers.
   */
  @Override
  public com.calrizo.calrizo.bg.participants.ParticipantsSyncComponent createParticipantsSyncTask(com.calrizo.calrizo.bg.participants.ParticipantsSyncModule module) {
    Preconditions.checkNotNull(module);
    // Assigns the service's fields directly, building a new repository and broadcaster for every
    // service instance.
    return service -> {
      service.repository = moduleUsersRepository();
      service.broadcaster = new com.calrizo.calrizo.core.service.LocalBroadcaster(contextProvider.get());
    };
  }

  /**
   * The profile screen: the base-activity members, then a presenter over the settings and a new
   * profile broadcast receiver as its router.
   */
  @Override
  public com.calrizo.calrizo.ui.profile.ProfileInjector createProfileScreen(com.calrizo.calrizo.ui.profile.ProfileModule module) {
    Preconditions.checkNotNull(module);
    // Base-activity members first, then a presenter over a receiver built from a new
    // BroadcastManager.
    return activity -> {
      BaseActivityInjector.injectSettings(activity, appSettingsProvider.get());
      BaseActivityInjector.injectAuthManager(activity, authSessionProvider.get());
      BaseActivityInjector.injectRepository(activity, profileApiProvider.get());
      com.calrizo.calrizo.ui.profile.ProfileActivityInjector.injectPresenter(activity, com.calrizo.calrizo.ui.profile.ProfilePresenterFactory.providePresenter(module,
          com.calrizo.calrizo.ui.profile.ProfilePresenterCreator.createPresenter(com.calrizo.calrizo.ui.profile.ProfileViewFactory.provideView(module),
              com.calrizo.calrizo.ui.profile.broadcast.ProfileReceiverModule_ProvideViewFactory.provideView(new com.calrizo.calrizo.ui.profile.broadcast.ProfileReceiverModule(),
                  com.calrizo.calrizo.ui.profile.broadcast.ProfileReceiverModule_ProvideReceiverFactory.createReceiver(new com.calrizo.calrizo.broadcast.BroadcastManager(contextProvider.get()))),
              appSettingsProvider.get())));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.profile.settings.SettingsComponent createProfileEditor(com.calrizo.calrizo.ui.profile.settings.SettingsModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; the language store wraps the same cached settings
    // that the presenter also receives directly.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.settings.SettingsInjector.injectPresenter(fragment, com.calrizo.calrizo.ui.profile.settings.SettingsModule_PresenterFactory.presenter(module,
          com.calrizo.calrizo.ui.profile.settings.SettingsPresenterImplFactory.newInstance(com.calrizo.calrizo.ui.profile.settings.SettingsModule_ViewFactory.view(module), authSessionProvider.get(),
              appSettingsProvider.get(), new BroadcastManager(contextProvider.get()),
              new com.calrizo.calrizo.domain.data.repository.LanguageStore(appSettingsProvider.get()))));
    };
  }

  @Override
  public com.calrizo.calrizo.bg.fileactions.copy.CopyFilesComponent createCopyFileTask(com.calrizo.calrizo.bg.fileactions.copy.CopyFilesModule module) {
    Preconditions.checkNotNull(module);
    // The copy processor writes through a new file saver built over the file API.
    return service -> com.calrizo.calrizo.bg.fileactions.copy.CopyFilesServiceInjector.inject(service,
        com.calrizo.calrizo.bg.fileactions.copy.CopyFileCopierFactory.provideFileCopier(module, com.calrizo.calrizo.bg.fileactions.copy.CopyFilesProcessorFactory.createProcessor(com.calrizo.calrizo.bg.fileactions.copy.CopyServiceFactory.provideService(module),
            fileSaver(bgFileApiProvider.get()))),
        com.calrizo.calrizo.bg.fileactions.copy.CopyBroadcasterFactory.provideBroadcaster(module));
  }

  @Override
  public com.calrizo.calrizo.ui.profile.editprofile.EditProfileComponent createProfileUpdater(com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule module) {
    Preconditions.checkNotNull(module);
    // The lambda's parameter is the fragment; the profile repository here uses the three-argument
    // constructor, with the profile service, user API and session.
    return fragment -> {
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.editprofile.EditProfileInjector.injectPresenter(fragment, com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule_PresenterFactory.presenter(module,
          com.calrizo.calrizo.ui.profile.editprofile.PresenterFactory.providePresenter(com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule_ViewFactory.view(module), authSessionProvider.get(),
              new com.calrizo.calrizo.domain.repository.profile.ProfileRepository(profileServiceProvider.get(), userApiProvider.get(), authSessionProvider.get()),
              new com.calrizo.calrizo.domain.repository.profile.ProfileMapper())));
    };
  }

  @Override
  public com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentComponent createGroupOverviewPresenter(com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentModule module) {
    Preconditions.checkNotNull(module);
    return fragment -> {
      // The file API is read once and shared by every handler of this presenter.
      com.calrizo.calrizo.file.FileApi api = bgFileApiProvider.get();
      ActivityMembersInjector.injectActivity(fragment, authSessionProvider.get());
      // Arguments in order: callbacks, settings, module id, model, sync presenter, file processor,
      // file repository, delete use case, search handler, rename handler, group, group members.
      com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFiles presenter = com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFilesFactory.newInstance(
          com.calrizo.calrizo.ui.groups.groupoverview.presenter.CallbacksFactory.provide(module),
          appSettingsProvider.get(),
          com.calrizo.calrizo.ui.groups.groupoverview.presenter.ModuleIdFactory.provide(module),
          com.calrizo.calrizo.ui.groups.groupoverview.presenter.ModelFactory.provide(module),
          com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.PresenterProvider.provide(new com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.PresenterModule(),
              com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync.FileSyncPresenterFactory.newInstance(new BroadcastManager(contextProvider.get()), bgServiceSettingsProvider.get(), appSettingsProvider.get())),
          com.calrizo.calrizo.files.processing.FileProcessorFactory.create(fileSaver(api), fileNodeFetcher(api)),
          new com.calrizo.calrizo.domain.usecases.files.folders.FileRepositoryImpl(fileSaver(api)),
          withSession(new com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCaseImpl(api)),
          withSession(com.calrizo.calrizo.d.i.g.search.SearchNodesHandlerFactory.newInstance(api)),
          new com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler(),
          com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupFactory.provide(module),
          groupMembersProvider.get());
      // The folder state is set after construction, using a network checker obtained for this
      // presenter.
      com.calrizo.calrizo.ui.module.filelist.FolderStateBinder.setFolderState(presenter, networkStateCheckerProvider.get());
      com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragmentMembers.injectPresenter(fragment, com.calrizo.calrizo.ui.groups.groupoverview.presenter.PresenterFactory.provide(module, presenter));
    };
  }

  /**
   * Holds the eight modules the component is built from; build() fills in any that are still null.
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
     * Each module is replaced only when it is null, so a module set beforehand is kept as it is.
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
      // The constructor order differs from the field order here, so each argument has to be placed
      // by position.
      return new DaggerAppComponent(appContextModule, networkModule, settingsModule, profileApiModule,
          tenantSetupModule, filterControllerModule, groupRepositoryModule, groupMembersModule);
    }

    /**
     * Private, so outside code obtains a component only through create().
     */
    private Builder() {
    }
  }
}
