/*
 * Supplies RealmGroupIdDeleter objects as a javax.inject Provider; each get call returns a fresh
 * deleter from createDeleter.
 */
package com.calrizo.calrizo.data.groupcleanup;

import javax.inject.Provider;

public final class RealmGroupIdDeleterProvider implements Provider<RealmGroupIdDeleter> {
    /**
     * The nested holder defers creating the shared provider until getInstance is first called,
     * relying on class initialization.
     */
    private static final class Holder {
        private static final RealmGroupIdDeleterProvider INSTANCE =
                new RealmGroupIdDeleterProvider();
    }

    public static RealmGroupIdDeleterProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RealmGroupIdDeleter createDeleter() {
        return new RealmGroupIdDeleter();
    }

    @Override
    public RealmGroupIdDeleter get() {
        return createDeleter();
    }
}
