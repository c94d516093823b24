package com.calrizo.calrizo.presentation.groups.addmembers;

import e.a.d_2;

import f.a.a;

public final class AddMembersModule_ProvideViewFactory implements a {
    /**
     * Returns the module's view unchanged after passing it to d_2.d.
     */
    public static AddMembersView provideView(AddMembersModule module) {
        AddMembersView view = module.provideView();
        d_2.d(view);
        return view;
    }
}
