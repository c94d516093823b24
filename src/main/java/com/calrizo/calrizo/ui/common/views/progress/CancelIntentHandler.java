/*
 * Holds a static handler that ignores its intent. Its method reference serves as the default
 * cancel callback.
 */
package com.calrizo.calrizo.ui.common.views.progress;

import android.content.Intent;

@SuppressWarnings("squid:S1118")
public final class CancelIntentHandler {
    public static void handleCancel(Intent intent) {
        //Intentionally blank
    }
}
