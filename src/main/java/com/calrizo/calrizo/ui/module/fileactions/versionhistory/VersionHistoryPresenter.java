/*
 * Contract the activity reads: the file whose history is shown, cancellable through the base
 * activity.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * Version history presenter definition.
 */
public interface VersionHistoryPresenter extends Cancellable {
    FileModel getFile();
}
