package com.calrizo.calrizo.ui.module.filepreview;

import dagger.internal.Preconditions;

/**
 * The type View provider.
 */
public final class ViewProvider {

  /**
   * Provide view.
   *
   * @param instance the instance
   * @return the file preview view
   */
  public static FilePreviewView provideView(FilePreviewModule instance) {
    // The view comes from the module and is the activity itself.
    FilePreviewView view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
