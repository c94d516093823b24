/*
 * Injects the dependencies of a ChatWebViewFragment, which calls inject on itself in
 * initComponent.
 */
package com.calrizo.calrizo.ui.chat.webview;

public interface ChatWebViewComponent {
  void inject(ChatWebViewFragment chatWebViewFragment);
}
