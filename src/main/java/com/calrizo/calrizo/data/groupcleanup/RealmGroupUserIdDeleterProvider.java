/*
 * Supplies a new RealmGroupUserIdDeleter for each get or createDeleter call, while getInstance
 * returns one shared provider.
 */
package com.calrizo.calrizo.data.groupcleanup;

import javax.inject.Provider;

public final class RealmGroupUserIdDeleterProvider implements Provider<RealmGroupUserIdDeleter> {
    /**
     * Loaded on the first getInstance call, so the single provider is built lazily by class
     * initialization.
     */
    private static final class Holder {
        private static final RealmGroupUserIdDeleterProvider INSTANCE =
                new RealmGroupUserIdDeleterProvider();
    }

    public static RealmGroupUserIdDeleterProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RealmGroupUserIdDeleter createDeleter() {
        return new RealmGroupUserIdDeleter();
    }

    @Override
    public RealmGroupUserIdDeleter get() {
        return createDeleter();
    }
}
