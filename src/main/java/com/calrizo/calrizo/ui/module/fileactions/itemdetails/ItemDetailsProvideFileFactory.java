package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ItemDetailsProvideFileFactory implements f.a.a {

  /** Proxies {@link ItemDetailsModule#loadFile()}. */
  public static FileModel provideFile(ItemDetailsModule instance) {
    // Each call runs a new query through the module.
    FileModel file = instance.loadFile();
    // rejects a null result of the module
    e.a.d_2.d(file);
    return file;
  }
}
