/*
 * Implements the application component by wiring objects by hand, with no reflection, for the
 * interface AppComponent. For each service, a chain of private builder methods does the same
 * steps: it obtains a network API implementation, fills in five shared members from the provider
 * fields, passes it through the matching module's provide factory to get the interface type, and
 * then wraps it in a service implementation that goes through another module. The provider fields
 * and module fields are shared by every builder, so the providers must be assigned before any
 * builder or subcomponent uses them. The public methods check that the caller's module is not null
 * and return a new subcomponent instance on each call.
 */
package com.calrizo.calrizo.di;

import com.google.common.collect.ImmutableMap;
import com.calrizo.calrizo.CalriZoEduApp;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Dagger component that wires the application's modules, providers and subcomponents.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers for application-level bindings. The builder methods below call get() on these every
   * time they run, so a builder used before its providers are assigned fails with a
   * NullPointerException.
   */
  private Provider<com.calrizo.calrizo.di.modules.AppDependencies> appDependenciesProvider;
  private Provider<com.calrizo.calrizo.network.api.content.items.ContentItemsApi> contentItemsApiProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<com.calrizo.calrizo.data.services.documents.DocumentRepository> documentRepositoryProvider;
  private Provider<com.calrizo.calrizo.data.session.account.AccountStoreImpl> accountStoreImplProvider;
  private Provider<com.calrizo.calrizo.fcm.MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;
  private Provider<com.calrizo.calrizo.viewer.feed.items.FeedItemRenderer> feedItemRendererProvider;
  private Provider<com.calrizo.calrizo.data.local.conversations.MessageStoreImpl> messageStoreImplProvider;
  /**
   * Several bindings come in pairs: a provider for the concrete Impl type and a provider for the
   * interface it is exposed as. Keep both fields of a pair in step when changing either binding.
   */
  private Provider<com.calrizo.calrizo.data.local.conversations.MessageStore> messageStoreProvider;
  private Provider<com.calrizo.calrizo.data.local.conversations.ParticipantStoreImpl> participantStoreImplProvider;
  private Provider<com.calrizo.calrizo.data.local.conversations.ParticipantStore> participantStoreProvider;
  private Provider<com.calrizo.calrizo.data.local.conversations.ConversationStoreImpl> conversationStoreImplProvider;
  private Provider<com.calrizo.calrizo.data.local.conversations.ConversationStore> conversationStoreProvider;
  private Provider<com.calrizo.calrizo.ui.dashboard.widgets.WidgetRepositoryImpl> widgetRepositoryImplProvider;
  private Provider<com.calrizo.calrizo.ui.dashboard.widgets.WidgetRepository> widgetRepositoryProvider;
  private Provider<com.calrizo.calrizo.data.session.SessionManagerImpl> sessionManagerImplProvider;
  private Provider<com.calrizo.calrizo.data.session.SessionManager> sessionManagerProvider;
  private Provider<com.calrizo.calrizo.network.api.notifications.NotificationsApiImpl> notificationsApiImplProvider;
  private Provider<com.calrizo.calrizo.network.api.notifications.NotificationsApi> notificationsApiProvider;
  private Provider<com.calrizo.calrizo.data.services.events.EventRepositoryImpl> eventRepositoryImplProvider;
  private Provider<com.calrizo.calrizo.data.services.events.EventRepository> eventRepositoryProvider;
  /**
   * Provider for the endpoint binding. The builders shown here do not read it directly.
   */
  private Provider<com.calrizo.calrizo.network.ApiEndpoint> apiEndpointProvider;
  private Provider<com.calrizo.calrizo.g.g.tenant.TenantRepository> tenantRepositoryProvider;
  private Provider<com.calrizo.calrizo.network.api.tenant.TenantSource> tenantSourceProvider;
  private Provider<com.calrizo.calrizo.network.api.login.LoginApiImpl> loginApiImplProvider;
  private Provider<com.calrizo.calrizo.network.api.login.LoginApi> loginApiProvider;
  private Provider<com.calrizo.calrizo.network.api.library.LibraryApiImpl> libraryApiImplProvider;
  private Provider<com.calrizo.calrizo.network.api.library.LibraryApi> libraryApiProvider;
  private Provider<com.calrizo.calrizo.network.api.dashboard.DashboardApiImpl> dashboardApiImplProvider;
  private Provider genericProvider;
  /**
   * The five providers from here down to the request factory feed the configure methods, which
   * call each of them once per configured object. The account store provider also feeds
   * conversationsRepositoryImpl directly.
   */
  private Provider<com.calrizo.calrizo.network.client.ApiClient> apiClientProvider;
  private Provider<com.calrizo.calrizo.network.NetworkConfig> networkConfigProvider;
  private Provider<com.calrizo.calrizo.data.session.account.AccountStore> accountStoreProvider;
  private Provider<com.calrizo.calrizo.network.ResponseHandler> responseHandlerProvider;
  private Provider<com.calrizo.calrizo.network.api.content.items.ContentItemsApiImpl> contentItemsApiImplProvider;
  private Provider<com.calrizo.calrizo.network.RequestFactory> requestFactoryProvider;
  private Provider<com.calrizo.calrizo.network.api.identity.IdentityApiImpl> identityApiImplProvider;
  private Provider<com.calrizo.calrizo.network.api.content.ContentApi> contentApiProvider;
  /**
   * Module instances are final and are passed as the first argument to their module's provide
   * factory. Each module's provide method decides how a freshly built implementation is exposed as
   * its interface.
   */
  private final com.calrizo.calrizo.data.local.notifications.NotificationStoreModule notificationStoreModule;
  private final com.calrizo.calrizo.data.services.sharedlink.SharedLinkModule sharedLinkModule;
  private final com.calrizo.calrizo.network.api.sharedlink.SharedLinkApiModule sharedLinkApiModule;
  private final com.calrizo.calrizo.data.services.analytics.AnalyticsModule analyticsModule;
  private final com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApiModule analyticsApiModule;
  private final com.calrizo.calrizo.tenant.TenantSetupModule tenantSetupModule;
  /**
   * Gradebook API module instance, held under the field name gradebookBinder. None of the builders
   * shown reference it.
   */
  private final com.calrizo.calrizo.network.api.gradebook.GradebookApiModule gradebookBinder;
  private final com.calrizo.calrizo.data.services.modulefeatures.ModuleFeaturesModule moduleFeaturesModule;
  private final com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiModule moduleFeaturesApiModule;
  private final com.calrizo.calrizo.zoom.ZoomMeetingModule zoomMeetingModule;
  private final com.calrizo.calrizo.network.api.zoom.ZoomApiModule zoomModule;
  /**
   * Module used by conversationStore(); despite the field name it is the
   * ConversationStorageModule, and it turns the object from logoutService() into a
   * ConversationStore.
   */
  private final com.calrizo.calrizo.data.local.conversations.ConversationStorageModule logoutModule;
  private final com.calrizo.calrizo.network.api.chat.ChatApiModule chatModule;
  /**
   * Module used by conversationsRepository() to expose ConversationsRepositoryImpl as
   * ConversationsRepository.
   */
  private final com.calrizo.calrizo.ui.chat.conversations.ConversationsModule conversationsRepositoryBinding;
  private final com.calrizo.calrizo.data.services.memberarea.MemberAreaModule memberAreaModule;
  private final com.calrizo.calrizo.network.api.memberarea.MemberAreaApiModule memberAreaApiModule;

  /**
   * Subcomponent returned by progressViewComponent. It keeps no state, so every instance behaves
   * the same and creating one per call costs nothing beyond the allocation.
   */
  private final class ProgressViewComponentImpl implements com.calrizo.calrizo.ui.common.views.progress.ProgressViewComponent {
    /**
     * The module argument is accepted only to match the factory signature and is discarded.
     */
    private ProgressViewComponentImpl(com.calrizo.calrizo.ui.common.views.progress.ProgressViewModule module) {}

    // The view has no members to inject.
    @Override
    public void inject(com.calrizo.calrizo.ui.common.views.progress.ProgressView view) {}
  }

  /**
   * Applies the five shared API members to a tenant repository. Each member is the value its
   * provider returns at the time of the call. The same object is returned so the caller can create
   * and configure in one expression. If the shared API base gains another member, this method and
   * the two below need the same extra call.
   */
  private com.calrizo.calrizo.g.g.tenant.TenantRepository configureTenantRepository(com.calrizo.calrizo.g.g.tenant.TenantRepository repository) {
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectApiClient(repository, apiClientProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectNetworkConfig(repository, networkConfigProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectResponseHandler(repository, responseHandlerProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectRequestFactory(repository, requestFactoryProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectAccountStore(repository, accountStoreProvider.get());
    return repository;
  }

  /**
   * Same five-member configuration as configureTenantRepository, applied to a shared-link API
   * implementation. Each call reads all five providers again.
   */
  private com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl configureSharedLinkApi(com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl api) {
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectApiClient(api, apiClientProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectNetworkConfig(api, networkConfigProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectResponseHandler(api, responseHandlerProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectRequestFactory(api, requestFactoryProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectAccountStore(api, accountStoreProvider.get());
    return api;
  }

  /**
   * Same five-member configuration for the Zoom API implementation. It must run before the object
   * reaches ZoomApiModuleProvideFactory, because the module receives the object as is.
   */
  private com.calrizo.calrizo.network.api.zoom.ZoomApiImpl configureZoomService(com.calrizo.calrizo.network.api.zoom.ZoomApiImpl api) {
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectApiClient(api, apiClientProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectNetworkConfig(api, networkConfigProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectResponseHandler(api, responseHandlerProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectRequestFactory(api, requestFactoryProvider.get());
    com.calrizo.calrizo.network.api.BaseApiMembersInjector.injectAccountStore(api, accountStoreProvider.get());
    return api;
  }


  /**
   * Top of the member-area chain. memberAreaState calls memberAreaStateImpl, which calls
   * memberAreaApi, which calls memberAreaRepository. For example, one call builds one configured
   * MemberAreaApiImpl and one new MemberAreaStateImpl around it, and two calls build two
   * independent chains.
   */
  private com.calrizo.calrizo.memberarea.MemberAreaState memberAreaState() {
    return com.calrizo.calrizo.data.services.memberarea.MemberAreaModuleProvideFactory.provide(memberAreaModule, memberAreaStateImpl());
  }

  /**
   * Wraps the module-provided member-area API in a new MemberAreaStateImpl. A new state object is
   * created on every call, so any state it holds is not shared between callers of memberAreaState.
   */
  private com.calrizo.calrizo.memberarea.MemberAreaStateImpl memberAreaStateImpl() {
    return new com.calrizo.calrizo.memberarea.MemberAreaStateImpl(memberAreaApi());
  }

  /**
   * Passes the configured implementation through MemberAreaApiModule so the state class depends
   * only on the MemberAreaApi interface.
   */
  private com.calrizo.calrizo.group.api.memberarea.MemberAreaApi memberAreaApi() {
    return com.calrizo.calrizo.network.api.memberarea.MemberAreaApiModuleProvideFactory.provide(memberAreaApiModule, memberAreaRepository());
  }

  /**
   * Returns the concrete MemberAreaApiImpl under the name memberAreaRepository. It takes the
   * instance from the factory's newInstance, then configures it before returning, so the module
   * never sees an unconfigured API.
   */
  private com.calrizo.calrizo.network.api.memberarea.MemberAreaApiImpl memberAreaRepository() {
    com.calrizo.calrizo.network.api.memberarea.MemberAreaApiImpl instance = com.calrizo.calrizo.network.api.memberarea.MemberAreaApiImplFactory.newInstance();
    configureMemberAreaApi(instance);
    return instance;
  }

  /**
   * Top of the module-features chain, built the same way as member area: moduleFeaturesImpl, then
   * moduleFeaturesApi, then moduleFeaturesRepository. Each call yields a separate ModuleFeatures
   * graph.
   */
  private com.calrizo.calrizo.modulefeatures.ModuleFeatures moduleFeatures() {
    return com.calrizo.calrizo.data.services.modulefeatures.ModuleFeaturesModuleProvideFactory.provide(moduleFeaturesModule, moduleFeaturesImpl());
  }

  /**
   * Creates the service implementation with new on every call, around the module-provided API.
   */
  private com.calrizo.calrizo.modulefeatures.ModuleFeaturesImpl moduleFeaturesImpl() {
    return new com.calrizo.calrizo.modulefeatures.ModuleFeaturesImpl(moduleFeaturesApi());
  }

  /**
   * Exposes the configured ModuleFeaturesApiImpl as ModuleFeaturesApi through
   * ModuleFeaturesApiModule.
   */
  private com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesApi moduleFeaturesApi() {
    return com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiModuleProvideFactory.provide(moduleFeaturesApiModule, moduleFeaturesRepository());
  }

  /**
   * Takes a ModuleFeaturesApiImpl from the factory and runs configureModuleFeaturesApi on it
   * before it is handed upward.
   */
  private com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiImpl moduleFeaturesRepository() {
    com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiImpl instance = com.calrizo.calrizo.network.api.modulefeatures.ModuleFeaturesApiImplFactory.newInstance();
    configureModuleFeaturesApi(instance);
    return instance;
  }

  /**
   * Builds the tenant repository in two steps. The factory receives the session manager current at
   * call time, and configureTenantRepository then adds the five shared API members. Both steps are
   * needed, because the constructor argument and the injected members are separate dependencies.
   */
  private com.calrizo.calrizo.g.g.tenant.TenantRepository tenantRepository() {
    com.calrizo.calrizo.g.g.tenant.TenantRepository tenantRepository = com.calrizo.calrizo.g.g.tenant.TenantRepositoryFactory.newInstance(sessionManagerProvider.get());
    configureTenantRepository(tenantRepository);
    return tenantRepository;
  }

  /**
   * Creates a new NotificationStoreImpl on every call and lets NotificationStoreModule expose it
   * as NotificationStore. The implementation takes no constructor arguments, so nothing from the
   * providers flows into it here.
   */
  private com.calrizo.calrizo.data.local.notifications.store.NotificationStore notificationStore() {
    return com.calrizo.calrizo.data.local.notifications.NotificationStoreModuleProvideFactory.provide(notificationStoreModule, new com.calrizo.calrizo.data.local.notifications.store.NotificationStoreImpl());
  }

  /**
   * Top of the shared-link chain: sharedLinkServiceImpl, then sharedLinkApi, then
   * sharedLinkApiImpl. SharedLinkModule decides how the service implementation is exposed as
   * SharedLinkService.
   */
  private com.calrizo.calrizo.sharedlink.SharedLinkService sharedLinkService() {
    return com.calrizo.calrizo.data.services.sharedlink.SharedLinkModuleProvideFactory.provide(sharedLinkModule, sharedLinkServiceImpl());
  }

  /**
   * Constructs the service with new around the module-provided SharedLinkApi, giving one service
   * per call.
   */
  private com.calrizo.calrizo.sharedlink.SharedLinkServiceImpl sharedLinkServiceImpl() {
    return new com.calrizo.calrizo.sharedlink.SharedLinkServiceImpl(sharedLinkApi());
  }

  /**
   * Routes the configured implementation through SharedLinkApiModule so the service depends on the
   * SharedLinkApi interface rather than the implementation.
   */
  private com.calrizo.calrizo.g.g.sharedlink.SharedLinkApi sharedLinkApi() {
    return com.calrizo.calrizo.network.api.sharedlink.SharedLinkApiModuleProvideFactory.provide(sharedLinkApiModule, sharedLinkApiImpl());
  }

  /**
   * The network config provider is read here for the constructor, and read again inside
   * configureSharedLinkApi for member injection. So one build makes two get() calls, and the two
   * values match only if the provider returns the same config each time.
   */
  private com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl sharedLinkApiImpl() {
    com.calrizo.calrizo.g.g.sharedlink.SharedLinkApiImpl sharedLinkApiImpl = com.calrizo.calrizo.network.api.sharedlink.SharedLinkApiImplFactory.newInstance(networkConfigProvider.get());
    configureSharedLinkApi(sharedLinkApiImpl);
    return sharedLinkApiImpl;
  }

  /**
   * Top of the Zoom chain: zoomMeetingRepository, then zoomService, then zoomServiceImpl.
   * ZoomMeetingModule exposes the repository as ZoomMeetingSource.
   */
  private com.calrizo.calrizo.zoom.ZoomMeetingSource zoomMeetingSource() {
    return com.calrizo.calrizo.data.services.zoom.ZoomMeetingModuleProvideFactory.provide(zoomMeetingModule, zoomMeetingRepository());
  }

  /**
   * Wraps the module-provided ZoomApi in a new ZoomMeetingRepository on every call.
   */
  private com.calrizo.calrizo.data.services.zoom.ZoomMeetingRepository zoomMeetingRepository() {
    return new com.calrizo.calrizo.data.services.zoom.ZoomMeetingRepository(zoomService());
  }

  /**
   * Passes the configured ZoomApiImpl through ZoomApiModule to obtain the ZoomApi interface.
   */
  private com.calrizo.calrizo.network.api.zoom.ZoomApi zoomService() {
    return com.calrizo.calrizo.network.api.zoom.ZoomApiModuleProvideFactory.provide(zoomModule, zoomServiceImpl());
  }

  /**
   * Like the shared-link build, the implementation gets the network config in its constructor, and
   * configureZoomService then injects a second config value along with the other four members.
   */
  private com.calrizo.calrizo.network.api.zoom.ZoomApiImpl zoomServiceImpl() {
    com.calrizo.calrizo.network.api.zoom.ZoomApiImpl zoomServiceImpl = com.calrizo.calrizo.network.api.zoom.ZoomApiImplFactory.newInstance(networkConfigProvider.get());
    configureZoomService(zoomServiceImpl);
    return zoomServiceImpl;
  }

  /**
   * Top of the analytics chain: analyticsTrackerImpl, then analyticsApi, then analyticsApiImpl.
   * AnalyticsModule exposes the tracker implementation as AnalyticsTracker.
   */
  private com.calrizo.calrizo.data.services.analytics.AnalyticsTracker analyticsTracker() {
    return com.calrizo.calrizo.data.services.analytics.AnalyticsModuleProvideFactory.provide(analyticsModule, analyticsTrackerImpl());
  }

  /**
   * Constructs a new tracker per call around the module-provided AnalyticsApi, so trackers from
   * separate calls do not share an instance.
   */
  private com.calrizo.calrizo.data.services.analytics.AnalyticsTrackerImpl analyticsTrackerImpl() {
    return new com.calrizo.calrizo.data.services.analytics.AnalyticsTrackerImpl(analyticsApi());
  }

  /**
   * Routes the configured AnalyticsApiImpl through AnalyticsApiModule to obtain the AnalyticsApi
   * interface.
   */
  private com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApi analyticsApi() {
    return com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApiModuleProvideFactory.provide(analyticsApiModule, analyticsApiImpl());
  }

  /**
   * Unlike the shared-link and Zoom builds, the factory here takes no arguments. All of the
   * object's dependencies come from configureAnalyticsApi afterwards.
   */
  private com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApiImpl analyticsApiImpl() {
    com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApiImpl analitycsApiImpl = com.calrizo.calrizo.data.services.analytics.remote.AnalyticsApiImplFactory.newInstance();
    configureAnalyticsApi(analitycsApiImpl);
    return analitycsApiImpl;
  }

  /**
   * Exposes a newly built ConversationsRepositoryImpl through ConversationsModule, which is held
   * in the field conversationsRepositoryBinding.
   */
  private com.calrizo.calrizo.chat.conversations.ConversationsRepository conversationsRepository() {
    return com.calrizo.calrizo.data.services.conversations.ConversationsModuleProvideFactory.provide(conversationsRepositoryBinding, conversationsRepositoryImpl());
  }

  /**
   * Gathers four dependencies in constructor order: a module-provided chat API, a conversation
   * store from the storage module, and the current session manager and account store from their
   * providers. The chat API and store are built fresh by their own builder calls.
   */
  private com.calrizo.calrizo.chat.conversations.ConversationsRepositoryImpl conversationsRepositoryImpl() {
    return new com.calrizo.calrizo.chat.conversations.ConversationsRepositoryImpl(chatApi(), conversationStore(), sessionManagerProvider.get(), accountStoreProvider.get());
  }

  /**
   * Passes the configured ChatApiImpl through ChatApiModule so the repository sees only the
   * ChatApi interface.
   */
  private com.calrizo.calrizo.chat.ChatApi chatApi() {
    return com.calrizo.calrizo.network.api.chat.ChatApiModuleProvideFactory.provide(chatModule, chatApiImpl());
  }

  /**
   * Builds the chat API the same way as the Zoom one: construct with the current network config,
   * then run configureChatApi on it before returning.
   */
  private com.calrizo.calrizo.chat.ChatApiImpl chatApiImpl() {
    com.calrizo.calrizo.chat.ChatApiImpl chatApiImpl = com.calrizo.calrizo.network.api.chat.ChatApiImplFactory.newInstance(networkConfigProvider.get());
    configureChatApi(chatApiImpl);
    return chatApiImpl;
  }

  /**
   * Obtains a ConversationStore by handing the result of logoutService() to
   * ConversationStorageModule. A new call to the builder runs both steps again.
   */
  private com.calrizo.calrizo.data.local.conversations.ConversationStore conversationStore() {
    return com.calrizo.calrizo.data.local.conversations.ConversationStorageModuleProvideFactory.provide(logoutModule, logoutService());
  }

  /**
   * Each subcomponent factory method follows the same contract: reject a null module, then return
   * a new implementation bound to that module. Nothing is cached, so two calls give two
   * independent subcomponents.
   */
  @Override
  public com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizViewActivityComponent quizViewActivityComponent(com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizViewActivityModule module) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException here, before the
    // subcomponent is constructed, so a null module fails at the call site rather than later
    // during injection.
    Preconditions.checkNotNull(module);
    // The inner implementation can reach this component's providers and builder methods, so its
    // bindings share the application-level state held here.
    return new QuizViewActivityComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.importfile.destination.ImportDestinationComponent importDestinationComponent(com.calrizo.calrizo.ui.module.fileactions.importfile.destination.ImportDestinationModule module) {
    Preconditions.checkNotNull(module);
    return new ImportDestinationComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.tabs.files.FilesTabComponent filesTabComponent(com.calrizo.calrizo.ui.module.tabs.files.FilesTabModule module) {
    Preconditions.checkNotNull(module);
    return new FilesTabComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.importfile.source.ImportSourceComponent importSourceComponent(com.calrizo.calrizo.ui.module.fileactions.importfile.source.ImportSourceModule module) {
    Preconditions.checkNotNull(module);
    return new ImportSourceComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.participant.ParticipantComponent participantComponent(com.calrizo.calrizo.ui.participant.ParticipantModule module) {
    Preconditions.checkNotNull(module);
    return new ParticipantComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.tabs.gallery.GalleryTabComponent galleryTabComponent(com.calrizo.calrizo.ui.module.tabs.gallery.GalleryTabModule module) {
    Preconditions.checkNotNull(module);
    return new GalleryTabComponentImpl(module);
  }

  /**
   * Reset-password subcomponent, created per call around the caller's ResetPasswordModule after
   * the same null check.
   */
  @Override
  public com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent resetPasswordComponent(com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule module) {
    Preconditions.checkNotNull(module);
    return new ResetPasswordComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.chat.details.ChatDetailsComponent chatDetailsComponent(com.calrizo.calrizo.ui.chat.details.ChatDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ChatDetailsComponentImpl(module);
  }

  /**
   * Background file actions (move here, copy and rename below) each get their own subcomponent and
   * module type, so changing one action's bindings does not affect the others.
   */
  @Override
  public com.calrizo.calrizo.bg.fileactions.move.MoveFileComponent moveFileComponent(com.calrizo.calrizo.bg.fileactions.move.MoveFileModule module) {
    Preconditions.checkNotNull(module);
    return new MoveFileComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.community.filter.CommunityFilterComponent communityFilterComponent(com.calrizo.calrizo.ui.community.filter.CommunityFilterModule module) {
    Preconditions.checkNotNull(module);
    return new CommunityFilterComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.profile.settings.ProfileSettingsComponent profileSettingsComponent(com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileSettingsComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.tabs.events.EventsTabComponent eventsTabComponent(com.calrizo.calrizo.ui.module.tabs.events.EventsTabModule module) {
    Preconditions.checkNotNull(module);
    return new EventsTabComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.viewer.book.docx.DocxViewerComponent docxViewerComponent(com.calrizo.calrizo.viewer.book.docx.DocxViewerModule module) {
    Preconditions.checkNotNull(module);
    return new DocxViewerComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.board.BoardComponent boardComponent(com.calrizo.calrizo.ui.module.board.BoardModule module) {
    Preconditions.checkNotNull(module);
    return new BoardComponentImpl(module);
  }

  /**
   * The return type comes from this di package while the module comes from the background sync
   * package. A caller needs a FileSyncModule to obtain a FileSyncComponent.
   */
  @Override
  public com.calrizo.calrizo.di.FileSyncComponent fileSyncComponent(com.calrizo.calrizo.bg.synchronize.filesync.FileSyncModule module) {
    Preconditions.checkNotNull(module);
    return new FileSyncComponentImpl(module);
  }

  /**
   * Tenant subcomponent factory. Its module must be non-null, and every call produces a new
   * TenantComponentImpl.
   */
  @Override
  public com.calrizo.calrizo.ui.tenant.TenantComponent tenantComponent(com.calrizo.calrizo.ui.tenant.TenantModule module) {
    Preconditions.checkNotNull(module);
    return new TenantComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.tabs.overview.OverviewTabComponent overviewTabComponent(com.calrizo.calrizo.ui.module.tabs.overview.OverviewTabModule module) {
    Preconditions.checkNotNull(module);
    return new OverviewTabComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewComponent videoPreviewComponent(com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule module) {
    Preconditions.checkNotNull(module);
    return new VideoPreviewComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.bg.language.LanguageComponent languageComponent(com.calrizo.calrizo.bg.language.LanguageModule module) {
    Preconditions.checkNotNull(module);
    return new LanguageComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.community.filter.options.FilterOptionsComponent filterOptionsComponent(com.calrizo.calrizo.ui.community.filter.options.FilterOptionsModule module) {
    Preconditions.checkNotNull(module);
    return new FilterOptionsComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.bg.fileactions.copy.CopyFileComponent copyFileComponent(com.calrizo.calrizo.bg.fileactions.copy.CopyFileModule module) {
    Preconditions.checkNotNull(module);
    return new CopyFileComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.chat.conversation.messages.MessagesComponent messagesComponent(com.calrizo.calrizo.ui.chat.conversation.messages.MessagesModule module) {
    Preconditions.checkNotNull(module);
    return new MessagesComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.viewer.book.BookViewerComponent bookViewerComponent(com.calrizo.calrizo.viewer.book.BookViewerModule module) {
    Preconditions.checkNotNull(module);
    return new BookViewerComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.officeview.viewer.OfficeViewerComponent officeViewerComponent(com.calrizo.calrizo.ui.officeview.viewer.OfficeViewerModule module) {
    Preconditions.checkNotNull(module);
    return new OfficeViewerComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.profile.ProfileComponent profileComponent(com.calrizo.calrizo.ui.profile.ProfileModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileComponentImpl(module);
  }

  /**
   * Returns ProgressViewComponentImpl, whose constructor discards the module and whose inject does
   * nothing. The null check still applies, so callers must pass a module anyway.
   */
  @Override
  public com.calrizo.calrizo.ui.common.views.progress.ProgressViewComponent progressViewComponent(com.calrizo.calrizo.ui.common.views.progress.ProgressViewModule module) {
    Preconditions.checkNotNull(module);
    return new ProgressViewComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.config.ConfigComponent configComponent(com.calrizo.calrizo.ui.config.ConfigModule module) {
    Preconditions.checkNotNull(module);
    return new ConfigComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.viewer.binder.BinderViewerComponent binderViewerComponent(com.calrizo.calrizo.viewer.binder.BinderViewerModule module) {
    Preconditions.checkNotNull(module);
    return new BinderViewerComponentImpl(module);
  }

  /**
   * Profile sync subcomponent for background work. A new instance is created per call, tied to the
   * given ProfileSyncModule.
   */
  @Override
  public com.calrizo.calrizo.bg.profile.ProfileSyncComponent profileSyncComponent(com.calrizo.calrizo.bg.profile.ProfileSyncModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileSyncComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent recentFilesComponent(com.calrizo.calrizo.ui.recentfiles.RecentFilesModule module) {
    Preconditions.checkNotNull(module);
    return new RecentFilesComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.splash.SplashComponent splashComponent(com.calrizo.calrizo.ui.splash.SplashModule module) {
    Preconditions.checkNotNull(module);
    return new SplashComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.bg.fileactions.rename.RenameFileComponent renameFileComponent(com.calrizo.calrizo.bg.fileactions.rename.RenameFileModule module) {
    Preconditions.checkNotNull(module);
    return new RenameFileComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersComponent groupMembersComponent(com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule module) {
    Preconditions.checkNotNull(module);
    return new GroupMembersComponentImpl(module);
  }

  /**
   * YouTube viewer subcomponent. It follows the same null check and create-per-call rule as the
   * other viewer factories, such as book, docx, binder and office.
   */
  @Override
  public com.calrizo.calrizo.viewer.youtube.YouTubeViewerComponent youTubeViewerComponent(com.calrizo.calrizo.viewer.youtube.YouTubeViewerModule module) {
    Preconditions.checkNotNull(module);
    return new YouTubeViewerComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent importFileComponent(com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule module) {
    Preconditions.checkNotNull(module);
    return new ImportFileComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.collaboration.participants.CollaborationParticipantsComponent collaborationParticipantsComponent(com.calrizo.calrizo.ui.module.collaboration.participants.CollaborationParticipantsModule module) {
    Preconditions.checkNotNull(module);
    return new CollaborationParticipantsComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.grades.GradesComponent gradesComponent(com.calrizo.calrizo.ui.module.grades.GradesModule module) {
    Preconditions.checkNotNull(module);
    return new GradesComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.profile.editprofile.EditProfileComponent editProfileComponent(com.calrizo.calrizo.ui.profile.editprofile.EditProfileModule module) {
    Preconditions.checkNotNull(module);
    return new EditProfileComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent contentActivityComponent(com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule module) {
    Preconditions.checkNotNull(module);
    return new ContentActivityComponentImpl(module);
  }

  /**
   * Dashboard subcomponent factory. The module is checked for null, and a new
   * DashboardComponentImpl is returned on each call.
   */
  @Override
  public com.calrizo.calrizo.ui.dashboard.DashboardComponent dashboardComponent(com.calrizo.calrizo.ui.dashboard.DashboardModule module) {
    Preconditions.checkNotNull(module);
    return new DashboardComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.modulelist.filter.ModuleListFilterComponent moduleListFilterComponent(com.calrizo.calrizo.ui.modulelist.filter.ModuleListFilterModule module) {
    Preconditions.checkNotNull(module);
    return new ModuleListFilterComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.ui.module.tabs.files.folder.FolderComponent folderComponent(com.calrizo.calrizo.ui.module.tabs.files.folder.FolderModule module) {
    Preconditions.checkNotNull(module);
    return new FolderComponentImpl(module);
  }

  @Override
  public com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncComponent fileBadgeSyncComponent(com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule module) {
    Preconditions.checkNotNull(module);
    return new FileBadgeSyncComponentImpl(module);
  }

  /**
   * Documents tab subcomponent, built like the other module tabs (files, gallery, events and
   * overview): null check first, then a new instance for the given module.
   */
  @Override
  public com.calrizo.calrizo.ui.module.tabs.documents.DocumentsTabComponent documentsTabComponent(com.calrizo.calrizo.ui.module.tabs.documents.DocumentsTabModule module) {
    Preconditions.checkNotNull(module);
    return new DocumentsTabComponentImpl(module);
  }
}
