package com.calrizo.calrizo.presentation.groups.addmembers;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import dagger.internal.Preconditions;

public final class AddMembersModule_ProvideGroupFactory {
    /**
     * Returns the module's group unchanged after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static GroupDb provideGroup(AddMembersModule module) {
        GroupDb group = module.provideGroup();
        Preconditions.checkNotNullFromProvides(group);
        return group;
    }
}
