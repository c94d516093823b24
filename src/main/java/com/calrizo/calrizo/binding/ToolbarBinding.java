/*
 * Wraps a view that must itself be a Toolbar and exposes it both as the root and as the toolbar
 * field. A null view is rejected with NullPointerException, and a view of another class with
 * ClassCastException.
 */
package com.calrizo.calrizo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // No child lookup happens here that would otherwise trip on null, so null is checked
    // explicitly. The message is the text rootView.
    Objects.requireNonNull(rootView, "rootView");

    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarBinding((Toolbar) rootView, toolbar);
  }
}
