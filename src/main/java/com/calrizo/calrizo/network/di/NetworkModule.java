/*
 * Builds the app's HTTP stack and maps service interfaces to their implementations.
 * createOkHttpClient makes an OkHttpClient with a header-rewriting interceptor, a logging
 * interceptor, timeouts and the TokenAuthenticator; createRetrofitBuilder wraps that client with
 * Gson conversion and main-thread callbacks but no base URL. Each provide method takes such a
 * builder, sets or keeps a base URL (the calrizo.api system property, a fixed default, or the
 * session's URL) and creates one Retrofit service. The bind methods only return an implementation
 * under its interface type; the factories in this package call all of these methods.
 */
package com.calrizo.calrizo.network.di;

import android.text.TextUtils;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.EduSearchApi;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;
import com.calrizo.calrizo.group.TokenApi;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.community.CommunityApiImpl;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file.FileApiImpl;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersRepository;
import com.calrizo.calrizo.profile.api.ProfileApi;
import com.calrizo.calrizo.profile.api.ProfileApiImpl;
import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.g.g.quiz.QuizApiImpl;
import com.calrizo.calrizo.g.g.schedule.ScheduleApi;
import com.calrizo.calrizo.g.g.schedule.ScheduleApiImpl;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.g.g.session.RefreshTokenRepository;
import com.calrizo.calrizo.g.g.tenant.TenantRepository;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl;
import com.calrizo.calrizo.group.service.ConnectivityChecker;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

public class NetworkModule {
  /**
   * Returns the ConnectivityChecker unchanged so it can be injected wherever a NetworkStateChecker
   * is requested; the other bind methods below follow the same pattern.
   */
  NetworkStateChecker bindNetworkStateChecker(ConnectivityChecker connectivityChecker) {
    return connectivityChecker;
  }

  /**
   * When the session holds no URL, the builder must already carry a base URL, since Retrofit's
   * build() throws IllegalStateException without one.
   */
  EduSearchApi provideLoginService(Retrofit.Builder retrofitBuilder, AuthSession authSession) {
    // The session may carry its own base URL; otherwise the builder's current one is used
    String baseUrl = authSession.getEdmanUrl();
    // TextUtils.isEmpty treats null and "" alike, so either one keeps the builder's current base
    // URL.
    if (!TextUtils.isEmpty(baseUrl)) {
      retrofitBuilder.baseUrl(baseUrl);
    }
    return retrofitBuilder.build().create(EduSearchApi.class);
  }

  /**
   * Creates the client that createRetrofitBuilder attaches to every builder; each call returns a
   * new client.
   */
  OkHttpClient createOkHttpClient(TokenAuthenticator tokenAuthenticator) {
    com.ihsanbal.logging.LoggingInterceptor.Builder loggingBuilder = new com.ihsanbal.logging.LoggingInterceptor.Builder();
    // With loggable set to false the logging interceptor is still installed but prints nothing,
    // whatever level and tag follow.
    loggingBuilder.loggable(false);
    loggingBuilder.setLevel(com.ihsanbal.logging.Level.BASIC);
    loggingBuilder.log(4);
    loggingBuilder.tag("LoggingOkHttp");
    loggingBuilder.request("REQUEST");
    loggingBuilder.response("RESPONSE");
    com.ihsanbal.logging.LoggingInterceptor logging = loggingBuilder.build();

    // Prefixes a raw token in the Authorization header with "Bearer " and adds client headers
    Interceptor requestInterceptor = chain -> {
      Request.Builder builder = chain.request().newBuilder();
      // Callers put the raw token in the Authorization header; a value of "abc123" goes out as
      // "Bearer abc123", while requests without the header get none added.
      if (!TextUtils.isEmpty(chain.request().header("Authorization"))) {
        builder.header("Authorization", "Bearer " + chain.request().header("Authorization"));
      }
      // These two client headers are set on every request and replace any value the caller already
      // gave.
      builder.header("X-Client-Type", "Android");
      builder.header("X-Client-Version", "2.4.7");
      return chain.proceed(builder.build());
    };

    try {
      final OkHttpClient.Builder client = new OkHttpClient.Builder();
      // Application interceptors run in the order they are added, so the logger sees the headers
      // this interceptor has already rewritten.
      client.addInterceptor(requestInterceptor);
      client.addInterceptor(logging);
      // OkHttp calls the authenticator when a response is 401; a non-null request it returns is
      // sent as the retry.
      client.authenticator(tokenAuthenticator);
      // Connecting times out after 20 seconds; reads and writes each after 30 seconds.
      client.connectTimeout(20, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS);
      return client.build();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  RefreshTokenApi bindRefreshTokenApi(RefreshTokenRepository refreshTokenRepository) {
    return refreshTokenRepository;
  }

  ModuleUsersApi bindModuleUsersApi(ModuleUsersRepository moduleUsersRepository) {
    return moduleUsersRepository;
  }

  /**
   * Overwrites the base URL on the builder it is given. The calrizo.api system property wins over
   * the default when set, and provideLoginApi and provideApiService read the same key, so setting
   * it points all three services at one host.
   */
  PasswordChangeApi provideAuthApi(Retrofit.Builder retrofitBuilder) {
    retrofitBuilder.baseUrl(System.getProperty("calrizo.api", "https://auth.edu-app.example/"));
    return retrofitBuilder.build().create(PasswordChangeApi.class);
  }

  TokenApi provideLoginApi(Retrofit.Builder retrofitBuilder) {
    retrofitBuilder.baseUrl(System.getProperty("calrizo.api", "https://login.edu-app.example/"));
    return retrofitBuilder.build().create(TokenApi.class);
  }

  /**
   * Leaves the base URL unset; each provide method sets it (or, in provideLoginService, may keep
   * it) before build().
   */
  Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Gson converts request and response bodies to and from JSON.
    builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
    builder.client(okHttpClient);
    // Retrofit delivers Call callbacks on the main thread on a device; named here so the JVM
    // (tests) does the same instead of calling back on OkHttp's thread.
    android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    builder.callbackExecutor(mainHandler::post);
    return builder;
  }

  CalriZoApi provideApiService(Retrofit.Builder retrofitBuilder) {
    retrofitBuilder.baseUrl(System.getProperty("calrizo.api", "https://api.edu-app.example/"));
    // Adds the RxJava2 call adapter to the builder passed in, so CalriZoApi methods may return
    // RxJava types; the adapter stays on that builder object for any later build().
    retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
    return retrofitBuilder.build().create(CalriZoApi.class);
  }

  TenantService bindTenantService(TenantRepository tenantRepository) {
    return tenantRepository;
  }

  UserApi bindUserApi(UserApiImpl userApiImpl) {
    return userApiImpl;
  }

  ScheduleApi bindScheduleApi(ScheduleApiImpl scheduleApiImpl) {
    return scheduleApiImpl;
  }

  QuizApi bindQuizApi(QuizApiImpl quizApiImpl) {
    return quizApiImpl;
  }

  CommunityApi bindCommunityApi(CommunityApiImpl communityApiImpl) {
    return communityApiImpl;
  }

  FileApi bindFileApi(FileApiImpl fileApiImpl) {
    return fileApiImpl;
  }

  ProfileApi bindProfileApi(ProfileApiImpl profileApiImpl) {
    return profileApiImpl;
  }

}
