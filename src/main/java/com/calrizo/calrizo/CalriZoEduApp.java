/*
 * Sets up the whole app when the process starts, and later hands out a dependency graph to screens
 * and background services. onCreate calls initialize, which builds the Dagger component and
 * injects the auth session and the Android injector into this object. It then installs error
 * logging, analytics, Realm, the notification channel, crash reporting and an RxJava error
 * handler. getAppComponent rebuilds the component if clearAppComponent dropped it, injects again
 * and restores the signed-in user's Realm configuration. The static instance is set only inside
 * initialize, so getInstance returns null until onCreate has run.
 */
package com.calrizo.calrizo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calrizo.calrizo.database.RealmConfigFactory;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.di.DaggerAppComponent;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.raumgestalter.R;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import logging.core.ErrorLogger;

import support.app.BaseApplication;

public class CalriZoEduApp extends BaseApplication implements HasAndroidInjector {
    private AppComponent appComponent;
    /**
     * Set through CalriZoEduAppInjector while the component injects this object, so it is null
     * until initialize or getAppComponent has run.
     */
    AuthSession repository;
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Written once per process by initialize; services reach the graph through it.
     */
    private static CalriZoEduApp instance;
    public static FirebaseAnalytics firebaseAnalytics;
    private static Tracker defaultTracker;
    private static GoogleAnalytics analyticsTracker;

    private void initialize() {
        instance = this;
        // The component must exist before the line below, which fills repository and
        // androidInjector.
        appComponent = DaggerAppComponent.create();
        appComponent.injectApp(this);
        ErrorLogger.install(new ErrorLogger.DebugLogger());
        analyticsTracker = GoogleAnalytics.getInstance(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Realm must be initialised before restoreSession sets a default configuration.
        Realm.init(this);
        createNotificationChannel();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        if(!TextUtils.isEmpty("<APP_CENTER_APP_SECRET>")) {
            AppCenter.start(
                    this,
                    "<APP_CENTER_APP_SECRET>",
                    Analytics.class, Crashes.class
            );
        }
        FirebaseCrashlytics.getInstance().setCustomKey("version", "Production");
        // Undeliverable RxJava errors go to the logger instead of the thread's uncaught-exception
        // handler.
        RxJavaPlugins.setErrorHandler(e -> ErrorLogger.logError(e, "RxJava error"));
    }

    /**
     * Notification channels exist only from API 26, so older devices skip this. The id used here
     * must match the id of any notification posted on this channel.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel =
                    new NotificationChannel("raumgestalter_channel", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService may return null, and then no channel is created.
            if (notificationManager == null) return;
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static CalriZoEduApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    /**
     * Runs only when a client id is stored. The user's Realm becomes the default configuration
     * only if the session also reports an authenticated user, so later Realm.getDefaultInstance
     * calls open that user's data.
     */
    private void restoreSession() {
        if(!TextUtils.isEmpty(repository.getClientId())) {
            repository.getAuth0Client();
            if (repository.isAuthenticated()) {
                Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(repository.getRealmId()));
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * The next getAppComponent call then builds a fresh component.
     */
    public void clearAppComponent() {
        appComponent = null;
    }

    /**
     * Each call injects this object again and reruns restoreSession, even when the component
     * already exists.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.create();
        }
        appComponent.injectApp(this);

        restoreSession();
        return appComponent;
    }

    public synchronized Tracker getDefaultTracker() {
        // Null until initialize has set the GoogleAnalytics instance.
        if (analyticsTracker == null) return null;
        // Synchronized lazy creation, so concurrent callers share one tracker.
        if (defaultTracker == null) {
            defaultTracker = analyticsTracker.newTracker(R.xml.global_tracker);
        }
        return defaultTracker;
    }
}
