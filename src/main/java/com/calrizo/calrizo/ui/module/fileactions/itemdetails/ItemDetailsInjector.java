/*
 * Single-method dependency interface that ItemDetailsActivity is passed to for injection.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Injects the item details screen's presenter, built for the file in its launch extras.
 */
public interface ItemDetailsInjector {
    void inject(ItemDetailsActivity activity);
}
