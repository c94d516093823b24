/*
 * Lists what the groups screen asks of its presenter: loading and searching the list, and
 * creating, renaming, deleting and leaving groups or uploading their image. It extends Cancellable
 * so the fragment can register it in setModules.
 */
package com.calrizo.calrizo.group.actions;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.base.Cancellable;

public interface GroupsPresenter extends Cancellable {

    int getModuleId();

    void bindSearchView(SearchView searchView);

    void onRefresh();

    void onMenuCreated();

    void showGroupSettings(GroupUserDb groupUserDb);

    void renameGroup(GroupDb groupDb, String groupName);

    void createGroupByName(String groupName);

    void deleteGroup(GroupDb groupDb);

    void leaveGroup(GroupDb groupDb);

    void uploadGroupImage(GroupDb groupDb, String fileName, String filePath);

    boolean isSearchActive();


}
