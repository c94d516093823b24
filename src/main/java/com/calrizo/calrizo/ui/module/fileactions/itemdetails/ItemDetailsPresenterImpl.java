package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;

/**
 * The presenter implementation for the item details screen.
 * Holds the view, the shown file and the app settings.
 */

public class ItemDetailsPresenterImpl implements ItemDetailsPresenter  {
    private final ItemDetailsScreen view;
    private final FileModel file;
    private final AppSettings settings;

    ItemDetailsPresenterImpl(ItemDetailsScreen view, FileModel file, AppSettings settings) {
        this.view = view;
        this.file = file;
        this.settings = settings;
    }


    /**
     * This presenter starts no background work, so there is nothing to cancel.
     */
    @Override
    public void cancel() {}

    @Override
    public boolean isEditable() {
        return settings.isCopyrightFeatureEnabled();
    }

    @Override
    public FileModel getFile() {
        return file;
    }
}
