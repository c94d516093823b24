/*
 * Marker view contract for the web view screen; it adds no methods.
 */
package com.calrizo.calrizo.ui.profile.webview;

import com.calrizo.calrizo.base.ModuleView;

public interface WebViewCallback extends ModuleView {
}
