/*
 * Dagger factory that supplies the GroupMembers interface. It takes a GroupMembersImpl from its
 * provider and passes it through the module's bind method. That impl is null-checked and returned.
 * Construction and create only store the module and provider.
 */
package com.calrizo.calrizo.group.members;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMembersModuleFactory
implements Factory<GroupMembers> {

    private final GroupMembersModule module;

    private final Provider<GroupMembersImpl> provider;

    public GroupMembersModuleFactory(GroupMembersModule module,
                                     Provider<GroupMembersImpl> provider) {
        this.module = module;
        this.provider = provider;
    }


    @Override
    public GroupMembers get() {
        // The provider is asked on each call, so whether callers share one members instance
        // depends on that provider.
        return provideMembers(module, provider.get());
    }


    public static GroupMembersModuleFactory create(GroupMembersModule module,
                                                   Provider<GroupMembersImpl> provider) {
        return new GroupMembersModuleFactory(module, provider);
    }

    /**
     * The result of bindGroupMembers is discarded. The same instance is passed to Preconditions.checkNotNullFromProvides and then
     * returned.
     */
    public static GroupMembers provideMembers(GroupMembersModule instance,
                                              GroupMembersImpl impl) {
        instance.bindGroupMembers(impl);
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }
}
