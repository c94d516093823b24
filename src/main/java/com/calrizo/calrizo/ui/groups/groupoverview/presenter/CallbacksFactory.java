package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import e.a.d_2;

import f.a.a;

public final class CallbacksFactory implements a {

    /**
     * The callbacks are the fragment held by the module.
     */
    public static GroupOverviewCallbacks provide(GroupOverviewFragmentModule module) {
        GroupOverviewCallbacks callbacks = module.provideCallbacks();
        d_2.d(callbacks);
        return callbacks;
    }
}
