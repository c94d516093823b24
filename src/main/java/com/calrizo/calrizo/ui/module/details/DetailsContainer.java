/*
 * Supplies the FrameLayout a details view attaches into; DEFAULT supplies null.
 */
package com.calrizo.calrizo.ui.module.details;

import android.widget.FrameLayout;

public interface DetailsContainer {
  FrameLayout getContainer();

  DetailsContainer DEFAULT = NoContainerProvider::provide;
}
