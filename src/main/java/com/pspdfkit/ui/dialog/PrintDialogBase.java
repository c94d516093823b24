/*
 * Fragment base for print dialogs that keeps the configuration and accept/dismiss listener, which
 * DocumentPrintDialog assigns directly before showing it. The configuration is saved to the
 * instance-state bundle and restored in onCreate. The listener is not saved, so after the fragment
 * is recreated it stays null until setDismissListener is called again.
 */
package com.pspdfkit.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public class PrintDialogBase extends AppCompatDialogFragment {

    SharingDialogConfiguration configuration;

    DocumentPrintDialog.PrintDialogListener dismissListener;

    /**
     * Called only from onCreate with a non-null bundle, despite the annotation.
     */
    private void restoreConfiguration(@Nullable Bundle savedInstanceState) {
        SharingDialogConfiguration sharingDialogConfiguration = savedInstanceState.getParcelable("BUNDLE_DIALOG_CONFIGURATION");
        if (sharingDialogConfiguration == null) {
            // A bundle without the key gets a default configuration built from the context.
            configuration = new SharingDialogConfiguration.Builder(getContext()).build();
        } else {
            configuration = sharingDialogConfiguration;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreConfiguration(savedInstanceState);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // A null listener is allowed, so dismissing without one is a no-op here.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Base adds the views' state to the outState.
        super.onSaveInstanceState(outState);
        // Save the dialog configuration.
        outState.putParcelable("BUNDLE_DIALOG_CONFIGURATION", configuration);
    }
}
