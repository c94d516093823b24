package com.calrizo.calrizo.presentation.groups.addmembers;

import e.a.d_2;

import f.a.a;

public final class AddMembersModule_ProvidePresenterFactory implements a {
    /**
     * Returns the injected implementation itself; the result of the module call is not used.
     */
    public static AddMembersPresenter providePresenter(AddMembersModule module, AddMembersPresenterImpl adapter) {
        module.providePresenter(adapter);
        d_2.d(adapter);
        return adapter;
    }
}
