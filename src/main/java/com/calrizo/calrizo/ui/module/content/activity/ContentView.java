/*
 * View contract that adds showing and hiding of loading to a module view.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.ui.module.files.base.ModuleView;

public interface ContentView extends ModuleView {

    void showLoading();

    void hideLoading();
}
