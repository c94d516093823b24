/*
 * View side of the chat presenter; loadUrl receives the built chat URL.
 */
package com.calrizo.calrizo.ui.chat.webview;

import com.calrizo.calrizo.base.ModuleView;

public interface ChatWebView extends ModuleView {
  void loadUrl(String url);
}
