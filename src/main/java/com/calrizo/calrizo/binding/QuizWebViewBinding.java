/*
 * Binds the quiz web view activity layout: a LinearLayout root holding main_container and a
 * toolbar view that is bound in turn through CardToolbarBinding. The one-argument inflate uses no
 * parent and no attachment. bind checks main_container first, then resolves the toolbar view and
 * passes it to CardToolbarBinding.bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class QuizWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardToolbarBinding toolbar;

  private QuizWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container. Passing attachToParent
    // false means the null parent is never touched by addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to CardToolbarBinding.bind, so its children are reached through
      // a nested binding rather than a plain view field.
      CardToolbarBinding binding_toolbar = CardToolbarBinding.bind(toolbar);

      return new QuizWebViewBinding((LinearLayout) rootView, mainContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
