/*
 * Returns the module's view, and checkNotNullFromProvides throws a NullPointerException if it is
 * null.
 */
package com.calrizo.calrizo.modulelist;

import dagger.internal.Preconditions;

public final class ModuleListViewFactory {
  public static ModuleListView provideView(ModuleListModule instance) {
    ModuleListView provided = instance.provideView();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
