/*
 * Wraps a toolbar layout for typed access: bind checks the root and casts it, and the private
 * constructor stores that one view so callers can reach it through getRoot or either public field.
 */
package com.calrizo.calrizo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binding for view_card_toolbar.xml, the toolbar that screens include under R.id.toolbar. Its
 * root is the Toolbar itself, so bind looks up no children.
 */
public final class CardToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as getRoot() and toolbar; the reset-password and responsible screens read the
   * toolbar under this name.
   */
  @NonNull
  public final Toolbar toolbarView;

  /**
   * Takes the toolbar twice, as root and as child, though bind passes the same view for both.
   */
  private CardToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * A null root throws NullPointerException and a root that is not a Toolbar throws
   * ClassCastException.
   */
  @NonNull
  public static CardToolbarBinding bind(@NonNull View rootView) {
    // Needed because casting null to Toolbar succeeds; without this a null root would yield a
    // binding full of nulls.
    Objects.requireNonNull(rootView, "rootView");

    Toolbar toolbar = (Toolbar) rootView;

    return new CardToolbarBinding((Toolbar) rootView, toolbar);
  }
}
