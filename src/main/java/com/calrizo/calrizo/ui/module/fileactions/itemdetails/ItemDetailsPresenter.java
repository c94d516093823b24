package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * Item details presenter definition.
 */
public interface ItemDetailsPresenter extends Cancellable {

    boolean isEditable();
    FileModel getFile();
}
