/*
 * Hands out RealmGroupUsersCleaner objects as a javax.inject Provider; the provider is one shared
 * instance, but every get or createCleaner call builds a new cleaner.
 */
package com.calrizo.calrizo.data.groupcleanup;

import javax.inject.Provider;

public final class GroupUsersCleanerProvider implements Provider<RealmGroupUsersCleaner> {
    private static final class Holder {
        private static final GroupUsersCleanerProvider INSTANCE =
                new GroupUsersCleanerProvider();
    }

    public static GroupUsersCleanerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RealmGroupUsersCleaner createCleaner() {
        return new RealmGroupUsersCleaner();
    }

    @Override
    public RealmGroupUsersCleaner get() {
        return createCleaner();
    }
}
