package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import dagger.internal.Preconditions;

public final class GroupFactory {

    /**
     * The group from the fragment arguments passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static GroupDb provide(GroupOverviewFragmentModule module) {
        GroupDb group = module.provideGroup();
        Preconditions.checkNotNullFromProvides(group);
        return group;
    }
}
