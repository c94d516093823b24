/*
 * Exposes a SectionModel as SectionState through the accessor, then rejects a null result with
 * Dagger's non-null check.
 */
package com.calrizo.calrizo.ui.module.section3;

import dagger.internal.Preconditions;

public final class SectionStateAccessor {
  public static SectionState asState(SectionFragmentAccessor instance, SectionModel model) {
    SectionState state = instance.asSectionState(model);
    Preconditions.checkNotNullFromProvides(state);
    return state;
  }
}
