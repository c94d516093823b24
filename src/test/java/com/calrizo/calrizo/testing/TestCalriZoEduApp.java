/*
 * Prepares each test's application before the app's own onCreate runs, and tears down what a test
 * leaves behind. Robolectric builds a new application for every test, so onCreate runs once per
 * test. It attaches content providers, resets library statics that outlive the application, and
 * installs AppFlow.notePause before calling super. During a test, built collects service
 * controllers and clearAppComponent collects dropped components. afterTest then works through them
 * in order: destroy the services and collect their threads, stop RxJava and wait for its threads,
 * restart it, close every component's HTTP client, and empty the Realm stores.
 */
package com.calrizo.calrizo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.calrizo.calrizo.CalriZoEduApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as tests run it (robolectric.properties names it). A device starts the manifest's
 * content providers before Application.onCreate; Robolectric doesn't, so FirebaseInitProvider is
 * attached here first, as the system attaches it (Robolectric.setupContentProvider does the same
 * but asks RuntimeEnvironment for the application, which is still being created here). The app's
 * own onCreate then runs unchanged.
 * <p>
 * Each test starts as a fresh process would: at a test's end (afterTest) the services it built are
 * destroyed and their threads and timers ended, the background work it left on RxJava's schedulers
 * is stopped, and the Realm stand-in's stores, which live in statics, are emptied.
 */
public class TestCalriZoEduApp extends CalriZoEduApp implements TestLifecycleApplication {
    /**
     * Filled through built and emptied in afterTest.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * Components the app dropped during the test; afterTest adds the current one as well, then
     * empties the list.
     */
    private final List<Object> components = new ArrayList<>();

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".firebaseinitprovider";
        new FirebaseInitProvider().attachInfo(this, info);
        // Picasso.get() takes its context from PicassoProvider, attached the same way.
        ProviderInfo picasso = new ProviderInfo();
        picasso.authority = getPackageName() + ".com.squareup.picasso";
        // Each provider is attached before super.onCreate, so the app's startup code already finds
        // them in place.
        new PicassoProvider().attachInfo(this, picasso);
        // A device starts each app in a fresh process; Robolectric keeps statics between tests, so
        // the previous test's screens would still get this test's local broadcasts.
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // A null singleton makes the next getInstance build a new LocalBroadcastManager with
            // no receivers registered.
            instance.set(null, null);
            // FileProvider keeps the roots it read, which name the previous test's directories.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Set before super.onCreate, so debounces that the app schedules during its own startup
        // are noted too. RxJavaPlugins is static, so this also replaces the handler left by the
        // previous test.
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(AppFlow::notePause);
        super.onCreate();
    }

    /**
     * A device ends an app's process with its threads; here an earlier test's timers (the auto
     * sync's, which keep its session) live on, and Robolectric hands their service starts to the
     * current test: an app that is no longer the current one starts nothing.
     */
    @Override
    public ComponentName startService(Intent service) {
        // Returning null is what Context.startService returns for a service it cannot find, so
        // callers see a start that did nothing.
        return this == getInstance() ? super.startService(service) : null;
    }

    /** The component dropped here (ApiServerRule points the app at its server) is ended with the test. */
    @Override
    public void clearAppComponent() {
        // Read before super runs, while the field still holds the component being dropped.
        components.add(component());
        super.clearAppComponent();
    }

    private Object component() {
        try {
            Field component = CalriZoEduApp.class.getDeclaredField("appComponent");
            component.setAccessible(true);
            // May be null when no component is set; afterTest skips nulls.
            return component.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the idle connections of a component's OkHttp client and ends its dispatcher threads
     * (a device ends them with the process).
     */
    private static void closeHttp(Object component) {
        try {
            Field provider = component.getClass().getDeclaredField("okHttpClientProvider");
            provider.setAccessible(true);
            Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Reads the field of Dagger's DoubleCheck directly, so a client that was never built
            // is not created just to close it. Until then the field holds no OkHttpClient, and the
            // instanceof check below skips it.
            Object client = instance.get(provider.get(component));
            if (client instanceof okhttp3.OkHttpClient) {
                okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) client;
                // shutdown takes no new calls but lets running ones finish; evictAll closes the
                // pooled connections that are idle.
                http.dispatcher().executorService().shutdown();
                http.connectionPool().evictAll();
                // The pool's cleanup thread waits on it for up to the keep-alive time: wake it, so
                // it finds the pool empty and ends.
                Field delegate = okhttp3.ConnectionPool.class.getDeclaredField("delegate");
                delegate.setAccessible(true);
                Object pool = delegate.get(http.connectionPool());
                synchronized (pool) {
                    pool.notifyAll();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Remembers a service the test built (AppFlow.service), to destroy it at the test's end. */
    void built(ServiceController<? extends Service> service) {
        services.add(service);
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        List<Thread> workers = new ArrayList<>();
        for (ServiceController<? extends Service> controller : services) {
            // Taken before destroy, so the service's fields can still be read after it is torn
            // down.
            Service service = controller.get();
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // A service never created (or already destroyed) has nothing to tear down.
                e.printStackTrace();
            }
            // Walks from the concrete class up to Service but not including it, so IntentService's
            // own fields are searched too. The loop ends because every service extends Service.
            for (Class<?> c = service.getClass(); c != Service.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    try {
                        // Any Timer field at any level is cancelled, not only one.
                        if (field.getType() == java.util.Timer.class) {
                            // The auto sync's timer outlives its service by design (a device ends it with the process).
                            field.setAccessible(true);
                            java.util.Timer timer = (java.util.Timer) field.get(service);
                            if (timer != null) {
                                timer.cancel();
                            }
                        } else if (c == IntentService.class && field.getType() == Looper.class) {
                            // onDestroy quit the worker's looper: the thread ends after its current intent.
                            field.setAccessible(true);
                            Looper looper = (Looper) field.get(service);
                            if (looper != null) {
                                // These threads are only collected here; they are waited on
                                // together with RxJava's threads below.
                                workers.add(looper.getThread());
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        services.clear();
        // RxJava's schedulers are statics: stop the work the test left on them (it would answer
        // in the next test), wait for their threads to end, then start them afresh.
        io.reactivex.schedulers.Schedulers.shutdown();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Takes live RxJava threads by name prefix; the evictor and purge threads are left out
            // of the wait.
            if (thread.getName().startsWith("Rx") && !thread.getName().startsWith("RxCachedWorkerPoolEvictor")
                    && !thread.getName().startsWith("RxSchedulerPurge")) {
                workers.add(thread);
            }
        }
        // The wait comes before the restart, so no earlier worker can still be running when the
        // next test begins.
        awaitEnd(workers);
        io.reactivex.schedulers.Schedulers.start();
        // The current component has not been dropped, so it is not yet in the list; it is added
        // here so its client is closed as well.
        components.add(component());
        for (Object component : components) {
            if (component != null) {
                closeHttp(component);
            }
        }
        components.clear();
        clearRealm();
    }

    /**
     * Waits for the threads to end, running the main looper meanwhile (a worker may wait for a
     * main-thread answer); one still running after 30 s is interrupted.
     */
    private static void awaitEnd(List<Thread> threads) {
        // One deadline is shared by all the threads. If the first takes 25 s, the rest have 5 s
        // between them.
        long end = System.currentTimeMillis() + 30000;
        for (Thread thread : threads) {
            try {
                while (thread.isAlive() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    // Short joins between idles let a worker that is blocked on a main-thread
                    // answer get it and end.
                    thread.join(20);
                }
                if (thread.isAlive()) {
                    // A thread still alive after the 5 s join is left running.
                    thread.interrupt();
                    thread.join(5000);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting for the remaining threads.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Empties the Realm stand-in's stores (statics, as a Realm file outlives nothing here). */
    @SuppressWarnings("unchecked")
    private static void clearRealm() {
        try {
            Field stores = io.realm.Realm.class.getDeclaredField("STORES");
            Field open = io.realm.Realm.class.getDeclaredField("OPEN");
            stores.setAccessible(true);
            open.setAccessible(true);
            java.util.Map<String, ?> map = (java.util.Map<String, ?>) stores.get(null);
            synchronized (map) {
                map.clear();
            }
            // The instances this (main) thread still holds open belong to the emptied stores.
            ((ThreadLocal<?>) open.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
