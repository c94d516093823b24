/*
 * Binds the reset-password activity layout: a LinearLayout root with a nested CardToolbarBinding
 * and a WebView. inflate builds the tree from activity_reset_password and passes it to bind. bind
 * resolves the toolbar first and delegates its children to CardToolbarBinding.bind, and only then
 * looks up web_view.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CardToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar binding happens before the web_view lookup. If web_view is then missing, the
      // toolbar binding just made is dropped when the exception is thrown.
      CardToolbarBinding binding_toolbar = CardToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the bound view to be the layout's root rather than one of
      // its children.
      return new ResetPasswordBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
