package com.calrizo.calrizo.modulelist;

import dagger.internal.Preconditions;

import f.a.a;

public final class ModuleListViewFactory implements a {
  /**
   * A static provider. The module's view is checked through Preconditions before it is returned.
   */
  public static ModuleListView provideView(ModuleListModule instance) {
    ModuleListView provided = instance.provideView();
    Preconditions.d(provided);
    return provided;
  }
}
