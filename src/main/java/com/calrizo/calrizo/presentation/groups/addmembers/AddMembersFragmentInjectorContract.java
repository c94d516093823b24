/*
 * Declares the single method that injects dependencies into an AddMembersFragment.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

public interface AddMembersFragmentInjectorContract {

    void inject(AddMembersFragment fragment);
}
