/*
 * Supplies the current folder read from the fragment arguments, without a null check.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ModelFactory {

    public static FileModel provide(GroupOverviewFragmentModule module) {
        return module.provideModel();
    }
}
