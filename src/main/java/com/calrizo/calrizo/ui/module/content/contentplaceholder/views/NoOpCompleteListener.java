/*
 * Static do-nothing callback usable as a CompleteListener method reference.
 */
package com.calrizo.calrizo.ui.module.content.contentplaceholder.views;

public final class NoOpCompleteListener {
    public static void onCompleteChanged(boolean checked) {
    }
}
