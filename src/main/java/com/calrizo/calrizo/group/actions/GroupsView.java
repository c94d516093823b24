/*
 * Calls back into the groups screen: new list contents, add-button visibility, loading state and a
 * Context that may be null.
 */
package com.calrizo.calrizo.group.actions;

import android.content.Context;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.base.ModuleView;

import java.util.List;

public interface GroupsView extends ModuleView {

    void showGroups(List<GroupUserDb> groups);

    void setAddButtonVisible(boolean visible);

    void onLoadingChanged(Boolean isLoading);

    Context getHostContext();

}
