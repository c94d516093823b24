/*
 * Builds the object graphs for the app's screens, using javax.inject providers in the Dagger
 * style: DaggerAppComponent holds app-wide Provider fields, and each private inner class
 * implements one screen-level component interface around the module or component it receives in
 * its constructor. A call to an inner class's entry method passes the target to a private inject
 * helper. That helper first sets the base-class members from the shared providers, then sets the
 * screen's own member from a chain of provide methods. Each provide method gets its inputs by
 * calling the next one down, ending at module proxies, factory constructors or Provider.get(). No
 * provide method keeps its result in a field, so every injection repeats the whole chain of
 * factory and get() calls.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.common.base.view.BaseActivity_MembersInjector;
import com.calrizo.calrizo.common.base.view.BaseFragment_MembersInjector;
import com.calrizo.calrizo.community2.CommunityFragment;
import com.calrizo.calrizo.common.community.CommunityFragment_MembersInjector;
import com.calrizo.calrizo.community2.CommunityPresenter;
import com.calrizo.calrizo.community2.CommunityPresenterImpl;
import com.calrizo.calrizo.common.community.CommunityPresenter_Factory;
import com.calrizo.calrizo.common.community.SyncComponent;
import com.calrizo.calrizo.common.community.SyncModule;
import com.calrizo.calrizo.common.community.SyncModule_ProvideEvents$app_prodReleaseFactory;
import com.calrizo.calrizo.common.community.SyncModule_ProvidePresenter$app_prodReleaseFactory;
import com.calrizo.calrizo.data.feature.api.ApiModule;
import com.calrizo.calrizo.data.feature.cache.CacheStore;
import com.calrizo.calrizo.data.feature.config.AppConfig;
import com.calrizo.calrizo.data.feature.news.NewsModule;
import com.calrizo.calrizo.data.feature.news.NewsModule_ProvideNewsRepositoryFactory;
import com.calrizo.calrizo.data.feature.news.NewsRepository;
import com.calrizo.calrizo.data.feature.news.ProvideTranslationsUseCase;
import com.calrizo.calrizo.data.feature.news.ProvideTranslationsUseCase_Factory;
import com.calrizo.calrizo.data.feature.news.lookup.NotificationLookup;
import com.calrizo.calrizo.data.feature.news.lookup.NotificationModule;
import com.calrizo.calrizo.data.feature.news.lookup.NotificationModule_ProvideNewsLookupFactory;
import com.calrizo.calrizo.translations.lookup.TranslationLookupImpl;
import com.calrizo.calrizo.translations.lookup.TranslationLookupImpl_Factory;
import com.calrizo.calrizo.data.feature.news.translations.CourseLoaderModule;
import com.calrizo.calrizo.data.feature.news.translations.CourseLoaderModule_ProvideTranslationsFactory;
import com.calrizo.calrizo.data.feature.news.translations.NewsTranslationsWriter;
import com.calrizo.calrizo.data.feature.news.translations.SharedPreferencesTranslationWriter_Factory;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.data.feature.storage.StorageModule;
import com.calrizo.calrizo.data.repository.BaseRepository_MembersInjector;
import com.calrizo.calrizo.data.repository.files.FileModule;
import com.calrizo.calrizo.data.repository.filter.FilterModelModule;
import com.calrizo.calrizo.data.repository.filter.FilterModelModule_ProvideFilterModelFactory;
import com.calrizo.calrizo.data.repository.filter.MembersLoadModule_ProvideMembersModelFactory;
import com.calrizo.calrizo.data.repository.filter.fields.FilterFields;
import com.calrizo.calrizo.data.repository.filter.fields.FilterFields_Factory;
import com.calrizo.calrizo.data.repository.filter.fields.FilterModel;
import com.calrizo.calrizo.data.repository.filter.members.MembersLoader;
import com.calrizo.calrizo.data.repository.filter.members.MembersLoaderImpl;
import com.calrizo.calrizo.data.repository.filter.members.MembersLoaderImpl_Factory;
import com.calrizo.calrizo.data.repository.tenant.CalendarModule;
import com.calrizo.calrizo.data.repository.tenant.CalendarModule_ProvideTenantRepositoryFactory;
import com.calrizo.calrizo.tenant2.TenantRepository;
import com.calrizo.calrizo.tenant2.TenantRepositoryImpl;
import com.calrizo.calrizo.data.repository.tenant.TenantRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.timeline.CourseMediaServiceRemoteSource;
import com.calrizo.calrizo.data.repository.timeline.MediaServiceRemoteSource;
import com.calrizo.calrizo.data.repository.timeline.MediaServiceRemoteSource_Factory;
import com.calrizo.calrizo.data.repository.timeline.TimelineModule;
import com.calrizo.calrizo.data.repository.timeline.TimelineModule_ProvideCourseDataSourceFactory;
import com.calrizo.calrizo.data.repository.timeline.TimelineModule_ProvideTimelineFactory;
import com.calrizo.calrizo.data.repository.timeline.TimelineRepository;
import com.calrizo.calrizo.data.repository.timeline.TimelineRepositoryImpl;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.network.service.BaseServices_MembersInjector;
import com.calrizo.calrizo.network.service.account.AccountStore;
import com.calrizo.calrizo.network.service.api.ApiService2;
import com.calrizo.calrizo.network.service.badge.BadgeModule;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.network.service.news.ActivityFeedModule;
import com.calrizo.calrizo.network.service.news.ActivityFeedModule_ProvideNewsFactory;
import com.calrizo.calrizo.network.service.news.NewsService;
import com.calrizo.calrizo.network.service.news.Services;
import com.calrizo.calrizo.network.service.news.Services_Factory;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.ui.community.filter.FilterActivity;
import com.calrizo.calrizo.ui.community.filter.FilterActivityComponent;
import com.calrizo.calrizo.ui.community.filter.FilterActivityModule;
import com.calrizo.calrizo.ui.community.filter.FilterActivityModule_ProvideDelegate$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.FilterActivityModule_ProvideNavigator$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.FilterActivityModule_ProvideScoresRepository$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.FilterActivity_MembersInjector;
import com.calrizo.calrizo.ui.community.filter.FilterDelegate;
import com.calrizo.calrizo.ui.community.filter.FilterPresenter;
import com.calrizo.calrizo.ui.community.filter.FilterPresenter_Factory;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterDelegateModule_ProvideOverviewDelegate$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverview;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewComponent;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewDelegate;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewModule;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewModule_ProvideNavigator$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewModule_ProvideOverviewPresenter$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewPresenter;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverview_MembersInjector;
import com.calrizo.calrizo.ui.community.filter.screen.FilterFragmentModule;
import com.calrizo.calrizo.ui.community.filter.results.FilterFragmentModule_ProvideFilterModel$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.results.FilterFragmentModule_ProvideNavigator$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.results.FilterFragmentModule_ProvideScoresRepository$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.results.FilterFragmentModule_ProvideView$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.community.filter.results.FilterFragmentSubcomponent;
import com.calrizo.calrizo.ui.community.filter.screen.FilterResultsFragment;
import com.calrizo.calrizo.ui.community.filter.results.FilterResultsFragment_MembersInjector;
import com.calrizo.calrizo.ui.community.filter.results.FilterResultsPresenter;
import com.calrizo.calrizo.ui.community.filter.results.FilterResultsPresenter_Factory;
import com.calrizo.calrizo.ui.community.filter.results.ResultsView;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity_MembersInjector;
import com.calrizo.calrizo.ui.dashboard.DashboardComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardComponent_ProvideNavigatorFactory;
import com.calrizo.calrizo.ui.dashboard.DashboardModule;
import com.calrizo.calrizo.ui.dashboard.DashboardModule_ProvideStatusFactory;
import com.calrizo.calrizo.ui.dashboard.DashboardPresenter;
import com.calrizo.calrizo.ui.dashboard.DashboardPresenter_Factory;
import com.calrizo.calrizo.ui.dashboard.DashboardPresenter_MembersInjector;
import com.calrizo.calrizo.ui.dashboard.DashboardStatus;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarActivity;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarActivity_MembersInjector;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarComponent;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarComponent_ProvideActions$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarComponent_ProvideStatusFactory;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarPresenter;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarPresenter_Factory;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarSubcomponent;
import com.calrizo.calrizo.ui.module.loading.LoadingState;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragment;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragmentModule;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragmentModule_ProvideNavigatorFactory;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragmentModule_ProvideResourcesFactory;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragmentModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.section.page.DisposableFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.section.page.FragmentComponent;
import com.calrizo.calrizo.ui.module.section.page.ModuleLoader;
import com.calrizo.calrizo.ui.module.section.page.ModuleLoader_Factory;
import com.calrizo.calrizo.ui.module.section.page.ModuleModule_Provide$app_prodReleasePresenterFactory;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionComponent;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModel;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModule;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModule_ProvideFeeds$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModule_ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionModule_ProvideResources$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionPresenter;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionView;
import com.calrizo.calrizo.ui.module.section.page.quiz.QuizSectionView_MembersInjector;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity_MembersInjector;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent_ProvideActions$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent_ProvideNavigator$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent_ProvideRecentFiles$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent_ProvideStatus$app_prodReleaseFactory;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesModule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesPresenter;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesSubcomponent;
import com.calrizo.calrizo.util.course.FeedCourseLoader;
import javax.inject.Provider;

/**
 * The inner injectors are non-static, so they read the provider fields below through the enclosing
 * instance, and DashboardInjector also calls the enclosing provideCopyTask through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers read by the inner injectors; get() is called at injection time, so a target
   * receives whatever instance the provider hands out at that moment.
   */
  private Provider<AppSettings> appSettingsProvider;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<CalriZoApi> calriZoApiProvider;

  private Provider<EduSearchApi> eduSearchApiProvider;

  private Provider<TokenApi> tokenApiProvider;

  private Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the CommunityApi that FilterFields and MembersLoaderImpl receive as a constructor
   * argument.
   */
  private Provider<CommunityApi> apiServiceProvider2;

  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<TenantService> tenantServiceProvider;

  /**
   * Supplies the ConversationTracker that DashboardInjector sets on each DashboardPresenter after
   * the presenter is constructed.
   */
  private Provider<ConversationTracker> dashboardPresenterProvider2;

  /**
   * Read only by FragmentInjector, as the last argument of the ModuleLoader factory.
   */
  private Provider<LoadingState> loadingStateProvider;

  /**
   * Supplies the Context passed directly to the FeedCourseLoader constructor in DashboardInjector.
   */
  private Provider<Context> contextProvider2;

  private FileModule fileModule;

  private ApiModule apiModule;

  private ApiService2 apiService2;

  private StorageModule storageModule;

  private AppConfig appModule;

  private AccountStore accountStore;

  private CacheStore cacheStore;

  private BadgeModule badgeModule;

  /**
   * Wires a FilterActivity: its delegate comes from the module wrapping a FilterPresenter, which
   * joins the module's scores repository and navigator with a FilterModel built from the
   * CommunityApi.
   */
  private final class FilterActivityInjector implements FilterActivityComponent {
    private final FilterActivityModule module;

    /**
     * Created in the constructor rather than passed in, so each FilterActivityInjector has its own
     * FilterModelModule for provideFilterModel.
     */
    private final FilterModelModule sourceModule;

    private FilterActivityInjector(FilterActivityModule m) {
      module = m;
      this.sourceModule = new FilterModelModule();
    }

    @Override
    public void inject(FilterActivity activity) {
      // The helper returns the same instance, but the result is dropped here because injection
      // works by mutating the activity.
      injectFilterActivity(activity);
    }

    /**
     * Arguments go in the order scores repository, filter model, navigator; the filter-model
     * chain, including a CommunityApi get() and an AuthSession get(), runs between the two module
     * calls.
     */
    private FilterPresenter provideFilterPresenter() {
      return FilterPresenter_Factory.newFilterPresenter(FilterActivityModule_ProvideScoresRepository$app_prodReleaseFactory.proxyProvideScoresRepository$app_prodRelease(module), provideFilterModel(), FilterActivityModule_ProvideNavigator$app_prodReleaseFactory.proxyProvideNavigator$app_prodRelease(module));
    }

    private FilterModel provideFilterModel() {
      return FilterModelModule_ProvideFilterModelFactory.proxyProvideFilterModel(sourceModule, provideFilterSource());
    }

    /**
     * Constructor injection supplies the CommunityApi, then member injection sets the AuthSession
     * user before the object is returned, so FilterModelModule never receives a FilterFields whose
     * user is unset.
     */
    private FilterFields provideFilterSource() {
      FilterFields filterFields = FilterFields_Factory.newFilterFields(apiServiceProvider2.get());
      injectFilterSource(filterFields);
      return filterFields;
    }

    /**
     * Base-class members are set first (AppSettings, AuthSession, ProfileApi) and the delegate
     * last; building the delegate runs the whole presenter chain, so if that chain throws, the
     * three base members are already in place.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      BaseActivity_MembersInjector.injectSession(instance, appSettingsProvider.get());
      BaseActivity_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      BaseActivity_MembersInjector.injectPreferences(instance, profileApiProvider.get());
      FilterActivity_MembersInjector.injectDelegate(instance, provideFilterDelegate());
      return instance;
    }

    private FilterFields injectFilterSource(FilterFields instance) {
      BaseRepository_MembersInjector.injectUser(instance, authSessionProvider.get());
      return instance;
    }

    /**
     * Top of this injector's chain: the delegate wraps the presenter, which in turn holds the
     * filter model and its FilterFields.
     */
    private FilterDelegate provideFilterDelegate() {
      return FilterActivityModule_ProvideDelegate$app_prodReleaseFactory.proxyProvideDelegate$app_prodRelease(module, provideFilterPresenter());
    }
  }

  /**
   * Wires a CommunityFragment: its delegate is a CommunityPresenterImpl from the SyncModule,
   * wrapping a CommunityPresenter built from events, a members loader and a filter model.
   */
  private final class SyncInjector implements SyncComponent {
    private final SyncModule module;

    /**
     * Own FilterModelModule instance, used both for the filter model and as the module argument of
     * the members-loader factory in provideMembersLoader.
     */
    private final FilterModelModule sourceModule;

    private SyncInjector(SyncModule m) {
      module = m;
      this.sourceModule = new FilterModelModule();
    }

    @Override
    public void inject(CommunityFragment communityFragment) {
      injectCommunityFragment(communityFragment);
    }

    /**
     * Each argument builds its own chain. One injection calls apiServiceProvider2.get() twice
     * (MembersLoaderImpl and FilterFields) and authSessionProvider.get() four times: fragment
     * base, MembersLoaderImpl constructor, MembersLoaderImpl member and FilterFields member.
     */
    private CommunityPresenter provideCommunityPresenter() {
      return CommunityPresenter_Factory.newCommunityPresenter(SyncModule_ProvideEvents$app_prodReleaseFactory.proxyProvideEvents$app_prodRelease(module), provideMembersLoader(), provideFilterModel());
    }

    private MembersLoader provideMembersLoader() {
      return MembersLoadModule_ProvideMembersModelFactory.proxyProvideMembersContacts(sourceModule, provideMembersImpl());
    }

    /**
     * MembersLoaderImpl receives the AuthSession twice: as a constructor argument and again as the
     * BaseRepository user member, from two separate get() calls.
     */
    private MembersLoaderImpl provideMembersImpl() {
      MembersLoaderImpl membersLoaderImpl = MembersLoaderImpl_Factory.newMembersLoaderImpl(apiServiceProvider2.get(), authSessionProvider.get());
      injectMembersImpl(membersLoaderImpl);
      return membersLoaderImpl;
    }

    private FilterModel provideFilterModel() {
      return FilterModelModule_ProvideFilterModelFactory.proxyProvideFilterModel(sourceModule, provideFilterSource());
    }

    /**
     * Same construction as in FilterActivityInjector, but through this injector's own
     * FilterModelModule instance.
     */
    private FilterFields provideFilterSource() {
      FilterFields filterFields = FilterFields_Factory.newFilterFields(apiServiceProvider2.get());
      injectFilterSource(filterFields);
      return filterFields;
    }

    /**
     * A fragment receives only the AuthSession base member, while the activities here receive
     * three base members.
     */
    private CommunityFragment injectCommunityFragment(CommunityFragment instance) {
      BaseFragment_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      CommunityFragment_MembersInjector.injectDelegate(instance, provideCommunityPresenterImpl());
      return instance;
    }

    /**
     * The SyncModule wraps the plain presenter; the fragment is given this wrapper, not the
     * CommunityPresenter itself.
     */
    private CommunityPresenterImpl provideCommunityPresenterImpl() {
      return SyncModule_ProvidePresenter$app_prodReleaseFactory.proxyProvidePresenter$app_prodRelease(module, provideCommunityPresenter());
    }

    private MembersLoaderImpl injectMembersImpl(MembersLoaderImpl instance) {
      BaseRepository_MembersInjector.injectUser(instance, authSessionProvider.get());
      return instance;
    }

    private FilterFields injectFilterSource(FilterFields instance) {
      BaseRepository_MembersInjector.injectUser(instance, authSessionProvider.get());
      return instance;
    }
  }

  /**
   * Wires a QuizSectionView: the view's component member is a presenter built by the module from a
   * QuizSectionModel.
   */
  private final class PresenterInjector implements QuizSectionComponent {
    private final QuizSectionModule module;

    private PresenterInjector(QuizSectionModule m) {
      module = m;
    }

    @Override
    public void inject(QuizSectionView quizSectionView) {
      injectQuizSectionView(quizSectionView);
    }

    private QuizSectionPresenter providePresenter() {
      return QuizSectionModule_ProvidePresenterFactory.proxyProvidePresenter(module, provideModule());
    }

    /**
     * The model combines the module's feeds and resources with the current AuthSession; the feeds
     * and resources come from static proxies that take the module instance.
     */
    private QuizSectionModel provideModule() {
      return QuizSectionModule_ProvideModuleFactory.proxyProvideModule(QuizSectionModule_ProvideFeeds$app_prodReleaseFactory.proxyProvideFeeds$app_prodRelease(module), QuizSectionModule_ProvideResources$app_prodReleaseFactory.proxyProvideResources$app_prodRelease(module), authSessionProvider.get());
    }

    private QuizSectionView injectQuizSectionView(QuizSectionView instance) {
      BaseFragment_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      // The presenter is set through the injector named injectComponent; the presenter and model
      // are built fresh for this call.
      QuizSectionView_MembersInjector.injectComponent(instance, providePresenter());
      return instance;
    }
  }

  /**
   * Wires a GlobalCalendarActivity from a GlobalCalendarComponent object passed in, which takes
   * the role the modules play in the other injectors.
   */
  private final class CalendarInjector implements GlobalCalendarSubcomponent {
    private final GlobalCalendarComponent component;

    private CalendarInjector(GlobalCalendarComponent c) {
      component = c;
    }

    @Override
    public void inject(GlobalCalendarActivity feedActivity) {
      injectCalendarActivity(feedActivity);
    }

    /**
     * The presenter's only input is the actions object taken from the component.
     */
    private GlobalCalendarPresenter provideCalendarPresenter() {
      return GlobalCalendarPresenter_Factory.newGlobalCalendarPresenter(GlobalCalendarComponent_ProvideActions$app_prodReleaseFactory.proxyProvideActions$app_prodRelease(component));
    }

    /**
     * The component's ProvideStatus proxy turns the presenter into the GlobalCalendarModule that
     * the activity receives as its status member.
     */
    private GlobalCalendarModule provideCalendarModule() {
      return GlobalCalendarComponent_ProvideStatusFactory.proxyProvideStatus(component, provideCalendarPresenter());
    }

    /**
     * Same three base-activity members as the other activities, then the status; each inject call
     * builds a new presenter and status.
     */
    private GlobalCalendarActivity injectCalendarActivity(GlobalCalendarActivity instance) {
      BaseActivity_MembersInjector.injectSession(instance, appSettingsProvider.get());
      BaseActivity_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      BaseActivity_MembersInjector.injectPreferences(instance, profileApiProvider.get());
      GlobalCalendarActivity_MembersInjector.injectStatus(instance, provideCalendarModule());
      return instance;
    }
  }

  /**
   * Wires a DashboardActivity. Its status wraps a DashboardPresenter whose constructor needs
   * timeline, news, tenant and course-loading dependencies, each built through its own provide
   * chain.
   */
  private final class DashboardInjector implements DashboardComponent {
    private final DashboardModule module;

    private final ActivityFeedModule activityFeedModule;

    private final CourseLoaderModule courseLoaderModule;

    private final NewsModule newsModule;

    private final NotificationModule notificationModule;

    private final TimelineModule timelineModule;

    private final CalendarModule calendarModule;

    /**
     * Only the DashboardModule comes from the caller; the other six modules are created here and
     * kept for the injector's lifetime, so repeated inject calls reuse the module objects but not
     * what they provide.
     */
    private DashboardInjector(DashboardModule m) {
      this.module = m;
      this.timelineModule = new TimelineModule();
      this.newsModule = new NewsModule();
      this.activityFeedModule = new ActivityFeedModule();
      this.notificationModule = new NotificationModule();
      this.courseLoaderModule = new CourseLoaderModule();
      this.calendarModule = new CalendarModule();
    }

    @Override
    public void inject(DashboardActivity courseActivity) {
      injectDashboardActivity(courseActivity);
    }

    private DashboardPresenter provideDashboardPresenter() {
      // Ten constructor arguments in order: navigator, AppSettings, FeedCourseLoader, course data
      // source, timeline, AuthSession, news repository, tenant repository, the enclosing
      // component's copy task and TenantService. tenantServiceProvider.get() is called twice per
      // presenter, once here and once inside provideTenantRepositoryImpl.
      DashboardPresenter dashboardPresenter = DashboardPresenter_Factory.newDashboardPresenter(DashboardComponent_ProvideNavigatorFactory.proxyProvideNavigator(module), appSettingsProvider.get(), provideDataLoader(), provideDataSource(), provideTimeline(), authSessionProvider.get(), provideNewsRepository(), provideTenantRepository(), DaggerAppComponent.this.provideCopyTask(), tenantServiceProvider.get());
      // The tracker is member-injected after construction, so it is still unset while the
      // DashboardPresenter constructor runs.
      injectDashboardPresenter(dashboardPresenter);
      return dashboardPresenter;
    }

    private FeedCourseLoader provideDataLoader() {
      // Built with new from the Context provider, with no module or factory in between.
      return new FeedCourseLoader(contextProvider2.get());
    }

    /**
     * The timeline module wraps the remote source; each call builds a new MediaServiceRemoteSource
     * with its own UserApi and AuthSession get() calls.
     */
    private CourseMediaServiceRemoteSource provideDataSource() {
      return TimelineModule_ProvideCourseDataSourceFactory.proxyProvideCourseDataSource(timelineModule, provideRemoteSource());
    }

    private MediaServiceRemoteSource provideRemoteSource() {
      return MediaServiceRemoteSource_Factory.newMediaServiceRemoteSource(userApiProvider.get(), authSessionProvider.get());
    }

    private TenantRepositoryImpl provideTenantRepositoryImpl() {
      // The concrete repository needs only the TenantService; provideTenantRepository hands it to
      // the calendar module for the TenantRepository the presenter takes.
      return TenantRepositoryImpl_Factory.newTenantRepositoryImpl(tenantServiceProvider.get());
    }

    private TenantRepository provideTenantRepository() {
      return CalendarModule_ProvideTenantRepositoryFactory.proxyProvideTenantRepository(calendarModule, provideTenantRepositoryImpl());
    }

    private DashboardStatus provideDashboardModule() {
      // The DashboardStatus the activity receives, built from the module and the full presenter
      // chain; the activity never receives the presenter directly.
      return DashboardModule_ProvideStatusFactory.proxyProvideStatus(module, provideDashboardPresenter());
    }

    /**
     * Sets the NetworkStateChecker, CalriZoApi, EduSearchApi, TokenApi and AuthSession members,
     * in that order, each from its own get() call.
     */
    private Services injectServices(Services instance) {
      BaseServices_MembersInjector.injectAnalytics(instance, networkStateCheckerProvider.get());
      BaseServices_MembersInjector.injectMAnalytics(instance, calriZoApiProvider.get());
      BaseServices_MembersInjector.injectSynchronise(instance, eduSearchApiProvider.get());
      BaseServices_MembersInjector.injectFileStore(instance, tokenApiProvider.get());
      BaseServices_MembersInjector.injectSession(instance, authSessionProvider.get());
      return instance;
    }

    private DashboardPresenter injectDashboardPresenter(DashboardPresenter instance) {
      // The ConversationTracker is the only member set on the presenter after construction.
      DashboardPresenter_MembersInjector.injectTracker(instance, dashboardPresenterProvider2.get());
      return instance;
    }

    /**
     * Base-activity members come first and the status last, so the slow presenter chain runs after
     * AppSettings, AuthSession and ProfileApi are set.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      BaseActivity_MembersInjector.injectSession(instance, appSettingsProvider.get());
      BaseActivity_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      BaseActivity_MembersInjector.injectPreferences(instance, profileApiProvider.get());
      DashboardActivity_MembersInjector.injectStatus(instance, provideDashboardModule());
      return instance;
    }

    private NewsTranslationsWriter provideTranslationsWriter() {
      // The translation writer is created with a no-argument factory and wrapped by the
      // course-loader module; it is the deepest link of the news chain, under
      // TranslationLookupImpl.
      return CourseLoaderModule_ProvideTranslationsFactory.proxyProvideTranslations(courseLoaderModule, SharedPreferencesTranslationWriter_Factory.newSharedPreferencesTranslationWriter());
    }

    private TimelineRepository provideTimeline() {
      // The timeline repository implementation is created with new and no arguments; the timeline
      // module only wraps it.
      return TimelineModule_ProvideTimelineFactory.proxyProvideTimeline(timelineModule, new TimelineRepositoryImpl());
    }

    private Services provideTranslationsServiceImpl() {
      // Services comes from a no-argument factory, so its five injected members are its only
      // dependencies, and it is returned only after all five are set.
      Services servicesInstance = Services_Factory.newServices();
      injectServices(servicesInstance);
      return servicesInstance;
    }

    /**
     * Two branches meet here: NewsService, wrapping Services, and NotificationLookup, wrapping
     * TranslationLookupImpl and the translation writer. NewsModule then turns the use case into
     * the NewsRepository.
     */
    private ProvideTranslationsUseCase provideTranslationsRepositoryImpl() {
      return ProvideTranslationsUseCase_Factory.newProvideTranslationsUseCase(provideTranslationsService(), provideTranslationLookup());
    }

    private NewsService provideTranslationsService() {
      // The activity-feed module exposes the injected Services as the NewsService.
      return ActivityFeedModule_ProvideNewsFactory.proxyProvideNews(activityFeedModule, provideTranslationsServiceImpl());
    }

    private NewsRepository provideNewsRepository() {
      return NewsModule_ProvideNewsRepositoryFactory.proxyProvideNewsRepository(newsModule, provideTranslationsRepositoryImpl());
    }

    private NotificationLookup provideTranslationLookup() {
      // The notification module exposes the TranslationLookupImpl as the NotificationLookup that
      // the use case takes as its second argument.
      return NotificationModule_ProvideNewsLookupFactory.proxyProvideNewsLookup(notificationModule, provideTranslationLookupImpl());
    }

    private TranslationLookupImpl provideTranslationLookupImpl() {
      return TranslationLookupImpl_Factory.newTranslationLookupImpl(provideTranslationsWriter());
    }
  }

  /**
   * Wires a DisposableFragment: its delegate comes from the module wrapping a ModuleLoader built
   * from the module's view, navigator and resources plus the shared LoadingState.
   */
  private final class FragmentInjector implements FragmentComponent {
    private final DisposableFragmentModule module;

    private FragmentInjector(DisposableFragmentModule m) {
      module = m;
    }

    @Override
    public void inject(DisposableFragment announcementDetailFragment) {
      injectModule(announcementDetailFragment);
    }

    /**
     * Typed as Object here, so the delegate reaches
     * DisposableFragment_MembersInjector.injectDelegate without a more specific static type.
     */
    private Object providePresenter() {
      return ModuleModule_Provide$app_prodReleasePresenterFactory.proxyProvide$app_prodReleasePresenter(module, provideModule());
    }

    private ModuleLoader provideModule() {
      // Three inputs come from the module through static proxies, and the fourth, LoadingState, is
      // the only one taken from an app-wide provider.
      return ModuleLoader_Factory.newModuleLoader(DisposableFragmentModule_ProvideViewFactory.proxyProvideView(module), DisposableFragmentModule_ProvideNavigatorFactory.proxyProvideNavigator(module), DisposableFragmentModule_ProvideResourcesFactory.proxyProvideResources(module), loadingStateProvider.get());
    }

    /**
     * The AuthSession base member is set first, then the delegate, which builds a new ModuleLoader
     * on each call.
     */
    private DisposableFragment injectModule(DisposableFragment instance) {
      BaseFragment_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      DisposableFragment_MembersInjector.injectDelegate(instance, providePresenter());
      return instance;
    }
  }

  /**
   * Wires a RecentFilesActivity from a RecentFilesComponent object passed in; every presenter
   * input comes from that component.
   */
  private final class RecentFilesInjector implements RecentFilesSubcomponent {
    private final RecentFilesComponent component;

    private RecentFilesInjector(RecentFilesComponent c) {
      component = c;
    }

    @Override
    public void inject(RecentFilesActivity recentFilesActivity) {
      injectRecentFilesActivity(recentFilesActivity);
    }

    private RecentFilesPresenter provideRecentFilesPresenter() {
      // The component's ProvideStatus proxy turns the RecentFilesModule into the presenter the
      // activity receives.
      return RecentFilesComponent_ProvideStatus$app_prodReleaseFactory.proxyProvideStatus$app_prodRelease(component, provideRecentFilesModule());
    }

    private RecentFilesModule provideRecentFilesModule() {
      // RecentFilesModule is built with new from three component proxies: navigator, recent files
      // and actions, in that order.
      return new RecentFilesModule(RecentFilesComponent_ProvideNavigator$app_prodReleaseFactory.proxyProvideNavigator$app_prodRelease(component), RecentFilesComponent_ProvideRecentFiles$app_prodReleaseFactory.proxyProvideRecentFiles$app_prodRelease(component), RecentFilesComponent_ProvideActions$app_prodReleaseFactory.proxyProvideActions$app_prodRelease(component));
    }

    /**
     * Same three base-activity members as the other activities, then the status presenter.
     */
    private RecentFilesActivity injectRecentFilesActivity(RecentFilesActivity instance) {
      BaseActivity_MembersInjector.injectSession(instance, appSettingsProvider.get());
      BaseActivity_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      BaseActivity_MembersInjector.injectPreferences(instance, profileApiProvider.get());
      RecentFilesActivity_MembersInjector.injectStatusPresenter(instance, provideRecentFilesPresenter());
      return instance;
    }
  }

  /**
   * Wires a FilterResultsFragment. All three presenter inputs come from the module, unlike
   * FilterActivityInjector, which builds its filter model from the CommunityApi, so no
   * CommunityApi get() happens here.
   */
  private final class FilterFragmentInjector implements FilterFragmentSubcomponent {
    private final FilterFragmentModule module;

    private FilterFragmentInjector(FilterFragmentModule m) {
      module = m;
    }

    /**
     * The entry point is named onFilterFragmentReady instead of inject, but it does the same
     * thing: it fills the fragment's members.
     */
    @Override
    public void onFilterFragmentReady(FilterResultsFragment resultsFragment) {
      injectFilterResults(resultsFragment);
    }

    private FilterResultsPresenter provideFilterPresenter() {
      // Arguments go in the order scores repository, filter model, navigator, the same order as
      // the activity's FilterPresenter.
      return FilterResultsPresenter_Factory.newFilterResultsPresenter(FilterFragmentModule_ProvideScoresRepository$app_prodReleaseFactory.proxyProvideScoresRepository$app_prodRelease(module), FilterFragmentModule_ProvideFilterModel$app_prodReleaseFactory.proxyProvideFilterModel$app_prodRelease(module), FilterFragmentModule_ProvideNavigator$app_prodReleaseFactory.proxyProvideNavigator$app_prodRelease(module));
    }

    private ResultsView provideView() {
      // The module wraps the presenter in a ResultsView; that view, not the presenter, becomes the
      // fragment's delegate.
      return FilterFragmentModule_ProvideView$app_prodReleaseFactory.proxyProvideView$app_prodRelease(module, provideFilterPresenter());
    }

    private FilterResultsFragment injectFilterResults(FilterResultsFragment instance) {
      BaseFragment_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      FilterResultsFragment_MembersInjector.injectDelegate(instance, provideView());
      return instance;
    }
  }

  /**
   * Wires a FilterOverview: its presenter comes from the module wrapping a delegate that is built
   * from the module's navigator.
   */
  private final class FilterOverviewInjector implements FilterOverviewComponent {
    private final FilterOverviewModule module;

    private FilterOverviewInjector(FilterOverviewModule m) {
      module = m;
    }

    @Override
    public void inject(FilterOverview membersOverview) {
      injectOverviewFragment(membersOverview);
    }

    private FilterOverviewDelegate provideOverviewDelegate() {
      // The delegate proxy is static and takes no module instance; its only input is the navigator
      // from FilterOverviewModule.
      return FilterDelegateModule_ProvideOverviewDelegate$app_prodReleaseFactory.proxyProvideOverviewDelegate$app_prodRelease(FilterOverviewModule_ProvideNavigator$app_prodReleaseFactory.proxyProvideNavigator$app_prodRelease(module));
    }

    private FilterOverviewPresenter provideOverviewPresenter() {
      // The presenter's inputs are the module and the delegate just built; each call builds a new
      // delegate.
      return FilterOverviewModule_ProvideOverviewPresenter$app_prodReleaseFactory.proxyProvideOverviewPresenter$app_prodRelease(module, provideOverviewDelegate());
    }

    private FilterOverview injectOverviewFragment(FilterOverview instance) {
      // The AuthSession base member is set first, then the presenter through injectPresenterImpl.
      BaseFragment_MembersInjector.injectSessionRepo(instance, authSessionProvider.get());
      FilterOverview_MembersInjector.injectPresenterImpl(instance, provideOverviewPresenter());
      return instance;
    }
  }
}
