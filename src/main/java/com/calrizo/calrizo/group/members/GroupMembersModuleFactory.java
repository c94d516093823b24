package com.calrizo.calrizo.group.members;

import e.a.d_2;

import f.a.a;

/**
 * Hands out what the held object's get() returns, typed as GroupMembers.
 */
public final class GroupMembersModuleFactory
implements a<GroupMembers> {

    private final GroupMembersModule module;

    private final a<GroupMembersImpl> provider;

    public GroupMembersModuleFactory(GroupMembersModule module,
                                     a<GroupMembersImpl> provider) {
        this.module = module;
        this.provider = provider;
    }


    @Override
    public GroupMembers get() {
        return provideMembers(module, provider.get());
    }


    public static GroupMembersModuleFactory create(GroupMembersModule module,
                                                   a<GroupMembersImpl> provider) {
        return new GroupMembersModuleFactory(module, provider);
    }

    /**
     * The result of bindGroupMembers is discarded. The same instance is passed to d_2.d and then
     * returned.
     */
    public static GroupMembers provideMembers(GroupMembersModule instance,
                                              GroupMembersImpl impl) {
        instance.bindGroupMembers(impl);
        d_2.d(impl);
        return impl;
    }
}
