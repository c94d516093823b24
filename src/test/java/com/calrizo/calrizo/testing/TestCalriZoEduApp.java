package com.calrizo.calrizo.testing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import com.calrizo.calrizo.CalriZoEduApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

/**
 * The app as tests run it (robolectric.properties names it). A device starts the manifest's
 * content providers before Application.onCreate; Robolectric doesn't, so FirebaseInitProvider is
 * attached here first, as the system attaches it (Robolectric.setupContentProvider does the same
 * but asks RuntimeEnvironment for the application, which is still being created here). The app's
 * own onCreate then runs unchanged.
 */
public class TestCalriZoEduApp extends CalriZoEduApp {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".firebaseinitprovider";
        new FirebaseInitProvider().attachInfo(this, info);
        // Picasso.get() takes its context from PicassoProvider, attached the same way.
        ProviderInfo picasso = new ProviderInfo();
        picasso.authority = getPackageName() + ".com.squareup.picasso";
        new PicassoProvider().attachInfo(this, picasso);
        // A device starts each app in a fresh process; Robolectric keeps statics between tests, so
        // the previous test's screens would still get this test's local broadcasts.
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * A device ends an app's process with its threads; here an earlier test's timers (the auto
     * sync's, which keep its session) live on, and Robolectric hands their service starts to the
     * current test: an app that is no longer the current one starts nothing.
     */
    @Override
    public ComponentName startService(Intent service) {
        return this == getInstance() ? super.startService(service) : null;
    }
}
