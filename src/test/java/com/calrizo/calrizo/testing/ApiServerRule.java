/*
 * Gives each test a fresh in-process API server and tears it down afterwards, as a JUnit rule.
 * start() launches the server on a free port, publishes its base URL in the calrizo.api system
 * property, and drops the app's component so the API clients are rebuilt against it. reseed and
 * stop change the server in the middle of a test. after() also empties LocalBroadcastManager's
 * private tables through reflection, so the finished test's receivers get nothing.
 */
package com.calrizo.calrizo.testing;

import org.junit.rules.ExternalResource;

import com.calrizo.calrizo.CalriZoEduApp;

import server.ApiServer;

/**
 * Starts the API replacement in-process on a free port, seeded afresh, and points the app's hosts
 * at it through the calrizo.api setting (and the app's component at it); stops it after the test.
 */
public class ApiServerRule extends ExternalResource {
    /**
     * Replaced on every reseed; baseUrl, log and stop always act on the current one.
     */
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        // A null seed starts the server on its default seed.
        start(null);
    }

    /** Starts the API replacement afresh on this seed (in place of seed.json) for the rest of the test. */
    public void reseed(String seedJson) throws java.io.IOException {
        // The old server stops before a new one starts; the new one can get another port, so
        // start() republishes the property and resets the component.
        server.stop();
        start(seedJson);
    }

    private void start(String seedJson) throws java.io.IOException {
        // Port 0 lets the operating system choose a free port.
        server = ApiServer.start(0, seedJson);
        System.setProperty("calrizo.api", server.baseUrl());
        // Robolectric creates the app before the rules run, and its component has already built
        // the API clients: the next getAppComponent() builds them anew against this server.
        if (CalriZoEduApp.getInstance() != null) {
            CalriZoEduApp.getInstance().clearAppComponent();
        }
    }

    /** Stops the API replacement for the rest of the test, as a device without network reaches no server. */
    public void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        // The property is cleared before the server stops, so nothing built afterwards picks up a
        // dead address.
        System.clearProperty("calrizo.api");
        server.stop();
        // The test's screens are gone, as with a process's end: the local broadcasts that its
        // background work still sends after this point reach none of them.
        try {
            Object manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(
                    org.robolectric.RuntimeEnvironment.getApplication());
            // The fields are private and looked up by name; if any is missing, the
            // IllegalStateException below fails the test.
            java.lang.reflect.Field receivers = manager.getClass().getDeclaredField("mReceivers");
            java.lang.reflect.Field actions = manager.getClass().getDeclaredField("mActions");
            java.lang.reflect.Field pending = manager.getClass().getDeclaredField("mPendingBroadcasts");
            receivers.setAccessible(true);
            actions.setAccessible(true);
            pending.setAccessible(true);
            // All three collections are cleared while holding the receivers map's lock.
            synchronized (receivers.get(manager)) {
                ((java.util.Map<?, ?>) receivers.get(manager)).clear();
                ((java.util.Map<?, ?>) actions.get(manager)).clear();
                ((java.util.List<?>) pending.get(manager)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Changes after reseed, so callers should read it after any reseed.
     */
    public String baseUrl() {
        return server.baseUrl();
    }

    /** What the app reported to the server (analytics events, its device), as JSON text. */
    public String log() {
        return server.log();
    }
}
