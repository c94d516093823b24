/*
 * Callbacks the presenter uses to redraw the list, reach a Context and toggle the loading
 * indicator.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import android.content.Context;

import com.calrizo.calrizo.base.ModuleView;

public interface ChooseModuleView extends ModuleView {

    void refreshItems();

    Context provideContext();

    void showLoading();

    void hideLoading();
}
