package com.calrizo.calrizo.ui.module.details;

import android.widget.FrameLayout;

public final class NoContainerProvider {
  /**
   * Always returns null, so every caller must accept a missing container.
   */
  public static FrameLayout provide() {
    return null;
  }
}
