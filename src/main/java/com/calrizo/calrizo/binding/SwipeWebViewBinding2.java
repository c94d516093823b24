/*
 * Binds a FrameLayout root holding a SwipeRefreshLayout and a WebView, both required, so callers
 * get both views without searching.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class SwipeWebViewBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeWebView;

    @NonNull
    public final WebView webView;

    private SwipeWebViewBinding2(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeWebView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.swipeWebView = swipeWebView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeWebViewBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        missingId: {
            id = R.id.swipe_web_view;
            SwipeRefreshLayout swipeWebView = rootView.findViewById(id);
            if (swipeWebView == null) {
                break missingId;
            }

            // Searched from the root, not from swipeWebView, so the WebView is found at any depth;
            // nothing here checks that it sits inside the refresh layout.
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Passing both lookups does not make the cast succeed: the root itself must be a
            // FrameLayout.
            return new SwipeWebViewBinding2((FrameLayout) rootView, swipeWebView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
