package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import dagger.internal.Preconditions;

public final class ItemDetailsProvideFileFactory {

  /** Proxies {@link ItemDetailsModule#loadFile()}. */
  public static FileModel provideFile(ItemDetailsModule instance) {
    // Each call runs a new query through the module.
    FileModel file = instance.loadFile();
    // rejects a null result of the module
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }
}
