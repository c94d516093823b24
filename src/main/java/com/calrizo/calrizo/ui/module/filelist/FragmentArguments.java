/*
 * Reads back the arguments written by FileListFragment.createArguments: the folder id is turned
 * into a FileModel through RealmQueries, and the module type is read as an int.
 */
package com.calrizo.calrizo.ui.module.filelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.Objects;

public class FragmentArguments {

    protected FileModel readFolder(Fragment fragment) {
        // Null when the fragment, its arguments or the arg_folder entry is missing; otherwise it
        // is the result of looking up that id.
        return fragment != null && fragment.getArguments() != null && fragment.getArguments().getString("arg_folder", null) != null ?
                RealmQueries.getFileById(Objects.requireNonNull(fragment.getArguments()).getString("arg_folder", null)) : null;
    }

    protected int readModule(Fragment fragment) {
        // Gives -1 when the fragment or its arguments are missing, or when arg_module was never
        // put.
        return fragment != null && fragment.getArguments() != null ? fragment.getArguments().getInt("arg_module", -1) : -1;
    }
}
