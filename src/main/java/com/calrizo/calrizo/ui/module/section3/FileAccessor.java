package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

/**
 * Static provider for the current folder, read through SectionFragmentAccessor.
 */
public final class FileAccessor implements a {
  public static FileModel getFile(SectionFragmentAccessor instance) {
    return instance.getFile();
  }
}
