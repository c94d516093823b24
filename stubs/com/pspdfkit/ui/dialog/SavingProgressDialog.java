// Stand-in for the PSPDFKit SDK (commercial, not served): the small dialog the SDK's UI shows while
// a document is being saved, and that then either closes or shows why the save failed. The app's
// build hides the helper's own name, so the stand-in is named after what it does.
package com.pspdfkit.ui.dialog;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public final class SavingProgressDialog {
    private AlertDialog dialog;

    /** Shows the message in a dialog that the user cannot cancel. */
    public void show(Context context, @StringRes int message) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Replaces the progress with an error message that the user closes. */
    public void showError(Context context, @StringRes int message) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
