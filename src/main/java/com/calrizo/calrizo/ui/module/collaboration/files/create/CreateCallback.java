/*
 * Reports the outcome of a creation task: a success flag, or a timeout.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.create;

public interface CreateCallback {
    void onResult(boolean isSuccess);

    void onTimeout();
}
