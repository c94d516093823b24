/*
 * Gets the section list callbacks from the module and rejects a null result with Dagger's provides
 * null check before returning it.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import dagger.internal.Preconditions;

public final class ProvideCallbacksFactory {
  public static SectionListCallbacks provideCallbacks(SectionListModule instance) {
    SectionListCallbacks callbacks = instance.provideCallbacks();
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }
}
