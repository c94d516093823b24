/*
 * Binds a layout made of a LinearLayout root holding one WebView, found under R.id.web_view, and
 * exposes both the root and the web view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts an existing root only; it must be a LinearLayout containing web_view, otherwise bind
   * throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Looks up the required web view; its id is reported below if it is missing.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, webView);
    }
    // With a single lookup, id can only be R.id.web_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
