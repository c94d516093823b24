/*
 * Builds the object graphs for six screens: profile settings, profile edit, profile details,
 * change password, profile overview and module details, and hands each fragment its auth session
 * and presenter. Each inner injector keeps the screen module it was given, makes any helper
 * modules it needs, and builds the presenter from the bottom up by chaining factory calls. The
 * outer providers and modules are shared state that every inner class reads through
 * DaggerAppComponent.this. Every Provider field must hold a value before any injector's entry
 * method runs, because each build calls get() on them directly.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import javax.inject.Provider;

// Dependency graph of the app: builds each screen's objects and injects them.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module fields are final and fixed when the component is built, while the Provider fields can
   * be reassigned. Every inner injector reads both through the enclosing instance, so one outer
   * object feeds all the screens it injects.
   */
  private final com.calrizo.calrizo.data.features.sharedlink.SharedLinkModule cacheStore;

  private final com.calrizo.calrizo.group.api.sharedlink.SharedLinkApiModule storageModule;

  private final com.calrizo.calrizo.data.features.account.AccountModule accountStore;

  /**
   * Supplies the Context for each BroadcastManager built in ProfileOverviewInjector and
   * ModuleContentInjector.
   */
  private Provider<Context> contextProvider2;

  private final com.calrizo.calrizo.data.features.modulefeatures.ModuleFeaturesModule apiModule;

  private final com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesApiModule appModule;

  /**
   * Read by the profile data source factory, the settings and overview presenters,
   * GradingSchemeMapperImpl and ModuleDetailsPresenter.
   */
  private Provider<com.calrizo.calrizo.data.settings.AppSettings> appSettingsProvider;

  /**
   * This provider, the next three and authSessionProvider are read in the same fixed order by
   * injectFileActions and injectSyncWorker. Those two methods set them on API-backed objects after
   * the factory has created them.
   */
  private Provider<com.calrizo.calrizo.group.service.NetworkStateChecker> networkStateCheckerProvider;

  private Provider<com.calrizo.calrizo.group.CalriZoApi> calriZoApiProvider;

  private Provider<com.calrizo.calrizo.group.EduSearchApi> eduSearchApiProvider;

  private Provider<com.calrizo.calrizo.group.TokenApi> tokenApiProvider;

  /**
   * Every injector reads this provider: each fragment receives a session through
   * ActivityMembersInjector before its presenter is set. Several presenters and the profile data
   * source receive one too.
   */
  private Provider<com.calrizo.calrizo.auth.session.AuthSession> authSessionProvider;

  private Provider<com.calrizo.calrizo.userprofile.ProfileApi> profileApiProvider;

  private Provider<com.calrizo.calrizo.group.PasswordChangeApi> passwordChangeApiProvider;

  private Provider<com.calrizo.calrizo.g.g.user.UserApi> userApiProvider;

  private Provider<com.calrizo.calrizo.ui.module.loading.LoadingState> loadingStateProvider;

  /**
   * Passed as the third argument of ModuleDetailsPresenterFactory.create.
   */
  private Provider<com.calrizo.calrizo.elearning.ElearningMetricsSource> courseRepository;

  /**
   * Passed as the fifth argument of ModuleDetailsPresenterFactory.create, after the result of
   * provideMoveTask.
   */
  private Provider<com.calrizo.calrizo.data.features.elearning.progress.ProgressRepository> courseRepositoryProvider3;
	private final com.calrizo.calrizo.tenant.TenantSetupModule fileModule;

  /**
   * Used only by ModuleContentInjector, which builds both its GradebookApi and its
   * GradeBookDbWriter through it.
   */
  private final com.calrizo.calrizo.group.api.gradebook.GradebookApiModule badgeModule;

  private final com.calrizo.calrizo.data.local.module.ModuleDbModule apiService2;

  private Provider<com.calrizo.calrizo.group.api.content.ContentApi> contentApiProvider;

  private Provider<com.calrizo.calrizo.data.settings.SettingsRepository> settingsRepositoryProvider;

  /**
   * Wires ProfileSettingsFragment: its presenter gets the view, session, settings, a new
   * BroadcastManager and a profile repository layered over a settings-backed data source.
   */
  private final class ProfileOverviewInjector implements com.calrizo.calrizo.ui.profile.settings.ProfileSettingsComponent {
    private final com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule module;

    private final com.calrizo.calrizo.data.local.profile.ProfileDataModule profileStore;

    private ProfileOverviewInjector(com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule module) {
      this.module = module;
      // One ProfileDataModule per injector instance, shared by every createProfileRepository call
      // this injector makes.
      this.profileStore = new com.calrizo.calrizo.data.local.profile.ProfileDataModule();
    }

    /**
     * The session is set after the factory has built the source from AppSettings, so the source
     * exists without it until this returns; the same instance is returned so calls can chain.
     */
    private com.calrizo.calrizo.data.local.profile.ProfileDataSource injectProfileDataSource(com.calrizo.calrizo.data.local.profile.ProfileDataSource instance) {
      com.calrizo.calrizo.data.local.BaseDataSourceInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    /**
     * Builds a source from the current AppSettings and then completes it through
     * injectProfileDataSource.
     */
    private com.calrizo.calrizo.data.local.profile.ProfileDataSource createProfileDataSource() {
      return injectProfileDataSource(com.calrizo.calrizo.data.local.profile.ProfileDataSourceFactory.create(DaggerAppComponent.this.appSettingsProvider.get()));
    }

    /**
     * Each call builds a new data source underneath, so two repositories from this injector never
     * share one.
     */
    private com.calrizo.calrizo.data.local.profile.ProfileRepository createProfileRepository() {
      return com.calrizo.calrizo.data.local.profile.ProfileDataModule_ProvideProfileRepositoryFactory.provideProfileRepository(profileStore, createProfileDataSource());
    }

    /**
     * Returns a BroadcastManager on the shared Context; every call constructs a new one and
     * nothing keeps it.
     */
    private com.calrizo.calrizo.broadcast.BroadcastManager createProfileAuthenticator() {
      return new com.calrizo.calrizo.broadcast.BroadcastManager(DaggerAppComponent.this.contextProvider2.get());
    }

    /**
     * Argument order is view, session, settings, broadcast manager, repository, and it must match
     * the factory's parameters. The view comes from the screen module passed to the constructor.
     */
    private com.calrizo.calrizo.ui.profile.settings.ProfileSettingsPresenter createProfileOverviewModule() {
      return com.calrizo.calrizo.ui.profile.settings.ProfileSettingsPresenterFactory.create(com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule_ProvideViewFactory.provideView(module), DaggerAppComponent.this.authSessionProvider.get(), DaggerAppComponent.this.appSettingsProvider.get(), createProfileAuthenticator(), createProfileRepository());
    }

    /**
     * The module decides which ProfileSettingsContract the fragment finally receives; the concrete
     * presenter is only its input.
     */
    private com.calrizo.calrizo.ui.profile.settings.ProfileSettingsContract createProfileOverviewPresenter() {
      return com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule_ProvidePresenterFactory.providePresenter(module, createProfileOverviewModule());
    }

    /**
     * Order matters: the session is set before the presenter graph is built and set. Building that
     * graph calls authSessionProvider.get() again.
     */
    private com.calrizo.calrizo.ui.profile.settings.ProfileSettingsFragment injectProfileOverviewView(
        com.calrizo.calrizo.ui.profile.settings.ProfileSettingsFragment instance) {
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.settings.ProfileSettingsFragment_MembersInjector.injectPresenter(instance, createProfileOverviewPresenter());
      return instance;
    }

    /**
     * Entry point for the settings fragment; the whole presenter graph is rebuilt on every call.
     */
    @Override
    public void inject(com.calrizo.calrizo.ui.profile.settings.ProfileSettingsFragment profileOverview) {
      injectProfileOverviewView(profileOverview);
    }
  }

  /**
   * Wires ProfileEditFragment: its presenter takes the view, session, a remote source over a
   * UserApi client, and a local profile cache.
   */
  private final class ProfileEditInjector implements com.calrizo.calrizo.ui.profile.edit.ProfileEditComponent {
    private final com.calrizo.calrizo.ui.profile.edit.ProfileEditModule module;

    private final com.calrizo.calrizo.data.local.profile.ProfileDataModule profileStore;

    private ProfileEditInjector(com.calrizo.calrizo.ui.profile.edit.ProfileEditModule module) {
      this.module = module;
      // A separate ProfileDataModule from the one in ProfileOverviewInjector; each injector makes
      // its own.
      this.profileStore = new com.calrizo.calrizo.data.local.profile.ProfileDataModule();
    }

    /**
     * The client is built from the UserApi held in userApiProvider plus the auth session.
     */
    private com.calrizo.calrizo.data.local.profile.ProfileApiClient createProfileApiClient() {
      return com.calrizo.calrizo.data.local.profile.ProfileApiClientFactory.create(DaggerAppComponent.this.userApiProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
    }

    private com.calrizo.calrizo.data.local.profile.ProfileRemoteSource createProfileRemoteSource() {
      // The client is built fresh on each call and then handed through the module's provider
      // method.
      return com.calrizo.calrizo.data.local.profile.ProfileDataModule_ProvideProfileRemoteSourceFactory.provideProfileRemoteSource(profileStore, createProfileApiClient());
    }

    private com.calrizo.calrizo.data.local.profile.ProfileCache createProfileCache() {
      // Wraps a newly constructed ProfileCacheImpl, so every presenter build gets an empty cache
      // object of its own.
      return com.calrizo.calrizo.data.local.profile.ProfileDataModule_ProvideProfileCacheFactory.provideProfileCache(profileStore, new com.calrizo.calrizo.data.local.profile.ProfileCacheImpl());
    }

    private com.calrizo.calrizo.ui.profile.edit.ProfileEditPresenter createProfileEditModel() {
      // Argument order is view, session, remote source, cache.
      return com.calrizo.calrizo.ui.profile.edit.ProfileEditPresenterFactory.create(com.calrizo.calrizo.ui.profile.edit.ProfileEditModule_ProvideViewFactory.provideView(module), DaggerAppComponent.this.authSessionProvider.get(), createProfileRemoteSource(), createProfileCache());
    }

    private Object createProfileEditPresenter() {
      // Typed as Object here; the value goes unchanged into
      // ProfileEditFragment_MembersInjector.injectPresenter.
      return com.calrizo.calrizo.ui.profile.edit.ProfileEditModule_ProvidePresenterFactory.providePresenter(module, createProfileEditModel());
    }

    private com.calrizo.calrizo.ui.profile.edit.ProfileEditFragment injectProfileEditView(
        com.calrizo.calrizo.ui.profile.edit.ProfileEditFragment instance) {
      // The session is set first, then the presenter built through createProfileEditPresenter.
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.edit.ProfileEditFragment_MembersInjector.injectPresenter(instance, createProfileEditPresenter());
      return instance;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.profile.edit.ProfileEditFragment profileEdit) {
      // Each call builds a new remote source, API client and cache for this fragment.
      injectProfileEditView(profileEdit);
    }
  }

  /**
   * Wires ProfileDetailsFragment; its presenter is created by a factory with no arguments, so only
   * the screen module and the session come from outside.
   */
  private final class ProfileDetailsInjector implements com.calrizo.calrizo.ui.profile.details.ProfileDetailsComponent {
    private final com.calrizo.calrizo.ui.profile.details.ProfileDetailsModule module;

    private ProfileDetailsInjector(com.calrizo.calrizo.ui.profile.details.ProfileDetailsModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.profile.details.ProfileDetailsContract createProfileDetailsPresenter() {
      // Nothing from the outer component reaches the presenter; the module only wraps the factory
      // result.
      return com.calrizo.calrizo.ui.profile.details.ProfileDetailsModule_ProvidePresenterFactory.providePresenter(module, com.calrizo.calrizo.ui.profile.details.ProfileDetailsPresenterFactory.create());
    }

    private com.calrizo.calrizo.ui.profile.details.ProfileDetailsFragment injectProfileDetailsView(
        com.calrizo.calrizo.ui.profile.details.ProfileDetailsFragment instance) {
      // The session still comes from authSessionProvider even though the presenter takes none.
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.details.ProfileDetailsFragment_MembersInjector.injectPresenter(instance, createProfileDetailsPresenter());
      return instance;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.profile.details.ProfileDetailsFragment profileDetails) {
      injectProfileDetailsView(profileDetails);
    }
  }

  /**
   * The change-password presenter takes the PasswordChangeApi from passwordChangeApiProvider and the
   * CalriZoApi from calriZoApiProvider.
   */
  private final class ChangePasswordInjector implements com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordComponent {
    private final com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule module;

    /**
     * Stores the screen module, which later supplies both the view and the final presenter
     * wrapper.
     */
    private ChangePasswordInjector(com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordPresenter createChangePasswordModel() {
      // Unlike the other profile presenters, the view is the last argument here: session,
      // PasswordChangeApi, CalriZoApi, view.
      return com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordPresenterFactory.create(DaggerAppComponent.this.authSessionProvider.get(), DaggerAppComponent.this.passwordChangeApiProvider.get(), DaggerAppComponent.this.calriZoApiProvider.get(), com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule_ProvideViewFactory.provideView(module));
    }

    private Object createChangePasswordPresenter() {
      // Returned as Object and passed unchanged to
      // ChangePasswordFragment_MembersInjector.injectPresenter.
      return com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule_ProvidePresenterFactory.providePresenter(module, createChangePasswordModel());
    }

    private com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment injectChangePasswordView(
        com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment instance) {
      // The session is set before the presenter, as in the other fragments.
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment_MembersInjector.injectPresenter(instance, createChangePasswordPresenter());
      return instance;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment changePassword) {
      // Entry point for the change-password fragment; every call builds a new presenter.
      injectChangePasswordView(changePassword);
    }
  }

  /**
   * Wires ProfileOverviewFragment with a presenter built from the view, session and app settings
   * only.
   */
  private final class ProfileOverviewScreenInjector implements com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewComponent {
    private final com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule module;

    private ProfileOverviewScreenInjector(
        com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule module) {
      this.module = module;
    }

    private com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewPresenter createProfileOverviewRepository() {
      // Argument order is view, session, settings.
      return com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewPresenterFactory.create(com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule_ProvideViewFactory.provideView(module), DaggerAppComponent.this.authSessionProvider.get(), DaggerAppComponent.this.appSettingsProvider.get());
    }

    private com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewContract createProfileOverviewPresenterFactory() {
      // The module turns the concrete presenter into the ProfileOverviewContract that the fragment
      // stores.
      return com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule_ProvidePresenterFactory.providePresenter(module, createProfileOverviewRepository());
    }

    private com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment injectProfileOverviewScreen(
        com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment instance) {
      // Session first, then presenter, following the same order as every other injector here.
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment_MembersInjector.injectPresenter(instance, createProfileOverviewPresenterFactory());
      return instance;
    }

    @Override
    public void inject(com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment overviewScreen) {
      // Each call builds a new presenter for the given fragment.
      injectProfileOverviewScreen(overviewScreen);
    }
  }

  /**
   * Wires ModuleOverviewFragment through the module-details screen module. It assembles a
   * gradebook data source, a translations repository and a broadcast-backed receiver, then passes
   * them with outer providers into ModuleDetailsPresenter.
   */
  private final class ModuleContentInjector implements com.calrizo.calrizo.ui.module.details.ModuleDetailsComponent {
    /**
     * Supplies the view, the module id and the final presenter wrapper for this screen.
     */
    private final com.calrizo.calrizo.ui.module.details.ModuleDetailsModule presenterOwner;

    private final com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverModule receiverModule;

    private final com.calrizo.calrizo.gradebook.GradeBookBinding gradeBookBinding;

    private final com.calrizo.calrizo.gradebook.mapper.GradebookMappersModule gradebookMappersModule;

    private final com.calrizo.calrizo.gradebook.cache.GradeBookCacheModule gradeBookCacheModule;

    private final com.calrizo.calrizo.translations.TranslationsRepositoryModule translationsRepositoryModule;

    private final com.calrizo.calrizo.g.g.translations.TranslationsModule translationsModule;

    private final com.calrizo.calrizo.translations.lookup.TranslationLookupModule translationLookupModule;

    private final com.calrizo.calrizo.translations.storage.TranslationsWriterModule translationsWriterModule;

    /**
     * Only the screen module comes from outside; the eight helper modules are created here, one
     * set per injector instance.
     */
    private ModuleContentInjector(com.calrizo.calrizo.ui.module.details.ModuleDetailsModule presenterOwner) {
      this.presenterOwner = presenterOwner;
      this.receiverModule = new com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverModule();
      this.gradeBookBinding = new com.calrizo.calrizo.gradebook.GradeBookBinding();
      this.gradebookMappersModule = new com.calrizo.calrizo.gradebook.mapper.GradebookMappersModule();
      this.gradeBookCacheModule = new com.calrizo.calrizo.gradebook.cache.GradeBookCacheModule();
      this.translationsRepositoryModule = new com.calrizo.calrizo.translations.TranslationsRepositoryModule();
      this.translationsModule = new com.calrizo.calrizo.g.g.translations.TranslationsModule();
      this.translationLookupModule = new com.calrizo.calrizo.translations.lookup.TranslationLookupModule();
      this.translationsWriterModule = new com.calrizo.calrizo.translations.storage.TranslationsWriterModule();
    }

    /**
     * Wraps a newly built and injected GradebookRepositoryImpl through the outer badgeModule. One
     * presenter build reaches this method twice, once through createModuleRemoteSource and once
     * directly in createModuleController.
     */
    private com.calrizo.calrizo.gradebook.repository.GradebookApi createFileRepository() {
      return com.calrizo.calrizo.gradebook.repository.GradebookRepositoryProvider.provideRepository(badgeModule, createFileService());
    }

    private com.calrizo.calrizo.translations.storage.TranslationsModelWriter createProgressTracker(
        ) {
      return com.calrizo.calrizo.translations.storage.TranslationsWriterModule_ProvideTranslationsWriterFactory.proxyProvideTranslationsWriter(translationsWriterModule, com.calrizo.calrizo.data.features.translations.storage.RealmTranslationsWriterFactory.create());
    }

    private com.calrizo.calrizo.translations.lookup.TranslationLookupImpl createSyncHelper() {
      // The lookup implementation reads through the writer built just above.
      return com.calrizo.calrizo.data.features.translations.lookup.TranslationLookupImplFactory.create(createProgressTracker());
    }

    private com.calrizo.calrizo.translations.lookup.TranslationLookup createSyncSource() {
      // Lookup side of the translations repository: writer, then lookup implementation, then
      // module wrapper.
      return com.calrizo.calrizo.translations.lookup.TranslationLookupModule_ProvideTranslationLookupFactory.proxyProvideTranslationLookup(translationLookupModule, createSyncHelper());
    }

    private com.calrizo.calrizo.g.g.translations.TranslationsServiceImpl createSyncProcessor() {
      // The service is created empty by its factory; injectSyncWorker then sets the network
      // checker, three APIs and the session.
      return injectSyncWorker(com.calrizo.calrizo.group.api.translations.TranslationsServiceImplFactory.create());
    }

    private com.calrizo.calrizo.g.g.translations.TranslationsService createUploadSource() {
      // Service side of the translations repository, wrapped by the translations module.
      return com.calrizo.calrizo.g.g.translations.TranslationsModule_ProvideServiceFactory.provideService(translationsModule, createSyncProcessor());
    }

    private com.calrizo.calrizo.translations.TranslationsRepositoryImpl createCourseSource() {
      // Combines the service from createUploadSource and the lookup from createSyncSource, in that
      // argument order.
      return com.calrizo.calrizo.data.features.translations.TranslationsRepositoryImplFactory.create(createUploadSource(), createSyncSource());
    }

    private com.calrizo.calrizo.translations.TranslationsRepository createDownloadRepository() {
      // Top of the translations chain: this one call builds the service, writer, lookup and both
      // implementations.
      return com.calrizo.calrizo.data.features.translations.TranslationsRepositoryModule_ProvideTranslationsRepositoryFactory.proxyProvideTranslationsRepository(translationsRepositoryModule, createCourseSource());
    }

    private com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapperImpl createModuleRemoteSource(
        ) {
      return com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapperImplFactory.create(createFileRepository(), DaggerAppComponent.this.appSettingsProvider.get(), createModuleLocalSource());
    }

    private com.calrizo.calrizo.gradebook.mapper.GradeBookDbMapper createModuleLocalSource() {
      // The database mapper comes from a factory with no arguments and is wrapped by the mappers
      // module.
      return com.calrizo.calrizo.gradebook.mapper.GradeBookDbMapperBinding.provideDbMapper(gradebookMappersModule, com.calrizo.calrizo.gradebook.mapper.GradeBookDbMapperImplFactory.create());
    }

    private com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapper createModuleRepository(
        ) {
      return com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapperBinding.provideMapper(gradebookMappersModule, createModuleRemoteSource());
    }

    private com.calrizo.calrizo.gradebook.cache.GradeBookCacheImpl newModuleMapper() {
      // Constructed directly with new around a fresh GradeBookDbWriter, so no cache instance is
      // shared between builds.
      return new com.calrizo.calrizo.gradebook.cache.GradeBookCacheImpl(createFileCache());
    }

    private com.calrizo.calrizo.gradebook.cache.GradeBookCache createModuleCache() {
      // The cache binding wraps the GradeBookCacheImpl created just above.
      return com.calrizo.calrizo.gradebook.cache.GradeBookCacheBinding.provideCache(gradeBookCacheModule, newModuleMapper());
    }

    private com.calrizo.calrizo.gradebook.GradeBookRepository createModuleController() {
      // Argument order is mapper, API, cache. The API here is a second GradebookRepositoryImpl,
      // separate from the one inside the mapper.
      return com.calrizo.calrizo.gradebook.GradeBookRepositoryProvider.create(createModuleRepository(), createFileRepository(), createModuleCache());
    }

    private com.calrizo.calrizo.gradebook.GradeBookDataSource createModuleHelper() {
      // Gradebook entry for the presenter; calling it builds the whole mapper, API and cache
      // chain.
      return com.calrizo.calrizo.gradebook.GradeBookDataSourceProvider.provideDataSource(gradeBookBinding, createModuleController());
    }

    private com.calrizo.calrizo.gradebook.repository.GradebookRepositoryImpl injectFileActions(com.calrizo.calrizo.gradebook.repository.GradebookRepositoryImpl instance) {
      // Five setters run on an instance that already exists, in the same order as
      // injectSyncWorker; the instance is usable only after all five have run.
      com.calrizo.calrizo.api.ApiPresenterInjector.injectNetworkStateChecker(instance, DaggerAppComponent.this.networkStateCheckerProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectCalriZoApi(instance, DaggerAppComponent.this.calriZoApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectEduSearchApi(instance, DaggerAppComponent.this.eduSearchApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectTokenApi(instance, DaggerAppComponent.this.tokenApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private com.calrizo.calrizo.gradebook.repository.GradebookRepositoryImpl createFileService() {
      // The factory result is incomplete until injectFileActions has filled its fields.
      return injectFileActions(com.calrizo.calrizo.gradebook.repository.GradebookRepositoryFactory.create());
    }

    private com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriter createFileCache() {
      // Builds the database writer through the outer badgeModule, the same module that
      // createFileRepository uses.
      return com.calrizo.calrizo.gradebook.repository.GradeBookDbWriterProvider.provideDbWriter(badgeModule, com.calrizo.calrizo.gradebook.repository.db.GradeBookDbWriterFactory.create());
    }

    private com.calrizo.calrizo.ui.module.details.ModuleDetailsReceiverContract createModuleDataSource(
        ) {
      return com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverProvider.provideModuleDetailsReceiver(receiverModule, createUploadHelper());
    }

    private com.calrizo.calrizo.broadcast.BroadcastManager createConnectivityChecker() {
      // Each call makes its own BroadcastManager, separate from the one the profile settings
      // injector makes.
      return new com.calrizo.calrizo.broadcast.BroadcastManager(DaggerAppComponent.this.contextProvider2.get());
    }

    private com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiver createUploadHelper(
        ) {
      return com.calrizo.calrizo.ui.module.details.receiver.ModuleDetailsReceiverFactory.create(createConnectivityChecker());
    }

    private com.calrizo.calrizo.ui.module.details.ModuleDetailsContract createModuleViewModel() {
      // The screen module turns the concrete presenter into the ModuleDetailsContract that the
      // fragment receives.
      return com.calrizo.calrizo.ui.module.details.ModuleDetailsModule_ProvidePresenterFactory.providePresenter(presenterOwner, createModulePresenter());
    }

    private com.calrizo.calrizo.ui.module.details.ModuleDetailsPresenter createModulePresenter() {
      // Nine arguments, in factory order: view, receiver, metrics source, provideMoveTask result,
      // progress repository, settings, gradebook data source, translations repository, and the
      // module id taken from the screen module.
      return com.calrizo.calrizo.ui.module.details.ModuleDetailsPresenterFactory.create(com.calrizo.calrizo.ui.module.details.ModuleDetailsModule_ProvideViewFactory.provideView(presenterOwner), createModuleDataSource(), DaggerAppComponent.this.courseRepository.get(), DaggerAppComponent.this.provideMoveTask(), DaggerAppComponent.this.courseRepositoryProvider3.get(), DaggerAppComponent.this.appSettingsProvider.get(), createModuleHelper(), createDownloadRepository(), com.calrizo.calrizo.ui.module.details.ModuleDetailsModule_ProvideModuleIdFactory.provideModuleId(presenterOwner));
    }

    private com.calrizo.calrizo.g.g.translations.TranslationsServiceImpl injectSyncWorker(com.calrizo.calrizo.g.g.translations.TranslationsServiceImpl instance) {
      // Same five-step field injection as injectFileActions, applied to the translations service.
      com.calrizo.calrizo.api.ApiPresenterInjector.injectNetworkStateChecker(instance, DaggerAppComponent.this.networkStateCheckerProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectCalriZoApi(instance, DaggerAppComponent.this.calriZoApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectEduSearchApi(instance, DaggerAppComponent.this.eduSearchApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectTokenApi(instance, DaggerAppComponent.this.tokenApiProvider.get());
      com.calrizo.calrizo.api.ApiPresenterInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      return instance;
    }

    private com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment injectModuleView(
        com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment instance) {
      // The session is set before createModuleViewModel runs, and that call builds the whole
      // presenter graph.
      com.calrizo.calrizo.base.ActivityMembersInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
      com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment_MembersInjector.injectPresenter(instance, createModuleViewModel());
      return instance;
    }

    @Override
    public void onFragmentReady(com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment fragment) {
      injectModuleView(fragment);
    }
  }
}
