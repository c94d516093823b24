/*
 * Maps ModuleCallbacks onto a single ProgressBar: showLoading, showError and showErrorRes all show
 * it as an indeterminate spinner, and refreshData shows it full for one second before hiding it.
 * Messages, titles and the other callbacks are ignored. The Handler posts the delayed hide on the
 * main thread's looper.
 */
package com.calrizo.calrizo.progress;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.calrizo.calrizo.base.ModuleCallbacks;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;

public class ProgressPresenter implements ModuleCallbacks {
    private final ProgressBar progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressPresenter(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private void hide() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String id) {

    }

    @Override
    public void onModuleResult(ProgressDialogController.CancelCallback cancelListener, Intent confirmIntent) {

    }

    @Override
    public void showErrorRes(int titleId) {
        // The title is not shown; an error only brings back the spinner.
        showLoading();
    }

    @Override
    public void refreshData() {
        if (progressBar != null) {
            // show the bar as full for a moment before hiding it
            progressBar.setIndeterminate(false);
            // With max 1 and progress 1 the bar is drawn fully filled instead of spinning.
            progressBar.setMax(1);
            progressBar.setProgress(1);
            // After 1000 ms the bar is set to GONE; only showLoading makes it VISIBLE again.
            handler.postDelayed(() -> {
                hide();
            }, 1000);
        }
    }

    @Override
    public void showLoading() {
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        showLoading();
    }

    @Override
    public void showModule(FileEvent event) {

    }

    @Override
    public void showTab(int tab) {

    }

    @Override
    public void showModuleDetails(SyncProgress progress) {

    }
}
