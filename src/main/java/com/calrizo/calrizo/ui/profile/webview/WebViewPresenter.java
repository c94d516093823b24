/*
 * Presenter type for the web view screen; it adds nothing beyond Cancellable.
 */
package com.calrizo.calrizo.ui.profile.webview;

import com.calrizo.calrizo.base.Cancellable;

public interface WebViewPresenter extends Cancellable {
}
