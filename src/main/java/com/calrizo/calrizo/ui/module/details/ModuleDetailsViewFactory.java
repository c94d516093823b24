/*
 * Returns the module's view after checkNotNullFromProvides, which rejects a null provision.
 */
package com.calrizo.calrizo.ui.module.details;

import dagger.internal.Preconditions;

public final class ModuleDetailsViewFactory {
  public static ModuleDetailsView proxyGetPresenterOwner(ModuleDetailsModule instance) {
    ModuleDetailsView view = instance.getPresenterOwner();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
