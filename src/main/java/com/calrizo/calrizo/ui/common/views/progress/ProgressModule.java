/*
 * Module that ProgressDialogController builds from itself and its context and hands to the app
 * component.
 */
package com.calrizo.calrizo.ui.common.views.progress;

import android.content.Context;

@SuppressWarnings("all")
public class ProgressModule {

    ProgressModule(ProgressHost host, Context activity) {
    }

}
