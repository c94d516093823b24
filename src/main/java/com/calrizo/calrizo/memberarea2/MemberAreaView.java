/*
 * Calls the presenter makes on the screen: load an address and toggle loading.
 */
package com.calrizo.calrizo.memberarea2;

import com.calrizo.calrizo.base.ModuleView;

public interface MemberAreaView extends ModuleView {
    void loadUrl(String url);
    void hideLoading();
    void showLoading();
}
