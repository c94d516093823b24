package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import e.a.d_2;

import f.a.a;

public final class GroupFactory implements a {

    /**
     * The group from the fragment arguments passes through d_2.d before being returned.
     */
    public static GroupDb provide(GroupOverviewFragmentModule module) {
        GroupDb group = module.provideGroup();
        d_2.d(group);
        return group;
    }
}
