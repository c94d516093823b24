/*
 * Supplies the fragment's callbacks from the module, with Dagger's null check throwing
 * NullPointerException if the module returns null.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import dagger.internal.Preconditions;

public final class CallbacksFactory {

    public static GroupOverviewCallbacks provide(GroupOverviewFragmentModule module) {
        GroupOverviewCallbacks callbacks = module.provideCallbacks();
        Preconditions.checkNotNullFromProvides(callbacks);
        return callbacks;
    }
}
