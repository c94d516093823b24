/*
 * Handles a WebView's fullscreen requests and resizes embedded frames once a page finishes
 * loading. When content asks for fullscreen, the web view is hidden and the supplied view is shown
 * in the container. Hiding fullscreen reverses that and empties the container, and the listener is
 * told both times. Each time progress reaches 100, a script sets size rules on elements that carry
 * the iframe class from HtmlWrapper, with separate values for tablets and phones.
 */
package com.calrizo.calrizo.util;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.calrizo.raumgestalter.R;

public class FullscreenChromeClient extends WebChromeClient {
    private FrameLayout container;
    private WebView webView;
    private boolean fullscreen = false;
    /**
     * Defaults to NONE, which forwards to a no-op. The callbacks call the listener without a null
     * check, so pass NONE rather than null.
     */
    private FullscreenListener listener = FullscreenListener.NONE;

    public FullscreenChromeClient(FrameLayout container, WebView webView) {
        this.container = container;
        this.webView = webView;
    }

    // Builds the script that resizes the embedded elements to fit the view
    private String buildScript(Resources resources) {
        // The tablet flag comes from a boolean resource, so the branch follows the device's
        // resource qualifiers.
        if (resources.getBoolean(R.bool.isTablet)) {
            return "var elements = document.getElementsByClassName(\"" + HtmlWrapper.iframeClassName + "\");" +
                    "Array.from(elements).forEach(element => {" +
                    "element.style.maxWidth = \"500px\";" + "element.style.minHeight = \"300px\";" + "element.width = \"100%\";" + "element.height = \"auto\";});";
        } else {
            return "var elements = document.getElementsByClassName(\"" + HtmlWrapper.iframeClassName + "\");" +
                    "Array.from(elements).forEach(element => {" +
                    "element.style.mnWidth = \"100px\";" + "element.style.minHeight = \"100px\";" + "element.width = \"100%\";" + "element.height = \"auto\";});";
        }
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        // With a missing container or web view, only the superclass runs; visibility stays
        // unchanged and the listener is not told.
        if (container != null && webView != null) {
            webView.setVisibility(WebView.VISIBLE);
            container.setVisibility(FrameLayout.GONE);
            // Removes the fullscreen view that onShowCustomView added, so the next show starts
            // from an empty container.
            container.removeAllViews();
            container.bringToFront();
            fullscreen = false;
            listener.onFullscreenChanged(false);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Runs on every progress report that equals 100, so the script can be applied more than
        // once per page.
        if (progress == 100) {
            final String script = buildScript(view.getContext().getResources());
            // evaluateJavascript exists from API 19. Older versions run the same wrapped script by
            // loading it as a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("javascript:(function(){" + script + "})()", null);
            } else {
                view.loadUrl("javascript:(function(){" + script + "})()");
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        if (container != null && webView != null) {
            webView.setVisibility(WebView.GONE);

            fullscreen = true;
            listener.onFullscreenChanged(true);

            container.setVisibility(FrameLayout.VISIBLE);
            // The container is shown before the view is added, and bringToFront puts it above its
            // siblings.
            container.addView(view);
            container.bringToFront();
        }
    }

    public interface FullscreenListener {
        /**
         * A method reference to a static method that ignores its argument gives a stateless
         * default shared by every client.
         */
        FullscreenListener NONE = NoOpCallbacks::ignore;

        void onFullscreenChanged(boolean fullscreen);
    }
}
