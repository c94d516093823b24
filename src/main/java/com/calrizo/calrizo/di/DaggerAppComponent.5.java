/*
 * Builds the object graphs for the module grades, grades overview, editor, section view, office
 * viewer, quiz and course web view, content and inbox screens from one set of shared providers.
 * Each private inner class keeps the module object it was built with. Its inject method first
 * fills the screen's base-class fields from the outer providers, then sets the screen's own
 * presenter, model or helper. That object is built by a chain of private methods that call module
 * provider methods, generated factories or constructors. The outer Provider fields are the only
 * state all injectors share, and nothing built during an inject call is stored in an injector, so
 * every call runs its builder chain again and reads the providers anew.
 */
package com.calrizo.calrizo.di;

import android.content.Context;
import com.calrizo.calrizo.core.ui.base.BaseUserActivity_MembersInjector;
import com.calrizo.calrizo.core.ui.base.BaseUserFragment_MembersInjector;
import com.calrizo.calrizo.data.local.storage.LocalStorageModule;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.repository.account.AccountRepositoryModule;
import com.calrizo.calrizo.data.repository.auth.AuthRepositoryModule;
import com.calrizo.calrizo.data.repository.course.group.GroupDataSource;
import com.calrizo.calrizo.data.repository.course.progress.ProgressRepository;
import com.calrizo.calrizo.data.repository.files.FilesRepositoryModule;
import com.calrizo.calrizo.gradebook.GradeBookBinding;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.data.repository.gradebook.GradeBookDataSourceProvider_ProvideDataSourceFactory;
import com.calrizo.calrizo.gradebook.GradeBookRepository;
import com.calrizo.calrizo.data.repository.gradebook.GradeBookRepositoryProvider_Factory;
import com.calrizo.calrizo.gradebook.cache.GradeBookCache;
import com.calrizo.calrizo.data.repository.gradebook.cache.GradeBookCacheBinding_ProvideCacheFactory;
import com.calrizo.calrizo.gradebook.cache.GradeBookCacheImpl;
import com.calrizo.calrizo.gradebook.cache.GradeBookCacheModule;
import com.calrizo.calrizo.gradebook.mapper.GradeBookDbMapper;
import com.calrizo.calrizo.data.repository.gradebook.mapper.GradeBookDbMapperBinding_ProvideDbMapperFactory;
import com.calrizo.calrizo.data.repository.gradebook.mapper.GradeBookDbMapperImpl_Factory;
import com.calrizo.calrizo.gradebook.mapper.GradebookMappersModule;
import com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapper;
import com.calrizo.calrizo.data.repository.gradebook.mapper.GradingSchemeMapperBinding_ProvideMapperFactory;
import com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapperImpl;
import com.calrizo.calrizo.data.repository.gradebook.mapper.GradingSchemeMapperImpl_Factory;
import com.calrizo.calrizo.data.repository.groups.GroupsRepositoryModule;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.data.repository.translation.GradeBookRepositoryFactory;
import com.calrizo.calrizo.data.repository.translation.GradeBookSyncSource;
import com.calrizo.calrizo.data.repository.translation.GradeBookSyncSource_Factory;
import com.calrizo.calrizo.translations.TranslationsRepositoryModule;
import com.calrizo.calrizo.data.repository.translation.TranslationsRepositoryModule_ProvideRepoFactory;
import com.calrizo.calrizo.data.repository.translation.lookup.GradeTimer;
import com.calrizo.calrizo.data.repository.translation.lookup.RetryPolicy;
import com.calrizo.calrizo.data.repository.translation.lookup.TimerDataSourceImpl_Factory;
import com.calrizo.calrizo.translations.lookup.TranslationLookupModule;
import com.calrizo.calrizo.data.repository.translation.lookup.TranslationLookupModule_ProvideTimerFactory;
import com.calrizo.calrizo.data.repository.translation.writer.LocalGradeRepository;
import com.calrizo.calrizo.data.repository.translation.writer.LocalGradeRepositoryImpl_Factory;
import com.calrizo.calrizo.translations.storage.TranslationsWriterModule;
import com.calrizo.calrizo.data.repository.translation.writer.TranslationsWriterModule_ProvideLocalRepoFactory;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.remote.repository.ContentSyncRepositoryImpl_MembersInjector;
import com.calrizo.calrizo.remote.repository.chat.ChatRemoteModule;
import com.calrizo.calrizo.remote.repository.content.sync.ContentSyncRepository;
import com.calrizo.calrizo.remote.repository.gradebook.GradeBookRemoteRepositoryImpl;
import com.calrizo.calrizo.remote.repository.gradebook.GradeBookRemoteRepositoryImpl_Factory;
import com.calrizo.calrizo.remote.repository.gradebook.GradeBookRepositoryLayer;
import com.calrizo.calrizo.gradebook.repository.GradebookBinder;
import com.calrizo.calrizo.remote.repository.gradebook.GradebookBinder_ProvideDbWriterFactory;
import com.calrizo.calrizo.remote.repository.gradebook.GradebookBinder_ProvideRepositoryFactory;
import com.calrizo.calrizo.remote.repository.gradebook.db.DbWriteDataSourceImpl_Factory;
import com.calrizo.calrizo.remote.repository.gradebook.db.GradeBookDbWriteSource;
import com.calrizo.calrizo.remote.repository.members.MembersRemoteModule;
import com.calrizo.calrizo.remote.repository.translation.GradeBookDataSourceCoordinator;
import com.calrizo.calrizo.remote.repository.translation.GradeBookDataSourceImpl;
import com.calrizo.calrizo.remote.repository.translation.GradeBookDataSourceImpl_Factory;
import com.calrizo.calrizo.g.g.translations.TranslationsModule;
import com.calrizo.calrizo.remote.repository.translation.TranslationsModule_ProvideCoordinatorFactory;
import com.calrizo.calrizo.ui.chat.ChatActivityPresenter;
import com.calrizo.calrizo.ui.chat.ChatModule;
import com.calrizo.calrizo.ui.chat.ChatModule_ProvideChatFactory;
import com.calrizo.calrizo.ui.chat.ChatModule_ProvideCompleterFactory;
import com.calrizo.calrizo.ui.chat.ChatModule_ProvideDialogFactory;
import com.calrizo.calrizo.ui.chat.ChatModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.chat.ChatModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.chat.ChatPresenterImpl;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.chat.InboxActivity_MembersInjector;
import com.calrizo.calrizo.ui.chat.InboxComponent;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityModel;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityPresenter;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule_ProvideArgumentsFactory;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule_ProvideCompleterFactory;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule_ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.content.activity.ContentModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.content.activity.ContentPresenterImpl;
import com.calrizo.calrizo.ui.module.content.activity.ContentPresenterImpl_Factory;
import com.calrizo.calrizo.ui.module.content.activity.listener.ContentFactory;
import com.calrizo.calrizo.ui.module.content.activity.listener.ContentFactory_ProvideContentModelFactory;
import com.calrizo.calrizo.ui.module.content.activity.listener.ContentListener;
import com.calrizo.calrizo.ui.module.content.activity.listener.ContentListener_Factory;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizSectionProvider;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewActivity;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewComponent;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewModule;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewModule_ProvideSectionIdFactory;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewModule_ProvideSectionProviderFactory;
import com.calrizo.calrizo.ui.module.editor.screen.EditorActivity;
import com.calrizo.calrizo.ui.module.editor.screen.EditorActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.editor.screen.EditorComponent;
import com.calrizo.calrizo.ui.module.editor.screen.EditorDependencies;
import com.calrizo.calrizo.ui.module.editor.screen.EditorDependencies_Factory;
import com.calrizo.calrizo.ui.module.editor.screen.EditorModule;
import com.calrizo.calrizo.ui.module.editor.screen.EditorModule_ProvideArgumentsFactory;
import com.calrizo.calrizo.ui.module.editor.screen.EditorModule_ProvideContentProviderFactory;
import com.calrizo.calrizo.ui.module.editor.screen.EditorModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.editor.screen.EditorPresenter;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormTraining;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewComponent;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewModule;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewModule_ProvideCourseFactory;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewModule_ProvideStateDelegateFactory;
import com.calrizo.calrizo.ui.module.grades.GradesHelper;
import com.calrizo.calrizo.ui.module.grades.GradesHelper_Factory;
import com.calrizo.calrizo.ui.module.grades.GradesModuleHelper;
import com.calrizo.calrizo.ui.module.grades.GradesModuleHelper_ProvideGradesFactory;
import com.calrizo.calrizo.ui.module.grades.GradesModuleHelper_ProvideIdFactory;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesComponent;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesPresenter;
import com.calrizo.calrizo.ui.module.grades.overview.GradesComponent;
import com.calrizo.calrizo.ui.module.grades.overview.GradesFragment;
import com.calrizo.calrizo.ui.module.grades.overview.GradesFragment_MembersInjector;
import com.calrizo.calrizo.ui.module.grades.GradesModule;
import com.calrizo.calrizo.ui.module.grades.overview.GradesModule_ProvideCoordinatorFactory;
import com.calrizo.calrizo.ui.module.grades.overview.GradesModule_ProvideRepoFactory;
import com.calrizo.calrizo.ui.module.grades.overview.GradesModule_ProvideViewModelFactory;
import com.calrizo.calrizo.ui.module.grades.overview.GradesViewModel;
import com.calrizo.calrizo.ui.module.grades.overview.GradesViewPresenter;
import com.calrizo.calrizo.ui.module.grades.overview.GradesViewPresenter_Factory;
import com.calrizo.calrizo.ui.module.section.view.ViewActivity;
import com.calrizo.calrizo.ui.module.section.view.ViewActivityComponent;
import com.calrizo.calrizo.ui.module.section.view.ViewActivity_MembersInjector;
import com.calrizo.calrizo.ui.module.section.view.ViewModule;
import com.calrizo.calrizo.ui.module.section.view.ViewModule_ProvideModuleFactory;
import com.calrizo.calrizo.ui.module.section.view.ViewModule_ProvidePresenterFactory;
import com.calrizo.calrizo.ui.module.section.view.ViewModule_ProvideSectionIdFactory;
import com.calrizo.calrizo.ui.module.section.view.ViewModule_ProvideViewFactory;
import com.calrizo.calrizo.ui.module.section.view.ViewPresenterImpl;
import com.calrizo.calrizo.ui.module.section.view.ViewPresenterImpl_Factory;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeActivity;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeActivity_MembersInjector;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeModule;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeModule_ProvidePresenterInstanceFactory;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeViewComponent;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeViewPresenter;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeViewPresenterImpl_Factory;
import com.calrizo.calrizo.util.network.NetworkHelper;
import javax.inject.Provider;

// Dagger component with the subcomponent injectors for inbox, content, module views,
// editors, web views and grades.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers read by the inner injectors through the enclosing instance. None is final, so each
     * must already hold a non-null provider before the first inject call that reads it, or get()
     * throws a NullPointerException. Whether repeated get() calls return the same object depends
     * on how each provider is scoped.
     */
    private Provider<GroupDataSource> groupDataProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<ProfileApi> profileApiProvider;
    /**
     * Read by both ModuleEditorInjector and ModuleViewInjector3; each injection on those screens
     * reads it once.
     */
    private Provider<ProgressRepository> courseRepositoryProvider3;
    /**
     * Read only by ContentActivityInjector.newNetworkHelper, which builds a new NetworkHelper from
     * the returned Context on every content injection.
     */
    private Provider<Context> contextProvider2;
    /**
     * This provider and the three that follow, plus authSessionProvider, are read together, in the
     * same order, by injectSyncFields and injectScoreSync in GradesInjector.
     */
    private Provider<NetworkStateChecker> networkStateCheckerProvider;
    private Provider<CalriZoApi> calriZoApiProvider;
    private Provider<AuthSession> authSessionProvider;
    private Provider<EduSearchApi> eduSearchApiProvider;
    private Provider<ContentSyncRepository> contentSyncRepositoryProvider;
    private Provider<TokenApi> tokenApiProvider;
    /**
     * Module instances fixed for the life of the component.
     */
    private final LocalStorageModule localStorageModule;
    private final AccountRepositoryModule accountRepositoryModule;
    private final MembersRemoteModule membersRemoteModule;
    private final AuthRepositoryModule authRepositoryModule;
    private final FilesRepositoryModule filesRepositoryModule;
    /**
     * Read by GradesInjector through DaggerAppComponent.this for two bindings: the remote
     * repository in newSyncEngine and the database writer in newGradeSyncSource. Every
     * GradesInjector therefore shares this one binder object.
     */
    private final GradebookBinder gradebookBinder;
    private final GroupsRepositoryModule groupsRepositoryModule;
    private final ChatRemoteModule chatRemoteModule;

    /**
     * Injects ModuleGradesActivity. The GradesModuleHelper passed to the constructor is the source
     * of both the screen id and the final presenter on every injection.
     */
    private final class ModuleGradesInjector implements ModuleGradesComponent {
        private final GradesModuleHelper gradesModuleHolder;

        private ModuleGradesInjector(final GradesModuleHelper gradesModuleHelper) {
            this.gradesModuleHolder = gradesModuleHelper;
        }

        @Override
        public void inject(ModuleGradesActivity arg0) {
            // The activity returned by injectModuleGrades is dropped; the work is done by the
            // field writes on arg0.
            injectModuleGrades(arg0);
        }

        /**
         * Writes the three BaseUserActivity fields first and the screen's presenter last. Each
         * provider is read once per call, so injecting the same activity again overwrites these
         * fields with whatever the providers return at that moment.
         */
        private ModuleGradesActivity injectModuleGrades(ModuleGradesActivity arg0) {
            BaseUserActivity_MembersInjector.injectSettings(arg0,
                            (AppSettings) appSettingsProvider.get());
            BaseUserActivity_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            BaseUserActivity_MembersInjector.injectRepository(arg0,
                            (ProfileApi) profileApiProvider.get());
            ModuleGradesActivity_MembersInjector.injectModule(arg0,
                            newModuleGradesPresenter());
            return arg0;
        }

        /**
         * The helper is built first and then handed to the module's provideGrades method, so the
         * module decides which ModuleGradesPresenter the activity finally receives.
         */
        private ModuleGradesPresenter newModuleGradesPresenter() {
            return GradesModuleHelper_ProvideGradesFactory.proxyProvideGrades(this.gradesModuleHolder,
                            newGradesHelper());
        }

        /**
         * The id is read from the same gradesModuleHolder, so the helper and the presenter
         * wrapping it both come from the module given to this injector.
         */
        private GradesHelper newGradesHelper() {
            return GradesHelper_Factory
                            .create(GradesModuleHelper_ProvideIdFactory.proxyProvideId(this.gradesModuleHolder));
        }
    }

    /**
     * Builds the GradesFragment graph, the deepest one in this component. The fragment gets a view
     * model that wraps a presenter. The presenter takes two values from GradesModule, a grade book
     * data source chain, a repository factory chain and an auth session.
     */
    private final class GradesInjector implements GradesComponent {
        /**
         * These seven modules are created with no-argument constructors, so they carry nothing
         * from the caller. They are reused by every inject call on this injector. Go by each
         * field's declared type, not its name, to see which module it holds.
         */
        private final GradeBookBinding gradeCacheStore;
        private final GradebookMappersModule gradeSourceHolder;
        private final GradeBookCacheModule gradeMapper;
        private final TranslationsRepositoryModule gradeStore;
        private final TranslationsModule scoreCache;
        private final TranslationLookupModule gradeSyncHelper;
        private final TranslationsWriterModule gradeLocalStore;

        /**
         * gradesModule is declared below but assigned here. Java allows a final field to be
         * assigned in the constructor wherever its declaration sits, as long as it is assigned
         * exactly once.
         */
        private GradesInjector(final GradesModule gradesModule) {
            this.gradesModule = gradesModule;

            this.gradeCacheStore = new GradeBookBinding();
            this.gradeSourceHolder = new GradebookMappersModule();
            this.gradeMapper = new GradeBookCacheModule();
            this.gradeStore = new TranslationsRepositoryModule();
            this.scoreCache = new TranslationsModule();
            this.gradeSyncHelper = new TranslationLookupModule();
            this.gradeLocalStore = new TranslationsWriterModule();
        }

        /**
         * The only module that comes from the caller. It supplies the view model wrapper, plus the
         * repository and the coordinator that are handed to the presenter.
         */
        private final GradesModule gradesModule;

        @Override
        public void inject(GradesFragment arg0) {
            injectGradesView(arg0);
        }

        /**
         * One GradesFragment injection reads authSessionProvider five times: here, in
         * newGradesPresenter, once for each of the two remote repositories, and once for the data
         * source in injectScoreSync. Whether these are one AuthSession depends on how that
         * provider is scoped.
         */
        private GradesFragment injectGradesView(GradesFragment arg0) {
            BaseUserFragment_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            // injectSetModel receives a model whose whole dependency chain has already been built,
            // including both remote repository setups and the data source from newGradeTimerCache.
            GradesFragment_MembersInjector.injectSetModel(arg0,
                            newGradesViewModel());
            return arg0;
        }

        private GradesViewModel newGradesViewModel() {
            return GradesModule_ProvideViewModelFactory.proxyProvideViewModel(this.gradesModule,
                            newGradesPresenter());
        }

        /**
         * GradesViewPresenter_Factory.create takes its arguments by position, in this order: repo,
         * coordinator, data source, repository factory, auth session. Java evaluates them left to
         * right, so the data source chain reads its providers before the repository factory chain
         * does.
         */
        private GradesViewPresenter newGradesPresenter() {
            return GradesViewPresenter_Factory
                            .create(GradesModule_ProvideRepoFactory.proxyProvideRepo(this.gradesModule),
                                            GradesModule_ProvideCoordinatorFactory.proxyProvideCoordinator(this.gradesModule),
                                            newGradeRemoteSource(),
                                            newGradeRepositoryFactory(),
                                            (AuthSession) authSessionProvider.get());
        }

        /**
         * Wraps the repository from newGradeRepositoryLayer with the GradeBookBinding's
         * provideDataSource, so the presenter receives a GradeBookDataSource rather than the
         * repository type.
         */
        private GradeBookDataSource newGradeRemoteSource() {
            return GradeBookDataSourceProvider_ProvideDataSourceFactory.proxyProvideDataSource(this.gradeCacheStore,
                            newGradeRepositoryLayer());
        }

        /**
         * Combines a grading-scheme mapper, a remote repository layer and a cache. newSyncEngine
         * is called once here and once inside newGradeSource, so one presenter build runs
         * createSyncEngine twice. Each run calls the factory and injects five members, which makes
         * 2 × 5 = 10 provider reads for this method alone.
         */
        private GradeBookRepository newGradeRepositoryLayer() {
            return GradeBookRepositoryProvider_Factory
                            .create(newGradeCacheStoreProvider(),
                                            newSyncEngine(),
                                            newGradeDataStore());
        }

        /**
         * The mapper passes through gradeSourceHolder's provideMapper. That same
         * GradebookMappersModule also wraps the database mapper in newGradeMapperProvider.
         */
        private GradingSchemeMapper newGradeCacheStoreProvider() {
            return GradingSchemeMapperBinding_ProvideMapperFactory.proxyProvideMapper(this.gradeSourceHolder,
                            newGradeSource());
        }

        /**
         * GradingSchemeMapperImpl takes the remote layer, the app settings and the database
         * mapper, in that argument order. The settings come from a fresh read of
         * appSettingsProvider.
         */
        private GradingSchemeMapperImpl newGradeSource() {
            return GradingSchemeMapperImpl_Factory
                            .create(newSyncEngine(),
                                            (AppSettings) appSettingsProvider.get(),
                                            newGradeMapperProvider());
        }

        /**
         * The member-injected remote repository passes through the outer binder's
         * provideRepository. The binder returns it as the GradeBookRepositoryLayer type used by
         * both callers.
         */
        private GradeBookRepositoryLayer newSyncEngine() {
            return GradebookBinder_ProvideRepositoryFactory.proxyProvideRepository(DaggerAppComponent.this.gradebookBinder,
                            createSyncEngine());
        }

        /**
         * Creating the object and injecting its members are two steps. The factory builds the
         * repository, then injectSyncFields sets its fields. Returning before the second step
         * would hand callers an object whose injected fields were never set.
         */
        private GradeBookRemoteRepositoryImpl createSyncEngine() {
            GradeBookRemoteRepositoryImpl remoteRepository = GradeBookRemoteRepositoryImpl_Factory.newGradeBookRemoteRepositoryImpl();
            injectSyncFields(remoteRepository);
            return remoteRepository;
        }

        /**
         * ContentSyncRepositoryImpl_MembersInjector accepts GradeBookRemoteRepositoryImpl, so the
         * five members it sets come from that injector's target type. Each value is a new get() on
         * an outer provider at the time of this call.
         */
        private GradeBookRemoteRepositoryImpl injectSyncFields(GradeBookRemoteRepositoryImpl arg0) {
            ContentSyncRepositoryImpl_MembersInjector.injectConnectivityChecker(arg0,
                            (NetworkStateChecker) networkStateCheckerProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectSession(arg0,
                            (CalriZoApi) calriZoApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectUserStore(arg0,
                            (EduSearchApi) eduSearchApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectCache(arg0,
                            (TokenApi) tokenApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectPreferences(arg0,
                            (AuthSession) authSessionProvider.get());
            return arg0;
        }

        /**
         * A new database mapper from its factory, passed through the GradebookMappersModule's
         * provideDbMapper.
         */
        private GradeBookDbMapper newGradeMapperProvider() {
            return GradeBookDbMapperBinding_ProvideDbMapperFactory.proxyProvideDbMapper(this.gradeSourceHolder,
                            GradeBookDbMapperImpl_Factory
                                            .newGradeBookDbMapperImpl());
        }

        /**
         * gradeMapper, which holds a GradeBookCacheModule, wraps a GradeBookCacheImpl through
         * provideCache. That cache in turn sits over a database write source.
         */
        private GradeBookCache newGradeDataStore() {
            return GradeBookCacheBinding_ProvideCacheFactory
                            .proxyProvideCache(this.gradeMapper,
                                            newGradeFetchHelper());
        }

        /**
         * Built with a direct constructor call rather than a factory. Its only input is the write
         * source from newGradeSyncSource.
         */
        private GradeBookCacheImpl newGradeFetchHelper() {
            return new GradeBookCacheImpl(newGradeSyncSource());
        }

        /**
         * Like newSyncEngine, this goes through the outer gradebookBinder, here through
         * provideDbWriter. The binder wraps a new write data source from its factory.
         */
        private GradeBookDbWriteSource newGradeSyncSource() {
            return GradebookBinder_ProvideDbWriterFactory.proxyProvideDbWriter(DaggerAppComponent.this.gradebookBinder,
                            DbWriteDataSourceImpl_Factory
                                            .newDbWriteDataSourceImpl());
        }

        /**
         * The second main input to the presenter. gradeStore, a TranslationsRepositoryModule,
         * turns the sync source into a GradeBookRepositoryFactory.
         */
        private GradeBookRepositoryFactory newGradeRepositoryFactory() {
            return TranslationsRepositoryModule_ProvideRepoFactory
                            .proxyProvideRepo(this.gradeStore,
                                            newGradeSyncSourceLayer());
        }

        /**
         * The coordinator is the first argument, so its chain, including the five provider reads
         * in injectScoreSync, runs before the timer chain.
         */
        private GradeBookSyncSource newGradeSyncSourceLayer() {
            return GradeBookSyncSource_Factory.create(newGradeCoordinator(), newGradeTimer());
        }

        /**
         * The timer chain runs from the inside out: a local repository, wrapped as a RetryPolicy
         * by the timer data source factory, then passed to gradeSyncHelper's provideTimer.
         */
        private GradeTimer newGradeTimer() {
            return TranslationLookupModule_ProvideTimerFactory.proxyProvideTimer(this.gradeSyncHelper,
                            newGradeTimerSource());
        }

        /**
         * The factory takes the local repository as its only input and returns it as a
         * RetryPolicy.
         */
        private RetryPolicy newGradeTimerSource() {
            return TimerDataSourceImpl_Factory.newTimerDataSourceImpl(newGradeLocalRepo());
        }

        /**
         * A new local repository from its factory, passed through gradeLocalStore's
         * provideLocalRepo.
         */
        private LocalGradeRepository newGradeLocalRepo() {
            return TranslationsWriterModule_ProvideLocalRepoFactory.proxyProvideLocalRepo(this.gradeLocalStore,
                            LocalGradeRepositoryImpl_Factory.newLocalGradeRepositoryImpl());
        }

        /**
         * scoreCache holds a TranslationsModule. Its provideCoordinator turns the member-injected
         * data source into the coordinator.
         */
        private GradeBookDataSourceCoordinator newGradeCoordinator() {
            return TranslationsModule_ProvideCoordinatorFactory.proxyProvideCoordinator(this.scoreCache,
                            newGradeTimerCache());
        }

        /**
         * Uses the same create-then-inject pattern as createSyncEngine. The data source must go
         * through injectScoreSync before it reaches provideCoordinator.
         */
        private GradeBookDataSourceImpl newGradeTimerCache() {
            GradeBookDataSourceImpl gradeBookDataSourceImpl = GradeBookDataSourceImpl_Factory.newGradeBookDataSourceImpl();
            injectScoreSync(gradeBookDataSourceImpl);
            return gradeBookDataSourceImpl;
        }

        /**
         * Sets the same five members in the same order as injectSyncFields, with fresh provider
         * reads. One fragment injection therefore reads each of the network, API and token
         * providers three times: twice for the remote repositories and once here.
         */
        private GradeBookDataSourceImpl injectScoreSync(GradeBookDataSourceImpl arg0) {
            ContentSyncRepositoryImpl_MembersInjector.injectConnectivityChecker(arg0,
                            (NetworkStateChecker) networkStateCheckerProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectSession(arg0,
                            (CalriZoApi) calriZoApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectUserStore(arg0,
                            (EduSearchApi) eduSearchApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectCache(arg0,
                            (TokenApi) tokenApiProvider.get());
            ContentSyncRepositoryImpl_MembersInjector.injectPreferences(arg0,
                            (AuthSession) authSessionProvider.get());
            return arg0;
        }
    }

    /**
     * Injects EditorActivity with an auth session and a presenter. The only base-class field it
     * sets is the auth manager, through BaseUserFragment_MembersInjector; it reads neither
     * settings nor the profile API.
     */
    private final class ModuleEditorInjector implements EditorComponent {
        private final EditorModule editorModule;

        private ModuleEditorInjector(final EditorModule editorModule) {
            this.editorModule = editorModule;
        }

        @Override
        public void inject(EditorActivity arg0) {
            injectEditor(arg0);
        }

        /**
         * The auth session is read before the presenter chain, so the presenter chain's read of
         * courseRepositoryProvider3 comes second.
         */
        private EditorActivity injectEditor(EditorActivity arg0) {
            BaseUserFragment_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            EditorActivity_MembersInjector.injectPresenter(arg0,
                            newEditorPresenter());
            return arg0;
        }

        /**
         * The module's providePresenter receives the finished dependencies and decides which
         * EditorPresenter the activity gets.
         */
        private EditorPresenter newEditorPresenter() {
            return EditorModule_ProvidePresenterFactory.proxyProvidePresenter(this.editorModule,
                            newEditorDependencies());
        }

        /**
         * Takes the arguments and content provider from editorModule, with the outer
         * ProgressRepository between them. This is the positional order
         * EditorDependencies_Factory.create expects.
         */
        private EditorDependencies newEditorDependencies() {
            return EditorDependencies_Factory.create(EditorModule_ProvideArgumentsFactory
                            .proxyProvideArguments(this.editorModule),
                            (ProgressRepository) DaggerAppComponent.this.courseRepositoryProvider3.get(),
                            EditorModule_ProvideContentProviderFactory
                                            .proxyProvideContentProvider(this.editorModule));
        }
    }

    /**
     * Injects ViewActivity with an auth session and a presenter. The presenter is built from
     * ViewModule's view, module and section id, plus the outer group data and progress repository.
     */
    private final class ModuleViewInjector3 implements ViewActivityComponent {
        private final ViewModule viewModule;

        private ModuleViewInjector3(final ViewModule viewModule) {
            this.viewModule = viewModule;
        }

        @Override
        public void inject(ViewActivity arg0) {
            injectViewPresenter(arg0);
        }

        private ViewActivity injectViewPresenter(ViewActivity arg0) {
            BaseUserFragment_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            ViewActivity_MembersInjector.injectPresenter(arg0,
                            newViewState());
            return arg0;
        }

        /**
         * The module's providePresenter receives the ViewPresenterImpl, and whatever it returns
         * goes to injectPresenter as an Object.
         */
        private Object newViewState() {
            return ViewModule_ProvidePresenterFactory.proxyProvidePresenter(this.viewModule,
                            newViewPresenter());
        }

        /**
         * Takes five positional inputs: three from viewModule, then one read each of
         * groupDataProvider and courseRepositoryProvider3, in that order.
         */
        private ViewPresenterImpl newViewPresenter() {
            return ViewPresenterImpl_Factory.create(ViewModule_ProvideViewFactory.proxyProvideView(this.viewModule),
                            ViewModule_ProvideModuleFactory.proxyProvideModule(this.viewModule),
                            ViewModule_ProvideSectionIdFactory.proxyProvideSectionId(this.viewModule),
                            (GroupDataSource) groupDataProvider.get(),
                            (ProgressRepository) courseRepositoryProvider3.get());
        }
    }

    /**
     * Injects OfficeActivity. Its presenter uses no outer provider: a new implementation from its
     * factory passes through officeModule's providePresenterInstance.
     */
    private final class OfficeViewInjector implements OfficeViewComponent {
        private final OfficeModule officeModule;

        private OfficeViewInjector(final OfficeModule officeModule) {
            this.officeModule = officeModule;
        }

        @Override
        public void inject(OfficeActivity arg0) {
            injectOfficeView(arg0);
        }

        private OfficeActivity injectOfficeView(OfficeActivity arg0) {
            BaseUserFragment_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            OfficeActivity_MembersInjector.injectPresenter(arg0,
                            newOfficePresenter());
            return arg0;
        }

        private OfficeViewPresenter newOfficePresenter() {
            return OfficeModule_ProvidePresenterInstanceFactory
                            .proxyProvidePresenterInstance(this.officeModule,
                                            OfficeViewPresenterImpl_Factory
                                                            .newOfficeViewPresenterImpl());
        }
    }

    /**
     * Injects QuizWebViewActivity with the three BaseUserActivity fields and a section provider.
     */
    private final class QuizWebViewInjector implements QuizWebViewComponent {
        private final QuizWebViewModule quizModule;

        private QuizWebViewInjector(final QuizWebViewModule quizWebViewModule) {
            this.quizModule = quizWebViewModule;
        }

        @Override
        public void inject(QuizWebViewActivity arg0) {
            injectQuizWebView(arg0);
        }

        private QuizWebViewActivity injectQuizWebView(QuizWebViewActivity arg0) {
            BaseUserActivity_MembersInjector.injectSettings(arg0,
                            (AppSettings) appSettingsProvider.get());
            BaseUserActivity_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            BaseUserActivity_MembersInjector.injectRepository(arg0,
                            (ProfileApi) profileApiProvider.get());
            QuizWebViewActivity_MembersInjector.injectSectionProvider(arg0,
                            newQuizWebViewSection());
            return arg0;
        }

        /**
         * The module's provideSectionProvider receives the QuizSectionProvider and decides the
         * value injected.
         */
        private Object newQuizWebViewSection() {
            return QuizWebViewModule_ProvideSectionProviderFactory.proxyProvideSectionProvider(this.quizModule,
                            newQuizSectionProvider());
        }

        /**
         * Constructed directly, not through a factory, around the section id that quizModule
         * supplies.
         */
        private QuizSectionProvider newQuizSectionProvider() {
            return new QuizSectionProvider(QuizWebViewModule_ProvideSectionIdFactory
                            .proxyProvideSectionId(this.quizModule));
        }
    }

    /**
     * Injects ScormWebViewActivity with the three BaseUserActivity fields and a course object, set
     * through setCourse.
     */
    private final class ScormWebViewInjector implements ScormWebViewComponent {
        private final ScormWebViewModule scormModule;

        private ScormWebViewInjector(final ScormWebViewModule scormWebViewModule) {
            this.scormModule = scormWebViewModule;
        }

        @Override
        public void inject(ScormWebViewActivity arg0) {
            injectScormActivity(arg0);
        }

        private ScormWebViewActivity injectScormActivity(ScormWebViewActivity arg0) {
            BaseUserActivity_MembersInjector.injectSettings(arg0,
                            (AppSettings) appSettingsProvider.get());
            BaseUserActivity_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            BaseUserActivity_MembersInjector.injectRepository(arg0,
                            (ProfileApi) profileApiProvider.get());
            ScormWebViewActivity_MembersInjector.setCourse(arg0,
                            newScormState());
            return arg0;
        }

        /**
         * The module's provideCourse receives the ScormTraining, and its Object result is what
         * setCourse stores.
         */
        private Object newScormState() {
            return ScormWebViewModule_ProvideCourseFactory.proxyProvideCourse(this.scormModule,
                            newScormHelper());
        }

        /**
         * ScormTraining is constructed directly around the state delegate from scormModule. No
         * outer provider is read.
         */
        private ScormTraining newScormHelper() {
            return new ScormTraining(ScormWebViewModule_ProvideStateDelegateFactory.proxyProvideStateDelegate(this.scormModule));
        }
    }

    /**
     * Injects ContentActivity with the three base-class fields and a presenter. The presenter's
     * data model comes from ContentFactory, over a ContentListener that holds a NetworkHelper.
     */
    private final class ContentActivityInjector implements ContentActivityComponent {
        private final ContentModule contentModule;
        private final ContentFactory contentFactory;

        private ContentActivityInjector(final ContentModule contentModule) {
            this.contentModule = contentModule;

            // ContentFactory is created here rather than passed in, so one instance serves every
            // injection through this injector.
            this.contentFactory = new ContentFactory();
        }

        @Override
        public void inject(ContentActivity arg0) {
            injectContentActivity(arg0);
        }

        private ContentActivity injectContentActivity(ContentActivity arg0) {
            BaseUserActivity_MembersInjector.injectSettings(arg0,
                            (AppSettings) appSettingsProvider.get());
            BaseUserActivity_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            BaseUserActivity_MembersInjector.injectRepository(arg0,
                            (ProfileApi) profileApiProvider.get());
            ContentActivity_MembersInjector.injectPresenter(arg0,
                            newContentPresenterInjector());
            return arg0;
        }

        private ContentActivityPresenter newContentPresenterInjector() {
            return ContentModule_ProvidePresenterFactory.proxyProvidePresenter(this.contentModule,
                            newContentPresenter());
        }

        /**
         * Takes four values from contentModule (module, view, completer, arguments), then the
         * content model, in the order ContentPresenterImpl_Factory.create expects.
         */
        private ContentPresenterImpl newContentPresenter() {
            return ContentPresenterImpl_Factory.create(ContentModule_ProvideModuleFactory.proxyProvideModule(this.contentModule),
                            ContentModule_ProvideViewFactory.proxyProvideView(this.contentModule),
                            ContentModule_ProvideCompleterFactory.proxyProvideCompleter(this.contentModule),
                            ContentModule_ProvideArgumentsFactory.proxyProvideArguments(this.contentModule),
                            newContentRepository());
        }

        /**
         * Builds a new NetworkHelper on each call from whatever Context contextProvider2 returns.
         */
        private NetworkHelper newNetworkHelper() {
            return new NetworkHelper((Context) contextProvider2.get());
        }

        /**
         * contentFactory's provideContentModel turns the listener into the ContentActivityModel
         * that the presenter takes.
         */
        private ContentActivityModel newContentRepository() {
            return ContentFactory_ProvideContentModelFactory.proxyProvideContentModel(this.contentFactory,
                            newContentListener());
        }

        /**
         * The listener's only input is the NetworkHelper, so each content injection reads
         * contextProvider2 once.
         */
        private ContentListener newContentListener() {
            return ContentListener_Factory.create(newNetworkHelper());
        }
    }

    /**
     * Injects InboxActivity with the three BaseUserActivity fields and a chat presenter.
     */
    private final class InboxInjector implements InboxComponent {
        private final ChatModule chatModule;

        private InboxInjector(final ChatModule chatModule) {
            this.chatModule = chatModule;
        }

        @Override
        public void inject(InboxActivity arg0) {
            injectInboxActivity(arg0);
        }

        private InboxActivity injectInboxActivity(InboxActivity arg0) {
            BaseUserActivity_MembersInjector.injectSettings(arg0,
                            (AppSettings) appSettingsProvider.get());
            BaseUserActivity_MembersInjector.injectAuthManager(arg0,
                            (AuthSession) authSessionProvider.get());
            BaseUserActivity_MembersInjector.injectRepository(arg0,
                            (ProfileApi) profileApiProvider.get());
            InboxActivity_MembersInjector.injectPresenter(arg0,
                            createChatMembers());
            return arg0;
        }

        /**
         * The module's providePresenter receives the ChatPresenterImpl and decides the
         * ChatActivityPresenter the activity receives.
         */
        private ChatActivityPresenter createChatMembers() {
            return ChatModule_ProvidePresenterFactory.proxyProvidePresenter(this.chatModule,
                            createChatPresenter());
        }

        /**
         * ChatPresenterImpl is constructed directly. It takes view, completer, chat and dialog
         * from chatModule, and a fifth argument from createRenameHelper().
         */
        private ChatPresenterImpl createChatPresenter() {
            return new ChatPresenterImpl(ChatModule_ProvideViewFactory.proxyProvideView(this.chatModule),
                            ChatModule_ProvideCompleterFactory.proxyProvideCompleter(this.chatModule),
                            ChatModule_ProvideChatFactory.proxyProvideChat(this.chatModule),
                            ChatModule_ProvideDialogFactory.proxyProvideDialog(this.chatModule),
                            createRenameHelper());
        }
    }
}
