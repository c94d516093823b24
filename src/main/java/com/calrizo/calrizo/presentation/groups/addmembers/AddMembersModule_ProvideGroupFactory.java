package com.calrizo.calrizo.presentation.groups.addmembers;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

import e.a.d_2;

import f.a.a;

public final class AddMembersModule_ProvideGroupFactory implements a {
    /**
     * Returns the module's group unchanged after passing it to d_2.d.
     */
    public static GroupDb provideGroup(AddMembersModule module) {
        GroupDb group = module.provideGroup();
        d_2.d(group);
        return group;
    }
}
