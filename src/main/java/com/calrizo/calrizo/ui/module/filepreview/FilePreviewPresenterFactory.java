package com.calrizo.calrizo.ui.module.filepreview;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * The type File preview presenter factory.
 */
public final class FilePreviewPresenterFactory {

  /**
   * Create file preview presenter.
   *
   * @param view           the view
   * @param file           the file
   * @param syncController the sync controller
   * @return the file preview presenter
   */
  public static FilePreviewPresenterImpl create(FilePreviewView view, FileModel file, SyncController syncController) {
    // Same constructor that injection uses. The file passed in may be null, and the presenter
    // checks for that.
    return new FilePreviewPresenterImpl(view, file, syncController);
  }
}
