/*
 * Reads the group overview's dependencies out of the fragment: folder and module from its
 * arguments, the group from arg_group, and the fragment itself as callbacks.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.filelist.FragmentArguments;

public class GroupOverviewFragmentModule extends FragmentArguments {

    private GroupOverviewFragment fragment;

    GroupOverviewFragmentModule(GroupOverviewFragment fragment) {
        this.fragment = fragment;
    }

    FileModel provideModel(){
        return readFolder(fragment);
    }

    GroupDb provideGroup() {
        Fragment fragment = this.fragment;
        if (fragment != null && fragment.getArguments() != null) {
            // Without a fragment or arguments this returns null, which GroupFactory's null check
            // rejects.
            return this.fragment.getArguments().getParcelable("arg_group");
        }
        return null;
    }

    int provideModuleId(){
        return readModule(fragment);
    }

    GroupOverviewCallbacks provideCallbacks() {
        return fragment;
    }


    /**
     * Narrows the concrete presenter to its interface type.
     */
    GroupOverviewPresenter bindPresenter(GroupOverviewFiles presenter) {
        return presenter;
    }

}
