/*
 * Holds the configuration and listener that DocumentSharingDialog's static methods set on the
 * fragment before it is shown. The configuration is written to the saved-state bundle under a
 * fixed key and read back in onCreate. If the key is absent, a default configuration is built from
 * the context instead. The listener is not saved, so a recreated fragment has none until
 * setListener is called.
 */
package com.pspdfkit.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base class for creating custom document sharing dialogs. The default implementation is
 * {@link DocumentSharingDialog}.
 */
public abstract class SharingDialogBase extends AppCompatDialogFragment {

    /**
     * Read by subclasses when building their view, so it must be set before the dialog is created.
     */
    SharingDialogConfiguration configuration;

    DocumentSharingDialog.SharingDialogListener listener;

    /**
     * Reached only through onCreate with a non-null bundle.
     */
    private void restoreConfiguration(@Nullable Bundle savedInstanceState) {
        SharingDialogConfiguration sharingDialogConfiguration = savedInstanceState.getParcelable("BUNDLE_DIALOG_CONFIGURATION");
        if (sharingDialogConfiguration == null) {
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

        // Every dismissal reports here, including the one that follows a confirmed share.
        if (listener != null) {
            listener.onDismiss();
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
