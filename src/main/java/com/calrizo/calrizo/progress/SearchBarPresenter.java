/*
 * Routes ModuleCallbacks to a ProgressDialogController it builds from the given Context: loading
 * and errors show the dialog, refreshData dismisses it, and progress events, messages and cancel
 * handling are passed on to it. Whether the dialog's timeout is on depends on the call:
 * showLoading turns it off, while a non-empty error message or a resource id other than -1 turns
 * it on.
 */
package com.calrizo.calrizo.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calrizo.calrizo.base.ModuleCallbacks;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;

public class SearchBarPresenter implements ModuleCallbacks {
    private final ProgressDialogController view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SearchBarPresenter(Context context) {
        view = new ProgressDialogController(context);
    }

    @Override
    public void refreshData() {
        view.dismiss();
    }

    @Override
    public void showErrorRes(int item) {
        // An id of -1 leaves the timeout setting as it was; any other id enables it before the
        // label and dialog are shown.
        if (item != -1) {
            view.setTimeoutEnabled(true);
        }
        view.setLabelRes(item);
        view.showRes(item);
    }

    @Override
    public void showTab(int tab) {
        view.setMessageRes(tab);
    }

    @Override
    public void showLoading() {
        // Must come before showError(""): showError only ever turns the timeout on, so the empty
        // message keeps it off and the dialog shows with an empty label.
        view.setTimeoutEnabled(false);
        showError("");
    }

    @Override
    public void showToast(String message) {
        view.setMessage(message);
    }

    @Override
    public void onModuleResult(ProgressDialogController.CancelCallback cancelListener, Intent confirmIntent) {
        view.setCancelListener(cancelListener);
        view.setCancelIntent(confirmIntent);
    }

    @Override
    public void showError(String message) {
        // A null or empty message leaves the timeout setting unchanged.
        if (!TextUtils.isEmpty(message)) {
            view.setTimeoutEnabled(true);
        }
        view.setLabel(message);
        view.show(message);
    }

    @Override
    public void showModule(FileEvent event) {
        view.updateProgress(event);
    }

    @Override
    public void showModuleDetails(SyncProgress progress) {
        view.updateProgressDetail(progress);
    }
}
