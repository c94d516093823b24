/*
 * Supplies the folder FileModel from SectionFragmentArgs, which is null when no folder id was
 * stored.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class FolderModelProvider {
  public static FileModel provideFolderModel(SectionFragmentArgs instance) {
    return instance.getFolderModel();
  }
}
