/*
 * Declares injection into a groups fragment, supplying the objects it depends on.
 */
package com.calrizo.calrizo.group.actions;

public interface GroupsComponent {
    void inject(GroupsFragment fragment);
}
