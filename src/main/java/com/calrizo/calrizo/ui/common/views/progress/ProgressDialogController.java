/*
 * Runs a non-cancelable dialog that shows progress text for an operation. If the dialog is still
 * open two seconds after show, it swaps the simple spinner for a fuller view with a cancel button.
 * All of this runs on the main looper: show posts a delayed runnable, dismiss removes it, and
 * tapping cancel calls the current CancelCallback with the stored intent. The label is used as the
 * prefix for every progress update. When the dialog leaves the window, the callback falls back to
 * NO_OP, so callers must set it again before each show.
 */
package com.calrizo.calrizo.ui.common.views.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.binding.MainProgressBinding;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class ProgressDialogController implements ProgressHost {

    private final Context context;

    private final Drawable background;

    private Dialog dialog;

    /**
     * Prefix for the progress text. setLabel changes it without touching the visible message,
     * while setMessage changes both.
     */
    private String label = "";

    MainProgressBinding binding;

    private boolean timeoutEnabled;

    private CancelCallback cancelListener = CancelCallback.NO_OP;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Intent cancelIntent;

    /**
     * Runs two seconds after show unless dismiss removes it first. It always swaps the views, but
     * wires the cancel button only if the bottom background drawable was found.
     */
    private final Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            if (background != null) {
                binding.cancelOperation.setOnClickListener(v -> onCancelClick(v));
            }

            binding.simpleProgress.setVisibility(View.GONE);
            binding.complexProgress.setVisibility(View.VISIBLE);
        }

        // The listener is cleared first so that a second tap does nothing, which means onCancel
        // runs at most once per armed button.
        private void onCancelClick(View view) {
            binding.cancelOperation.setOnClickListener(null);
            binding.cancelOperation.setText(context.getString(R.string.canceling));
            cancelListener.onCancel(cancelIntent);
        }
    };

    public ProgressDialogController(Context context) {
        this.context = context;
        background = ContextCompat.getDrawable(
                context,
                R.drawable.background_progress_view_bottom_enabled
        );
        setupDialog();
    }

    private void setupDialog() {
        // Injection happens before the dialog exists. ProgressModule receives this controller as
        // its ProgressHost.
        CalriZoEduApp.getInstance().getAppComponent()
                .createCommonViewPresenter(new ProgressModule(this, context))
                .inject(this);
        dialog = new Dialog(context, ThemeHelper.getDialogTheme(context)) {
            @Override
            public void onDetachedFromWindow() {
                cancelListener = CancelCallback.NO_OP;
                super.onDetachedFromWindow();
            }
        };
        binding = MainProgressBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // Back presses and taps outside the dialog won't close it; only dismiss does.
        dialog.setCancelable(false);

        // The timeout is on by default, so the cancel view appears unless a caller turns it off
        // before calling show.
        setTimeoutEnabled(true);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            if (timeoutEnabled) {
                handler.removeCallbacks(timeoutRunnable);
            }
            dialog.dismiss();
        }
    }

    public void setTimeoutEnabled(boolean enabled) {
        timeoutEnabled = enabled;
    }

    public void setCancelListener(CancelCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelIntent(Intent cancelIntent) {
        this.cancelIntent = cancelIntent;
    }

    public void setLabelRes(int label) {
        this.label = context.getString(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessageRes(int message) {
        label = context.getString(message);
        binding.operationName.setText(context.getString(message));
    }

    public void setMessage(String message) {
        label = message;
        binding.operationName.setText(message);
    }

    public void showRes(int message) {
        show(context.getString(message));
    }

    public void show(String message) {
        // A call made while the dialog is already showing is ignored, message included. Use
        // setMessage to change the visible text.
        if (!dialog.isShowing()) {
            binding.complexProgress.setVisibility(View.GONE);
            binding.simpleProgress.setVisibility(View.VISIBLE);
            binding.operationName.setVisibility(View.VISIBLE);
            binding.operationName.setText(message);
            binding.cancelOperation.setText(context.getString(R.string.cancel));

            if (timeoutEnabled) {
                // Removing any queued runnable first ensures only one swap is ever pending.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 2000l);
            }

            dialog.show();
        }
    }

    public void updateProgress(FileEvent progress) {
        // For example, with label "Upload", progress 3 and total 10, the text reads "Upload 3/10".
        // Nothing happens while the dialog is hidden.
        if (dialog.isShowing()) {
            binding.operationName.setText(String.format(
                    Locale.getDefault(),
                    "%s %d/%d",
                    label,
                    progress.getProgress(),
                    progress.getTotal()
            ));
        }
    }

    public void updateProgressDetail(final SyncProgress progress) {
        if (dialog.isShowing()) {
            // With label "Sync" and name "photos", an unfinished step shows "Sync photos: 3/10"
            // and a finished one shows just "Sync photos".
            if (!progress.isFinished()) {
                binding.operationName.setText(String.format(
                        Locale.getDefault(),
                        "%s %s: %d/%d",
                        label,
                        progress.getName(),
                        progress.getProgress(),
                        progress.getTotal()
                ));
            } else {
                binding.operationName.setText(String.format(Locale.getDefault(), "%s %s", label, progress.getName()));
            }
        }
    }

    public interface CancelCallback {
        /**
         * The default callback. It is also restored whenever the dialog detaches, so a cancel
         * after that is ignored.
         */
        public static final CancelCallback NO_OP = CancelIntentHandler::handleCancel;

        public void onCancel(Intent intent);
    }
}
