/*
 * Builds a VersionHistoryPresenterImpl from the view and the loaded file, exposing the
 * package-private constructor publicly.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class VersionHistoryPresenterFactory {

  /** Proxies {@link VersionHistoryPresenterImpl#VersionHistoryPresenterImpl(VersionHistoryView, FileModel)}. */
  public static VersionHistoryPresenterImpl newVersionHistoryPresenterImpl(
      VersionHistoryView view, FileModel file) {
    return new VersionHistoryPresenterImpl(view, file);
  }
}
