package com.calrizo.calrizo.presentation.groups.addmembers;

import dagger.internal.Preconditions;

public final class AddMembersModule_ProvideViewFactory {
    /**
     * Returns the module's view unchanged after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static AddMembersView provideView(AddMembersModule module) {
        AddMembersView view = module.provideView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
