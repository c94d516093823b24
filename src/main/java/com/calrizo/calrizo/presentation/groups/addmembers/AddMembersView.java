/*
 * Callbacks the add-members presenter uses to toggle the refresh indicator, show member items and
 * refresh the list after a save.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import java.util.List;

public interface AddMembersView extends ModuleView {

    void setRefreshing(final Boolean isLoading);

    void showMembers(List<MemberItem> members);

    void refreshMembers();
}
