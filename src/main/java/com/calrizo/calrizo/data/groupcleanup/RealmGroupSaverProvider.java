/*
 * Supplies a new RealmGroupSaver on each get; being in the same package, it can reach the saver's
 * package-private constructor.
 */
package com.calrizo.calrizo.data.groupcleanup;

import javax.inject.Provider;

public final class RealmGroupSaverProvider implements Provider<RealmGroupSaver> {
    /**
     * The holder idiom creates the one provider lazily, on first getInstance.
     */
    private static final class Holder {
        private static final RealmGroupSaverProvider INSTANCE =
                new RealmGroupSaverProvider();
    }

    public static RealmGroupSaverProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RealmGroupSaver createSaver() {
        return new RealmGroupSaver();
    }

    @Override
    public RealmGroupSaver get() {
        return createSaver();
    }
}
