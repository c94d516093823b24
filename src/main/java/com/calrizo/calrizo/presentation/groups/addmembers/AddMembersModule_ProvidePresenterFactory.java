/*
 * Calls the module's providePresenter, then null-checks the given implementation and returns it,
 * which is the object providePresenter returns.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import dagger.internal.Preconditions;

public final class AddMembersModule_ProvidePresenterFactory {
    public static AddMembersPresenter providePresenter(AddMembersModule module, AddMembersPresenterImpl adapter) {
        module.providePresenter(adapter);
        Preconditions.checkNotNullFromProvides(adapter);
        return adapter;
    }
}
