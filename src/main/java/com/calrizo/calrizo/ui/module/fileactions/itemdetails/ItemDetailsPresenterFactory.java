/*
 * Builds an ItemDetailsPresenterImpl from the screen, the loaded file and the settings. Being
 * public, it lets callers outside the package reach the package-private constructor.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class ItemDetailsPresenterFactory {

  /** Proxies {@link ItemDetailsPresenterImpl#ItemDetailsPresenterImpl(ItemDetailsScreen, FileModel, AppSettings)}. */
  public static ItemDetailsPresenterImpl newItemDetailsPresenterImpl(
      ItemDetailsScreen view, FileModel file, AppSettings settings) {
    return new ItemDetailsPresenterImpl(view, file, settings);
  }
}
