/*
 * Builds the application's object graph and hands out its shared services. initialize takes every
 * module instance and assigns the provider fields in dependency order, wrapping most of them in
 * DoubleCheck so each resolves to one instance for the life of the component. Retrofit, the
 * OkHttpClient, the auth interceptor, AuthApi and the session repository depend on each other in a
 * loop, which DelegateFactory placeholders resolve; initialize fills those placeholders before it
 * returns. Separately, private helpers build the learning data sources and repository directly and
 * then field-inject the cached session repository into them. The inject methods fill shared base
 * fields from the cached providers, so every lookup they make depends on initialize having already
 * assigned those fields.
 */
package com.calrizo.calrizo.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.CalriZoEduApp_MembersInjector;
import com.calrizo.calrizo.common.content.webview.WebContentModule;
import com.calrizo.calrizo.common.content.webview.WebContentModule_ProvideWebContentStylerFactory;
import com.calrizo.calrizo.common.content.webview.WebContentStyler;
import com.calrizo.calrizo.data.learning.BaseDataSource_MembersInjector;
import com.calrizo.calrizo.data.learning.source.LearningModule;
import com.calrizo.calrizo.data.learning.source.LearningModule_ProvideLearningRepositoryFactory;
import com.calrizo.calrizo.data.learning.source.LearningModule_ProvideLessonDataSourceFactory;
import com.calrizo.calrizo.data.learning.source.LearningModule_ProvideProgressDataSourceFactory;
import com.calrizo.calrizo.data.learning.source.LearningRepository;
import com.calrizo.calrizo.data.learning.source.LearningRepositoryImpl;
import com.calrizo.calrizo.data.learning.source.LearningRepositoryImpl_Factory;
import com.calrizo.calrizo.data.learning.source.LessonDataSource;
import com.calrizo.calrizo.data.learning.source.LessonDataSourceImpl;
import com.calrizo.calrizo.data.learning.source.LessonDataSourceImpl_Factory;
import com.calrizo.calrizo.data.learning.source.ProgressDataSource;
import com.calrizo.calrizo.data.learning.source.ProgressDataSourceImpl;
import com.calrizo.calrizo.data.learning.source.ProgressDataSourceImpl_Factory;
import com.calrizo.calrizo.data.learning.stats.LearningStatsModule;
import com.calrizo.calrizo.data.local.CacheStore;
import com.calrizo.calrizo.data.local.CacheStoreImpl_Factory;
import com.calrizo.calrizo.data.local.LocalDataModule;
import com.calrizo.calrizo.data.local.LocalDataModule_ProvideCacheStoreFactory;
import com.calrizo.calrizo.data.local.LocalDataModule_ProvideSessionRepositoryFactory;
import com.calrizo.calrizo.data.local.LocalDataModule_ProvideSettingsStoreFactory;
import com.calrizo.calrizo.data.local.SettingsStore;
import com.calrizo.calrizo.data.local.SettingsStoreImpl;
import com.calrizo.calrizo.data.local.SettingsStoreImpl_Factory;
import com.calrizo.calrizo.data.local.session.SessionRepository;
import com.calrizo.calrizo.data.local.session.SessionRepositoryImpl;
import com.calrizo.calrizo.data.local.session.SessionRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.chat.ChatDataModule;
import com.calrizo.calrizo.data.repository.chat.ChatDataModule_ProvideChatRepositoryFactory;
import com.calrizo.calrizo.data.repository.chat.ChatRepository;
import com.calrizo.calrizo.data.repository.chat.ChatRepositoryImpl;
import com.calrizo.calrizo.data.repository.chat.ChatRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.course.CourseDataModule;
import com.calrizo.calrizo.data.repository.course.remote.CourseRemoteDataSource;
import com.calrizo.calrizo.data.repository.course.remote.CourseRemoteModule;
import com.calrizo.calrizo.data.repository.feedback.FeedbackDataModule;
import com.calrizo.calrizo.data.repository.forum.ForumDataModule;
import com.calrizo.calrizo.data.repository.module.ModuleDataModule;
import com.calrizo.calrizo.data.repository.module.ModuleDataModule_ProvideModuleItemRepositoryFactory;
import com.calrizo.calrizo.data.repository.module.ModuleDataModule_ProvideModuleProgressRepositoryFactory;
import com.calrizo.calrizo.data.repository.module.ModuleDataModule_ProvideModuleRepositoryFactory;
import com.calrizo.calrizo.data.repository.module.ModuleRepository;
import com.calrizo.calrizo.data.repository.module.ModuleRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.module.item.ModuleItemRepository;
import com.calrizo.calrizo.data.repository.module.item.ModuleItemRepositoryImpl;
import com.calrizo.calrizo.data.repository.module.item.ModuleItemRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.module.local.ModuleLocalDataSource;
import com.calrizo.calrizo.data.repository.module.local.ModuleLocalDataSourceImpl_Factory;
import com.calrizo.calrizo.data.repository.module.local.ModuleLocalModule;
import com.calrizo.calrizo.data.repository.module.local.ModuleLocalModule_ProvideModuleLocalDataSourceFactory;
import com.calrizo.calrizo.data.repository.module.progress.ModuleProgressRepository;
import com.calrizo.calrizo.data.repository.module.progress.ModuleProgressRepositoryImpl;
import com.calrizo.calrizo.data.repository.module.progress.ModuleProgressRepositoryImpl_Factory;
import com.calrizo.calrizo.data.repository.module.remote.ModuleRemoteDataSource;
import com.calrizo.calrizo.data.repository.module.remote.ModuleRemoteDataSourceImpl;
import com.calrizo.calrizo.data.repository.module.remote.ModuleRemoteDataSourceImpl_Factory;
import com.calrizo.calrizo.data.repository.module.remote.ModuleRemoteModule;
import com.calrizo.calrizo.data.repository.module.remote.ModuleRemoteModule_ProvideModuleRemoteDataSourceFactory;
import com.calrizo.calrizo.data.repository.poll.PollDataModule;
import com.calrizo.calrizo.data.repository.profile.ProfileDataModule;
import com.calrizo.calrizo.data.repository.search.SearchDataModule;
import com.calrizo.calrizo.data.repository.task.TaskDataModule;
import com.calrizo.calrizo.data.repository.user.UserDataModule;
import com.calrizo.calrizo.data.repository.user.UserDataModule_ProvideUserRepositoryFactory;
import com.calrizo.calrizo.data.repository.user.UserRepository;
import com.calrizo.calrizo.data.repository.user.UserRepositoryImpl;
import com.calrizo.calrizo.data.repository.user.UserRepositoryImpl_Factory;
import com.calrizo.calrizo.di.module.AppModule;
import com.calrizo.calrizo.di.module.AppModule_ProvideCacheDirFactory;
import com.calrizo.calrizo.di.module.AppModule_ProvideContextFactory;
import com.calrizo.calrizo.di.module.AuthInterceptor;
import com.calrizo.calrizo.di.module.AuthInterceptor_Factory;
import com.calrizo.calrizo.network.di.NetworkModule;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideApiErrorHandlerFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideApiServiceFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideAuthApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideAuthorizedApiServiceFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideCalendarApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideConfigApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideContentServiceFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideCourseApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideFileApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideGradeApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideGroupApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideNotificationApiFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvidePublicApiServiceFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideRetrofitFactory;
import com.calrizo.calrizo.di.module.NetworkModule_ProvideUserApiFactory;
import com.calrizo.calrizo.network.ApiService;
import com.calrizo.calrizo.network.AuthorizedApiService;
import com.calrizo.calrizo.network.ContentService;
import com.calrizo.calrizo.network.PublicApiService;
import com.calrizo.calrizo.network.api.BaseApi_MembersInjector;
import com.calrizo.calrizo.network.api.auth.AuthApi;
import com.calrizo.calrizo.network.api.auth.AuthApiImpl;
import com.calrizo.calrizo.network.api.auth.AuthApiImpl_Factory;
import com.calrizo.calrizo.network.api.calendar.CalendarApi;
import com.calrizo.calrizo.network.api.calendar.CalendarApiImpl;
import com.calrizo.calrizo.network.api.calendar.CalendarApiImpl_Factory;
import com.calrizo.calrizo.network.api.chat.ChatApi;
import com.calrizo.calrizo.chat.ChatApiImpl;
import com.calrizo.calrizo.network.api.chat.ChatApiImpl_Factory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatApiFactory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatAttachmentMapperFactory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatEventMapperFactory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatMemberMapperFactory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatMessageMapperFactory;
import com.calrizo.calrizo.network.api.chat.ChatApiModule_ProvideChatRoomMapperFactory;
import com.calrizo.calrizo.network.api.chat.mapper.ChatAttachmentMapper;
import com.calrizo.calrizo.network.api.chat.mapper.ChatAttachmentMapperImpl_Factory;
import com.calrizo.calrizo.network.api.chat.mapper.ChatEventMapper;
import com.calrizo.calrizo.network.api.chat.mapper.ChatEventMapperImpl_Factory;
import com.calrizo.calrizo.network.api.chat.mapper.ChatMemberMapper;
import com.calrizo.calrizo.network.api.chat.mapper.ChatMemberMapperImpl_Factory;
import com.calrizo.calrizo.network.api.chat.mapper.ChatMessageMapper;
import com.calrizo.calrizo.network.api.chat.mapper.ChatMessageMapperImpl_Factory;
import com.calrizo.calrizo.network.api.chat.mapper.ChatRoomMapper;
import com.calrizo.calrizo.network.api.chat.mapper.ChatRoomMapperImpl_Factory;
import com.calrizo.calrizo.network.api.config.ConfigApi;
import com.calrizo.calrizo.network.api.config.ConfigApiImpl;
import com.calrizo.calrizo.network.api.config.ConfigApiImpl_Factory;
import com.calrizo.calrizo.network.api.course.CourseApi;
import com.calrizo.calrizo.network.api.course.CourseApiImpl;
import com.calrizo.calrizo.network.api.course.CourseApiImpl_Factory;
import com.calrizo.calrizo.network.api.feedback.FeedbackApiImpl;
import com.calrizo.calrizo.network.api.feedback.FeedbackApiModule;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file.FileApiImpl;
import com.calrizo.calrizo.network.api.file.FileApiImpl_Factory;
import com.calrizo.calrizo.network.api.forum.ForumApiModule;
import com.calrizo.calrizo.network.api.grade.GradeApi;
import com.calrizo.calrizo.network.api.grade.GradeApiImpl;
import com.calrizo.calrizo.network.api.grade.GradeApiImpl_Factory;
import com.calrizo.calrizo.network.api.group.GroupApi;
import com.calrizo.calrizo.network.api.group.GroupApiImpl;
import com.calrizo.calrizo.network.api.group.GroupApiImpl_Factory;
import com.calrizo.calrizo.network.api.notification.NotificationApi;
import com.calrizo.calrizo.network.api.notification.NotificationApiImpl;
import com.calrizo.calrizo.network.api.notification.NotificationApiImpl_Factory;
import com.calrizo.calrizo.network.api.poll.PollApiModule;
import com.calrizo.calrizo.profile.api.ProfileApiImpl;
import com.calrizo.calrizo.userprofile.ProfileApiModule;
import com.calrizo.calrizo.network.api.search.SearchApiImpl;
import com.calrizo.calrizo.network.api.search.SearchApiModule;
import com.calrizo.calrizo.network.api.task.TaskApiModule;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl;
import com.calrizo.calrizo.g.g.user.UserApiImpl_Factory;
import com.calrizo.calrizo.network.error.ApiErrorHandler;
import com.calrizo.calrizo.network.error.ApiErrorHandlerImpl;
import com.calrizo.calrizo.network.error.ApiErrorHandlerImpl_Factory;
import com.calrizo.calrizo.ui.dashboard.domain.DashboardDomainModule;
import com.calrizo.calrizo.ui.dashboard.domain.DashboardDomainModule_ProvideDashboardUseCaseFactory;
import com.calrizo.calrizo.ui.dashboard.domain.DashboardUseCase;
import com.calrizo.calrizo.ui.dashboard.domain.DashboardUseCaseImpl;
import com.calrizo.calrizo.ui.dashboard.domain.DashboardUseCaseImpl_Factory;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView_MembersInjector;
import com.calrizo.calrizo.ui.module.navigation.ModuleNavigationModule;
import com.calrizo.calrizo.ui.module.navigation.ModuleNavigationModule_ProvideModuleNavigatorFactory;
import com.calrizo.calrizo.ui.module.navigation.ModuleNavigator;
import com.calrizo.calrizo.ui.module.navigation.ModuleNavigatorImpl_Factory;
import com.calrizo.calrizo.ui.modulelist.filter.store.ModuleFilterModule;
import com.calrizo.calrizo.ui.modulelist.filter.store.ModuleFilterModule_ProvideModuleFilterStoreFactory;
import com.calrizo.calrizo.ui.modulelist.filter.store.ModuleFilterStore;
import com.calrizo.calrizo.ui.modulelist.filter.store.ModuleFilterStoreImpl_Factory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Generated dependency graph of the application.
public final class DaggerAppComponent implements AppComponent {

    /**
     * These provider fields are not final because they are assigned inside initialize. Some are
     * first assigned a placeholder whose delegate is set later in that method.
     */
    private Provider<ChatEventMapper> chatEventMapperProvider;
    /**
     * Unscoped factory: each get() would build a new ChatRepositoryImpl. In initialize it is
     * handed to the DoubleCheck-wrapped chatRepositoryProvider, which calls it at most once, so
     * one implementation backs the component.
     */
    private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;
    /**
     * Holds the unscoped SessionRepositoryImpl factory built from the context and the ApiService
     * placeholder. initialize casts this same object to its concrete factory type before wrapping
     * it, so the field and that local variable are one factory.
     */
    private Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;
    /**
     * Cached ChatRepository; built from the chat API, the event mapper, the session repository and
     * the settings store on first get().
     */
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<ModuleProgressRepositoryImpl> moduleProgressRepositoryImplProvider;
    /**
     * Built from the WebContentModule alone, with no other providers as input, so resolving it
     * never reaches the network placeholders.
     */
    private Provider<WebContentStyler> webContentStylerProvider;
    private Provider<ModuleProgressRepository> moduleProgressRepositoryProvider;
    /**
     * Unscoped: each get() gives a new LessonDataSourceImpl built by the factory from
     * sessionRepositoryProvider.
     */
    private Provider<LessonDataSourceImpl> lessonDataSourceImplProvider;
    /**
     * Unscoped like its implementation provider, so the module's provide method runs again on
     * every get(). This provider path is separate from the getLessonDataSource helper, which
     * constructs the object directly.
     */
    private Provider<LessonDataSource> lessonDataSourceProvider;
    private Provider<ProgressDataSourceImpl> progressDataSourceImplProvider;
    /**
     * Unscoped progress data source provider; it is passed to the learning repository factory, so
     * each new repository from that factory receives a new progress data source.
     */
    private Provider<ProgressDataSource> progressDataSourceProvider;
    private Provider<LearningRepositoryImpl> learningRepositoryImplProvider;
    private Provider<LearningRepository> learningRepositoryProvider;
    private Provider<DashboardUseCaseImpl> dashboardUseCaseImplProvider;
    /**
     * Cached, so the single DashboardUseCase keeps the learning repository it received on first
     * resolution for the life of the component.
     */
    private Provider<DashboardUseCase> dashboardUseCaseProvider;
    private Provider<SettingsStoreImpl> settingsStoreImplProvider;
    /**
     * Cached settings store built from the context only. ConfigApi and the chat repository both
     * receive this provider, so they share one SettingsStore.
     */
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<UserApiImpl> userApiImplProvider;
    /**
     * Cached on its own, apart from the user repository, so every consumer of this provider
     * receives the same UserApi instance.
     */
    private Provider<UserApi> userApiProvider;
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ContentService> contentServiceProvider;
    private Provider<ConfigApiImpl> configApiImplProvider;
    /**
     * Cached ConfigApi; its implementation also depends on the settings store, which is resolved
     * through settingsStoreProvider on first get().
     */
    private Provider<ConfigApi> configApiProvider;
    private Provider<GradeApiImpl> gradeApiImplProvider;
    /**
     * Cached GradeApi, built with the same five base providers as the other API implementations.
     */
    private Provider<GradeApi> gradeApiProvider;
    private Provider<GroupApiImpl> groupApiImplProvider;
    /**
     * Cached GroupApi, built with the same five base providers as the other API implementations.
     */
    private Provider<GroupApi> groupApiProvider;
    /**
     * The store implementation's factory takes no inputs; the DoubleCheck wrapper makes every
     * consumer share one store, so anything it holds is visible to all of them.
     */
    private Provider<ModuleFilterStore> moduleFilterStoreProvider;
    /**
     * Cached navigator; its implementation factory takes no inputs, so resolving it never touches
     * the network cycle.
     */
    private Provider<ModuleNavigator> moduleNavigatorProvider;
    private Provider<ModuleRemoteDataSourceImpl> moduleRemoteDataSourceImplProvider;
    /**
     * Cached and passed to three repositories: the module, item and progress repositories all read
     * this one remote data source.
     */
    private Provider<ModuleRemoteDataSource> moduleRemoteDataSourceProvider;
    /**
     * Cached local data source shared by the module repository and the module progress repository.
     */
    private Provider<ModuleLocalDataSource> moduleLocalDataSourceProvider;
    /**
     * Declared without a type argument, so a value read from it directly is an Object. initialize
     * passes it into the cached moduleRepositoryProvider.
     */
    private Provider moduleRepositoryImplProvider;
    private Provider<ModuleRepository> moduleRepositoryProvider;
    private Provider<ModuleItemRepositoryImpl> moduleItemRepositoryImplProvider;
    private Provider<ModuleItemRepository> moduleItemRepositoryProvider;
    private Provider<File> cacheDirProvider;
    private Provider<NotificationApiImpl> notificationApiImplProvider;
    private Provider<NotificationApi> notificationApiProvider;
    private Provider<CourseApiImpl> courseApiImplProvider;
    private Provider<CourseApi> courseApiProvider;
    /**
     * Also declared without a type argument; it is passed into the cached cacheStoreProvider.
     */
    private Provider cacheStoreImplProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<FileApiImpl> fileApiImplProvider;
    private Provider<ApiErrorHandlerImpl> apiErrorHandlerImplProvider;
    private Provider<FileApi> fileApiProvider;
    /**
     * The first provider assigned in initialize. Every API implementation takes it as the first of
     * its five base dependencies, so one ApiErrorHandler serves them all.
     */
    private Provider<ApiErrorHandler> apiErrorHandlerProvider;
    private Provider<CalendarApiImpl> calendarApiImplProvider;
    /**
     * Starts as a DelegateFactory placeholder; its delegate becomes the cached ApiService built
     * from Retrofit.
     */
    private Provider<ApiService> apiServiceProvider;
    private Provider<CalendarApi> calendarApiProvider;
    private Provider<ChatMessageMapper> chatMessageMapperProvider;
    /**
     * Also a placeholder, and the last of the three to receive a delegate. Every API
     * implementation and both learning data sources read the session repository through it.
     */
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<ChatMemberMapper> chatMemberMapperProvider;
    /**
     * Cached AuthorizedApiService, built from the Retrofit and session placeholders rather than
     * from resolved values.
     */
    private Provider<AuthorizedApiService> authorizedApiServiceProvider;
    private Provider<ChatAttachmentMapper> chatAttachmentMapperProvider;
    /**
     * Cached PublicApiService built from the Retrofit placeholder.
     */
    private Provider<PublicApiService> publicApiServiceProvider;
    private Provider<ChatRoomMapper> chatRoomMapperProvider;
    private Provider<AuthApiImpl> authApiImplProvider;
    private Provider<ChatApiImpl> chatApiImplProvider;
    /**
     * Cached AuthApi shared by every consumer, including the interceptor, which reaches it through
     * this provider.
     */
    private Provider<AuthApi> authApiProvider;
    private Provider<ChatApi> chatApiProvider;
    /**
     * Cached application Context; assigned inside the first statement of initialize, so it exists
     * before any later factory reads it.
     */
    private Provider<Context> contextProvider;
    /**
     * Declared without a type argument and created as a DelegateFactory placeholder; its delegate
     * is the cached Retrofit built from okHttpClientProvider.
     */
    private Provider retrofitProvider;
    /**
     * Cached OkHttpClient; all services built from Retrofit share this one client.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Unscoped interceptor factory whose inputs are the context, AuthApi and session repository
     * providers.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;
    /**
     * These module instances are kept for the life of the component. learningModule is read by the
     * direct-construction helpers below, after initialize has returned.
     */
    private final LearningStatsModule learningStatsModule;
    /**
     * These fields are final, so each is assigned once when the component is constructed and
     * cannot be replaced afterwards.
     */
    private final PollDataModule pollDataModule;
    private final PollApiModule pollApiModule;
    private final CourseDataModule courseDataModule;
    private final CourseRemoteModule courseRemoteModule;
    private final ForumDataModule forumDataModule;
    private final ForumApiModule forumApiModule;
    private final FeedbackDataModule feedbackDataModule;
    private final FeedbackApiModule feedbackApiModule;
    private final TaskDataModule taskDataModule;
    private final TaskApiModule taskApiModule;
    private final LearningModule learningModule;
    private final ProfileApiModule profileApiModule;
    private final ProfileDataModule profileDataModule;
    private final SearchDataModule searchDataModule;
    private final SearchApiModule searchApiModule;

    /**
     * This path builds a new repository with new data sources on every call. It does not go
     * through learningRepositoryProvider.
     */
    private LearningRepositoryImpl getLearningRepositoryImpl() {
        // Java evaluates arguments left to right, so the lesson data source is built and injected
        // before the progress data source. Both read sessionRepositoryProvider.get(), so this
        // helper works only once initialize has filled that placeholder.
        return new LearningRepositoryImpl(getLessonDataSource(), getProgressDataSource());
    }

    /**
     * This path uses the module instance held by this component, not the one passed to initialize.
     * Each call creates a new LessonDataSourceImpl.
     */
    private LessonDataSource getLessonDataSource() {
        // The freshly injected implementation is built first and then passed to the module's
        // provide method, whose result is what callers receive.
        return LearningModule_ProvideLessonDataSourceFactory.provideLessonDataSource(learningModule, getLessonDataSourceImpl());
    }

    /**
     * The instance is created without constructor arguments. Its session repository is set
     * afterwards by field injection, so the field is not set until injectLessonDataSourceImpl
     * returns.
     */
    private LessonDataSourceImpl getLessonDataSourceImpl() {
        LessonDataSourceImpl lessonDataSourceImpl = LessonDataSourceImpl_Factory.newInstance();
        // The injector returns the same object it was given; that result is ignored here because
        // the local variable already refers to it.
        injectLessonDataSourceImpl(lessonDataSourceImpl);
        return lessonDataSourceImpl;
    }

    /**
     * Mirrors getLessonDataSource. Each call wraps a newly constructed and injected
     * ProgressDataSourceImpl through learningModule, so calls never share a data source, but all
     * of them share the one cached session repository.
     */
    private ProgressDataSource getProgressDataSource() {
        return LearningModule_ProvideProgressDataSourceFactory.provideProgressDataSource(learningModule, getProgressDataSourceImpl());
    }

    /**
     * The instance is created without constructor arguments and its session repository is injected
     * afterwards, the same as the lesson data source above.
     */
    private ProgressDataSourceImpl getProgressDataSourceImpl() {
        ProgressDataSourceImpl progressDataSourceImpl = ProgressDataSourceImpl_Factory.newInstance();
        // Injection must finish before the object is returned, so callers never receive a data
        // source whose session repository field has not been set.
        injectProgressDataSourceImpl(progressDataSourceImpl);
        return progressDataSourceImpl;
    }

    /**
     * Builds providers only and never resolves one, so no service object is constructed here; each
     * is created lazily on its first get(). Every provider must be assigned before a later factory
     * receives it as an argument; the three DelegateFactory placeholders are the only way one
     * provider is used before its delegate exists.
     */
    private void initialize(AppModule appModuleParam, NetworkModule networkModuleParam,
            ForumApiModule forumApiModuleParam, ModuleRemoteModule moduleRemoteModuleParam, LearningModule learningModuleParam,
            LocalDataModule localDataModuleParam, ModuleDataModule moduleDataModuleParam, ModuleLocalModule moduleLocalModuleParam,
            ModuleNavigationModule moduleNavigationModuleParam, WebContentModule webContentModuleParam,
            LearningStatsModule learningStatsModuleParam, CourseDataModule courseDataModuleParam,
            CourseRemoteModule courseRemoteModuleParam, DashboardDomainModule dashboardDomainModuleParam,
            ChatDataModule chatDataModuleParam, ChatApiModule chatApiModuleParam, UserDataModule userDataModuleParam,
            ProfileDataModule profileDataModuleParam, ProfileApiModule profileApiModuleParam, PollDataModule pollDataModuleParam,
            PollApiModule pollApiModuleParam, TaskDataModule taskDataModuleParam,
            TaskApiModule taskApiModuleParam, ModuleFilterModule moduleFilterModuleParam,
            ForumDataModule forumDataModuleParam, SearchDataModule searchDataModuleParam, SearchApiModule searchApiModuleParam,
            FeedbackDataModule feedbackDataModuleParam, FeedbackApiModule feedbackApiModuleParam) {
        // Reading outward from the innermost call: the cached context provider is assigned, then
        // the unscoped error handler factory, then the cached handler. On the first
        // apiErrorHandlerProvider.get(), DoubleCheck calls the module's provide method, which
        // reads the implementation factory, which in turn reads contextProvider.get(); later calls
        // return the stored handler.
        apiErrorHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideApiErrorHandlerFactory.create(networkModuleParam,
                apiErrorHandlerImplProvider = ApiErrorHandlerImpl_Factory.create(contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam)))));
        // Retrofit, the API services, the auth interceptor and the session repository depend on
        // each other in a loop. Retrofit needs the OkHttpClient, the client needs the
        // AuthInterceptor, the interceptor needs AuthApi, AuthApi needs the API services, and
        // those need Retrofit. SessionRepository also needs ApiService. The loop is broken by
        // handing out empty DelegateFactory placeholders first and filling them in below. Calling
        // get() on a placeholder before its delegate is set throws IllegalStateException, so
        // nothing in this method may call get().
        apiServiceProvider = new DelegateFactory();
        // Two of the three placeholders are created inline as arguments, so the fields are
        // assigned before this factory stores them. Because arguments are evaluated left to right,
        // retrofitProvider is assigned before sessionRepositoryProvider.
        authorizedApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthorizedApiServiceFactory.create(networkModuleParam, retrofitProvider = new DelegateFactory(), sessionRepositoryProvider = new DelegateFactory()));
        // retrofitProvider is still an empty placeholder at this point. That is fine because the
        // factory only stores the provider; the value is read on first get().
        Provider publicApiService = publicApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePublicApiServiceFactory.create(networkModuleParam, retrofitProvider));
        // The impl factory is unscoped, but the provider on this line is wrapped in DoubleCheck.
        // Every consumer of authApiProvider therefore shares one AuthApi, and authApiImplProvider
        // alone would give a new instance per get().
        Provider authApi = authApiProvider = DoubleCheck.provider(NetworkModule_ProvideAuthApiFactory.create(networkModuleParam,
                authApiImplProvider = AuthApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiService, sessionRepositoryProvider)));
        // AuthInterceptor is unscoped, so each get() builds a new interceptor. The OkHttpClient
        // that owns it is cached, so in practice the client keeps one. The interceptor reaches
        // AuthApi only through a provider, which is what allows the cycle.
        Provider okHttpClient = okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, authInterceptorProvider = AuthInterceptor_Factory.create(contextProvider, authApi, sessionRepositoryProvider)));
        // The Retrofit placeholder can only be filled after the OkHttpClient provider exists.
        // setDelegate accepts one delegate per placeholder and throws if called a second time, so
        // each placeholder is filled exactly once.
        DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, okHttpClient)));
        // On the first apiServiceProvider.get(), the placeholder forwards to this DoubleCheck,
        // which calls the ApiService factory, which calls retrofitProvider.get(), which builds
        // Retrofit from the cached OkHttpClient, which in turn is built with a new
        // AuthInterceptor.
        DelegateFactory.setDelegate(apiServiceProvider, DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, retrofitProvider)));
        // The cast lets one object serve both as the field value and as the argument to the
        // session provide factory on the next line. The factory itself is unscoped, but the
        // DoubleCheck wrapper there makes everyone who uses sessionRepositoryProvider share one
        // instance.
        SessionRepositoryImpl_Factory sessionRepositoryImplFactory = (SessionRepositoryImpl_Factory) (sessionRepositoryImplProvider = SessionRepositoryImpl_Factory.create(contextProvider,
                apiServiceProvider));
        // After this call all three placeholders have delegates. Their order among themselves is
        // not forced by any get(); it is forced because each delegate needs its input providers to
        // exist, and this one needs the factory from the line above.
        DelegateFactory.setDelegate(sessionRepositoryProvider, DoubleCheck.provider(LocalDataModule_ProvideSessionRepositoryFactory.create(localDataModuleParam, sessionRepositoryImplFactory)));
        // Cached styler built from WebContentModule with no other inputs; injectCustomWebView
        // reads it.
        webContentStylerProvider = DoubleCheck.provider(WebContentModule_ProvideWebContentStylerFactory.create(webContentModuleParam));
        // Unscoped: the implementation factory and the module's provide factory run on every
        // get(), so this provider gives a new lesson data source each time.
        lessonDataSourceProvider = LearningModule_ProvideLessonDataSourceFactory.create(learningModuleParam, lessonDataSourceImplProvider = LessonDataSourceImpl_Factory.create(sessionRepositoryProvider));
        // The cast keeps a typed reference to the same factory stored in
        // progressDataSourceProvider, so the learning repository factory below receives exactly
        // that provider.
        LearningModule_ProvideProgressDataSourceFactory progressDataSourceFactory = (LearningModule_ProvideProgressDataSourceFactory) (progressDataSourceProvider = LearningModule_ProvideProgressDataSourceFactory.create(learningModuleParam,
                progressDataSourceImplProvider = ProgressDataSourceImpl_Factory.create(sessionRepositoryProvider)));
        // The dashboard use case is cached, but the learning repository and both of its data
        // sources are unscoped. Any other consumer of learningRepositoryProvider gets a new
        // repository, with new data sources, on every get().
        dashboardUseCaseProvider = DoubleCheck.provider(DashboardDomainModule_ProvideDashboardUseCaseFactory.create(dashboardDomainModuleParam,
                dashboardUseCaseImplProvider = DashboardUseCaseImpl_Factory.create(learningRepositoryProvider = LearningModule_ProvideLearningRepositoryFactory.create(learningModuleParam,
                learningRepositoryImplProvider = LearningRepositoryImpl_Factory.create(lessonDataSourceProvider, progressDataSourceFactory)))));
        // The settings store needs only the context, so resolving it never reaches the network
        // placeholders.
        settingsStoreProvider = DoubleCheck.provider(LocalDataModule_ProvideSettingsStoreFactory.create(localDataModuleParam, settingsStoreImplProvider = SettingsStoreImpl_Factory.create(contextProvider)));
        // UserApi is cached, but UserRepositoryImpl is created only through the cached outer
        // provider, so in effect there is one UserRepository.
        userRepositoryProvider = DoubleCheck.provider(UserDataModule_ProvideUserRepositoryFactory.create(userDataModuleParam,
                userRepositoryImplProvider = UserRepositoryImpl_Factory.create(userApiProvider = DoubleCheck.provider(NetworkModule_ProvideUserApiFactory.create(networkModuleParam,
                userApiImplProvider = UserApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider))))));
        // ContentService is built from the same Retrofit placeholder as the other services, so it
        // shares the single cached OkHttpClient and its AuthInterceptor.
        contentServiceProvider = DoubleCheck.provider(NetworkModule_ProvideContentServiceFactory.create(networkModuleParam, retrofitProvider));
        // ConfigApi takes the settings store ahead of the five base dependencies, so the argument
        // order differs from the other API factories.
        configApiProvider = DoubleCheck.provider(NetworkModule_ProvideConfigApiFactory.create(networkModuleParam, configApiImplProvider = ConfigApiImpl_Factory.create(settingsStoreProvider, apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // The five base dependencies always appear in the same order: error handler, ApiService,
        // authorized service, public service, session repository. Each is a cached provider, so
        // every API implementation shares those instances.
        gradeApiProvider = DoubleCheck.provider(NetworkModule_ProvideGradeApiFactory.create(networkModuleParam, gradeApiImplProvider = GradeApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // Built the same way as GradeApi; resolving it goes through the Retrofit and session
        // placeholders on first get().
        groupApiProvider = DoubleCheck.provider(NetworkModule_ProvideGroupApiFactory.create(networkModuleParam, groupApiImplProvider = GroupApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // Both the module's provide factory and the implementation factory are stateless;
        // DoubleCheck makes the resulting store one per component.
        moduleFilterStoreProvider = DoubleCheck.provider(ModuleFilterModule_ProvideModuleFilterStoreFactory.create(moduleFilterModuleParam,
                ModuleFilterStoreImpl_Factory.create()));
        // Cached navigator built from a no-argument implementation factory.
        moduleNavigatorProvider = DoubleCheck.provider(ModuleNavigationModule_ProvideModuleNavigatorFactory.create(moduleNavigationModuleParam, ModuleNavigatorImpl_Factory.create()));
        // Unlike CourseRemoteDataSource, which gets the base fields by field injection in
        // injectCourseRemoteDataSource, this implementation receives the five base providers
        // through its factory.
        moduleRemoteDataSourceProvider = DoubleCheck.provider(ModuleRemoteModule_ProvideModuleRemoteDataSourceFactory.create(moduleRemoteModuleParam,
                moduleRemoteDataSourceImplProvider = ModuleRemoteDataSourceImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // The same cached provider is stored in the field and in this local. The module repository
        // receives the local on the next line, and the progress repository reads the field at the
        // end of the method, so both get one ModuleLocalDataSource.
        Provider moduleLocalDataSource = moduleLocalDataSourceProvider = DoubleCheck.provider(ModuleLocalModule_ProvideModuleLocalDataSourceFactory.create(moduleLocalModuleParam, ModuleLocalDataSourceImpl_Factory.create()));
        // Cached module repository combining the shared remote and local data sources.
        moduleRepositoryProvider = DoubleCheck.provider(ModuleDataModule_ProvideModuleRepositoryFactory.create(moduleDataModuleParam, moduleRepositoryImplProvider = ModuleRepositoryImpl_Factory.create(moduleRemoteDataSourceProvider, moduleLocalDataSource)));
        // The item repository shares the cached ModuleRemoteDataSource with the module and
        // progress repositories, not a copy of it.
        moduleItemRepositoryProvider = DoubleCheck.provider(ModuleDataModule_ProvideModuleItemRepositoryFactory.create(moduleDataModuleParam, moduleItemRepositoryImplProvider = ModuleItemRepositoryImpl_Factory.create(moduleRemoteDataSourceProvider)));
        // The cache directory is resolved once and then reused, so the path can only change if a
        // new component is built.
        cacheDirProvider = DoubleCheck.provider(AppModule_ProvideCacheDirFactory.create(appModuleParam));
        // Cached NotificationApi built with the five base providers in the standard order.
        notificationApiProvider = DoubleCheck.provider(NetworkModule_ProvideNotificationApiFactory.create(networkModuleParam,
                notificationApiImplProvider = NotificationApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // Cached CourseApi built with the five base providers in the standard order.
        courseApiProvider = DoubleCheck.provider(NetworkModule_ProvideCourseApiFactory.create(networkModuleParam,
                courseApiImplProvider = CourseApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // CacheStore is cached and shares the application context with the settings store and the
        // session repository.
        cacheStoreProvider = DoubleCheck.provider(LocalDataModule_ProvideCacheStoreFactory.create(localDataModuleParam, cacheStoreImplProvider = CacheStoreImpl_Factory.create(contextProvider)));
        // Cached FileApi, built with the same five base providers as the other APIs.
        fileApiProvider = DoubleCheck.provider(NetworkModule_ProvideFileApiFactory.create(networkModuleParam,
                fileApiImplProvider = FileApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // Cached CalendarApi, built with the same five base providers as the other APIs.
        calendarApiProvider = DoubleCheck.provider(NetworkModule_ProvideCalendarApiFactory.create(networkModuleParam,
                calendarApiImplProvider = CalendarApiImpl_Factory.create(apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // The chat mapper implementation factories take no inputs; each mapper is cached, so
        // ChatApi's mappers are singletons for the component.
        chatMessageMapperProvider = DoubleCheck.provider(ChatApiModule_ProvideChatMessageMapperFactory.create(chatApiModuleParam, ChatMessageMapperImpl_Factory.create()));
        chatMemberMapperProvider = DoubleCheck.provider(ChatApiModule_ProvideChatMemberMapperFactory.create(chatApiModuleParam, ChatMemberMapperImpl_Factory.create()));
        chatAttachmentMapperProvider = DoubleCheck.provider(ChatApiModule_ProvideChatAttachmentMapperFactory.create(chatApiModuleParam, ChatAttachmentMapperImpl_Factory.create()));
        // The local and the field refer to the same cached provider; the local is what is passed
        // to ChatApiImpl below.
        Provider chatRoomMapper = chatRoomMapperProvider = DoubleCheck.provider(ChatApiModule_ProvideChatRoomMapperFactory.create(chatApiModuleParam, ChatRoomMapperImpl_Factory.create()));
        // The four chat mappers come before the five base dependencies. The order of these
        // arguments must match the order of the factory's parameters.
        chatApiProvider = DoubleCheck.provider(ChatApiModule_ProvideChatApiFactory.create(chatApiModuleParam,
                chatApiImplProvider = ChatApiImpl_Factory.create(chatMessageMapperProvider, chatMemberMapperProvider, chatAttachmentMapperProvider, chatRoomMapper, apiErrorHandlerProvider, apiServiceProvider, authorizedApiServiceProvider, publicApiServiceProvider, sessionRepositoryProvider)));
        // The event mapper is not passed to ChatApiImpl; in initialize its only consumer is the
        // chat repository on the next statement.
        Provider chatEventMapper = chatEventMapperProvider = DoubleCheck.provider(ChatApiModule_ProvideChatEventMapperFactory.create(chatApiModuleParam, ChatEventMapperImpl_Factory.create()));
        // The chat repository combines the cached chat API, the event mapper, the session
        // repository and the settings store. All of them are shared with other consumers.
        chatRepositoryProvider = DoubleCheck.provider(ChatDataModule_ProvideChatRepositoryFactory.create(chatDataModuleParam, chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(chatApiProvider, chatEventMapper, sessionRepositoryProvider, settingsStoreProvider)));
        // Reads moduleLocalDataSourceProvider from the field, which is assigned earlier at the
        // module local data source step. Moving this statement above that assignment would pass
        // null into the factory, and the failure would appear only on first get().
        moduleProgressRepositoryProvider = DoubleCheck.provider(ModuleDataModule_ProvideModuleProgressRepositoryFactory.create(moduleDataModuleParam, moduleProgressRepositoryImplProvider = ModuleProgressRepositoryImpl_Factory.create(moduleRemoteDataSourceProvider, moduleLocalDataSourceProvider)));
    }

    /**
     * The same five base dependencies are injected into every API-style object below. Each comes
     * from a cached provider, so all of these objects share the same error handler, services and
     * session repository. Calling this before initialize has run fails, because the providers are
     * still unset.
     */
    private CourseRemoteDataSource injectCourseRemoteDataSource(CourseRemoteDataSource courseRemoteDataSource) {
        // The first get() on any of these cached providers may build the object; later calls
        // return the stored instance. Each get() here runs before the matching field is set.
        BaseApi_MembersInjector.injectErrorHandler(courseRemoteDataSource, apiErrorHandlerProvider.get());
        // Resolving apiServiceProvider goes through the filled placeholder to Retrofit and then
        // the OkHttpClient, so this call may be where the network stack is first built.
        BaseApi_MembersInjector.injectApiService(courseRemoteDataSource, apiServiceProvider.get());
        BaseApi_MembersInjector.injectAuthorizedApiService(courseRemoteDataSource, authorizedApiServiceProvider.get());
        BaseApi_MembersInjector.injectPublicApiService(courseRemoteDataSource, publicApiServiceProvider.get());
        // The session repository resolves through the last placeholder filled in initialize,
        // giving the same instance the network services use.
        BaseApi_MembersInjector.injectSessionRepository(courseRemoteDataSource, sessionRepositoryProvider.get());
        // The argument object itself is returned, so a caller can inject and use it in one
        // expression.
        return courseRemoteDataSource;
    }

    /**
     * The base members are injected in the same order as for the course data source. A later
     * injection call on the same object would overwrite these fields.
     */
    private ProfileApiImpl injectProfileApiImpl(ProfileApiImpl profileApiImpl) {
        // The profile implementation is field-injected, not constructed here, so the caller owns
        // the instance and passes it in.
        BaseApi_MembersInjector.injectErrorHandler(profileApiImpl, apiErrorHandlerProvider.get());
        BaseApi_MembersInjector.injectApiService(profileApiImpl, apiServiceProvider.get());
        BaseApi_MembersInjector.injectAuthorizedApiService(profileApiImpl, authorizedApiServiceProvider.get());
        BaseApi_MembersInjector.injectPublicApiService(profileApiImpl, publicApiServiceProvider.get());
        BaseApi_MembersInjector.injectSessionRepository(profileApiImpl, sessionRepositoryProvider.get());
        // Returns the same instance it received, now carrying the five shared base fields.
        return profileApiImpl;
    }

    /**
     * The session repository is resolved through the filled placeholder. This is the same cached
     * instance used by the network layer.
     */
    private LessonDataSourceImpl injectLessonDataSourceImpl(LessonDataSourceImpl lessonDataSourceImpl) {
        // Each call resolves through the placeholder and DoubleCheck, so every lesson data source
        // built by getLessonDataSourceImpl receives one shared SessionRepository.
        BaseDataSource_MembersInjector.injectSessionRepository(lessonDataSourceImpl, sessionRepositoryProvider.get());
        return lessonDataSourceImpl;
    }

    /**
     * The web content styler is the shared cached instance, so every CustomWebView uses the same
     * styler.
     */
    private CustomWebView injectCustomWebView(CustomWebView view) {
        // The styler is injected first, then the file loader and link handler.
        CustomWebView_MembersInjector.injectWebContentStyler(view, webContentStylerProvider.get());
        // Unlike the styler, the file loader and link handler are obtained by direct method calls,
        // not through a provider field.
        CustomWebView_MembersInjector.injectFileLoader(view, getWebViewFileLoader());
        CustomWebView_MembersInjector.injectLinkHandler(view, getWebViewLinkHandler());
        // The same view object is returned after its three fields are set.
        return view;
    }

    /**
     * The session repository here is the same cached instance that is given to the lesson data
     * source.
     */
    private ProgressDataSourceImpl injectProgressDataSourceImpl(ProgressDataSourceImpl progressDataSourceImpl) {
        // This get() fails if the session placeholder has no delegate yet, so
        // getProgressDataSourceImpl is usable only after initialize.
        BaseDataSource_MembersInjector.injectSessionRepository(progressDataSourceImpl, sessionRepositoryProvider.get());
        return progressDataSourceImpl;
    }

    /**
     * The five base members are injected here in the same way as for the other API
     * implementations.
     */
    private SearchApiImpl injectSearchApiImpl(SearchApiImpl searchApiImpl) {
        // The first get() on each base provider here may construct its object; later calls return
        // the stored instance.
        BaseApi_MembersInjector.injectErrorHandler(searchApiImpl, apiErrorHandlerProvider.get());
        BaseApi_MembersInjector.injectApiService(searchApiImpl, apiServiceProvider.get());
        BaseApi_MembersInjector.injectAuthorizedApiService(searchApiImpl, authorizedApiServiceProvider.get());
        BaseApi_MembersInjector.injectPublicApiService(searchApiImpl, publicApiServiceProvider.get());
        BaseApi_MembersInjector.injectSessionRepository(searchApiImpl, sessionRepositoryProvider.get());
        // Returns the search implementation it received, with all five base fields set.
        return searchApiImpl;
    }

    /**
     * The five base members are injected here in the same way as for the other API
     * implementations.
     */
    private FeedbackApiImpl injectFeedbackApiImpl(FeedbackApiImpl feedbackApiImpl) {
        // The feedback implementation gets the same shared base instances as the search and
        // profile implementations.
        BaseApi_MembersInjector.injectErrorHandler(feedbackApiImpl, apiErrorHandlerProvider.get());
        BaseApi_MembersInjector.injectApiService(feedbackApiImpl, apiServiceProvider.get());
        BaseApi_MembersInjector.injectAuthorizedApiService(feedbackApiImpl, authorizedApiServiceProvider.get());
        BaseApi_MembersInjector.injectPublicApiService(feedbackApiImpl, publicApiServiceProvider.get());
        BaseApi_MembersInjector.injectSessionRepository(feedbackApiImpl, sessionRepositoryProvider.get());
        // Returns the same instance, with all five base fields now set.
        return feedbackApiImpl;
    }
}
