package com.calrizo.calrizo.ui.module.details;

import e.a.d_2;

import f.a.a;

public final class ModuleDetailsViewFactory implements a {
  /**
   * The returned view is the fragment this module was built with.
   */
  public static ModuleDetailsView proxyGetPresenterOwner(ModuleDetailsModule instance) {
    ModuleDetailsView view = instance.getPresenterOwner();
    d_2.d(view);
    return view;
  }
}
