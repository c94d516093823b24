/*
 * Returns the file that a SectionFragmentAccessor reads from its wrapped fragment.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class FileAccessor {
  public static FileModel getFile(SectionFragmentAccessor instance) {
    return instance.getFile();
  }
}
