package com.calrizo.calrizo.ui.module.filepreview;

import f.a.a;

/**
 * The type View provider.
 */
public final class ViewProvider implements a {

  /**
   * Provide view.
   *
   * @param instance the instance
   * @return the file preview view
   */
  public static FilePreviewView provideView(FilePreviewModule instance) {
    // The view comes from the module and is the activity itself.
    FilePreviewView view = instance.provideView();
    e.a.d_2.d(view);
    return view;
  }
}
