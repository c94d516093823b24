package com.pspdfkit.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.document.sharing.ShareOptions;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.DocumentSharingView;
import com.pspdfkit.internal.Preconditions;

/**
 * A dialog fragment for choosing sharing options and confirming the sharing of a PDF document.
 */
public class DocumentSharingDialog extends SharingDialogBase {

    /**
     * Interface for getting dismiss and confirm callbacks from the share document dialog.
     */
    public interface SharingDialogListener {

        /**
         * Called when the dialog got dismissed.
         * <p>
         * Note that in the case in which the dialog was cancelled and then re-shown,
         * calling {@link DocumentSharingDialog#setListener(FragmentManager, SharingDialogListener)} is necessary
         * to call onDismiss for the old dismiss listener.
         */
        void onDismiss();

        /**
         * Called when the user confirmed presses the accept button.
         * @param shareOptions The sharing options selected by the user.
         */
        void onAccept(@NonNull ShareOptions shareOptions);
    }

    /** The sharing view placed inside the sharing dialog. */
    private DocumentSharingView sharingView;

    /**
     * dismiss only runs when a listener is set, so without one, confirming leaves the dialog open.
     * onAccept is called before dismiss, so it precedes onDismiss.
     */
    private void onSharingConfirmed(DocumentSharingView confirmedSharingView) {
        if (listener != null) {
            listener.onAccept(sharingView.getSharingOptions());
            dismiss();
        }
    }

    /**
     * Obtains a dialog fragment to be used.
     * If there is one available as a fragment it will be reused.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @return a dialog to be used.
     */
    private static SharingDialogBase obtainDialog(@NonNull FragmentManager manager) {
        // Meant for use after isShowing. When no dialog is registered under the tag, this returns
        // a new instance that is not attached.
        return findOrCreateDialog(manager, null);
    }

    /**
     * Finds or creates a dialog fragment.
     * If there is one available as a fragment it will be reused or a provided dialog will be used.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @param dialog A base implementation of the sharing dialog to use. If null, a default will be used.
     */
    private static SharingDialogBase findOrCreateDialog(
        @NonNull FragmentManager manager,
        @Nullable SharingDialogBase dialog) {
        // Try to obtain the dialog from the fragment manager.
        SharingDialogBase sharingDialog =
            (SharingDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        // If such a dialog does not exist (not shown), then create a new dialog.
        if (sharingDialog == null) {
            // A dialog already registered under the tag takes precedence over the supplied one.
            // Only a new instance gets an empty arguments bundle.
            sharingDialog = (dialog != null) ? dialog : new DocumentSharingDialog();
            sharingDialog.setArguments(new Bundle());
        }

        return sharingDialog;
    }

    /**
     * Hides the {@link DocumentSharingDialog}, if shown.
     *
     * @param manager A fragment manager used to find or create a dialog.
     */
    public static void dismissDialog(@NonNull FragmentManager manager) {
        // Checking isShowing first makes obtainDialog return the attached fragment and not a fresh
        // one.
        if (isShowing(manager)) {
            obtainDialog(manager).dismiss();
        }
    }

    /**
     * Determines if a document sharing dialog is currently being shown.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @return {@code true} if {@link DocumentSharingDialog} is shown.
     */
    public static boolean isShowing(@NonNull FragmentManager manager) {
        SharingDialogBase dialog = (SharingDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        // Requires both a fragment registered under the tag and isAdded.
        return dialog != null && dialog.isAdded();
    }

    /**
     * Sets the callbacks for the {@link DocumentSharingDialog}.
     * The {@link SharingDialogListener#onAccept(ShareOptions)} method is called when the user confirms the dialog.
     * The {@link SharingDialogListener#onDismiss()} method is called after the dialog is dismissed.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @param listener A sharingDialogListener to handle the {@link SharingDialogListener#onAccept(ShareOptions)} events.
     */
    public static void setListener(@NonNull FragmentManager manager,
                                                  @Nullable SharingDialogListener listener) {
        SharingDialogBase dialog =
            (SharingDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        // Does nothing when no dialog is registered under the tag. The listener is not stored for
        // dialogs shown later.
        if (dialog != null) {
            dialog.listener = listener;
        }
    }

    /**
     * A version of {@link #showDialog(FragmentManager, SharingDialogConfiguration, SharingDialogListener)}
     * that takes a custom dialog, e.g. one obtained from a {@link SharingDialogProvider}.
     */
    public static void showDialogInternal(@Nullable SharingDialogBase dialog,
                                   @NonNull FragmentManager manager,
                                   @NonNull SharingDialogConfiguration configuration,
                                   @NonNull DocumentSharingDialog.SharingDialogListener listener) {
        // The listener and configuration are assigned even to a dialog that is already shown.
        Preconditions.requireArgumentNotNull(manager, "manager", null);
        Preconditions.requireArgumentNotNull(configuration, "configuration", null);

        // Obtain a dialog fragment.
        SharingDialogBase shareDialog = findOrCreateDialog(manager, dialog);
        // Set the dismiss listener.
        shareDialog.listener = listener;
        // Set the configuration in the fragment.
        shareDialog.configuration = configuration;

        // Display the dialog fragment.
        if (!shareDialog.isAdded()) {
            // Only a dialog not yet added is shown. One already added keeps its current view and
            // only has its fields replaced.
            shareDialog.show(manager, "com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        }
    }

    /**
     * A shorthand version of {@link #showDialogInternal(SharingDialogBase, FragmentManager, SharingDialogConfiguration, SharingDialogListener)}
     * that only takes a {@link FragmentManager} and an {@link SharingDialogConfiguration configuration} object.
     * <p>
     * Note: this uses the default {@link DocumentSharingDialog}
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @param configuration An object with all the properties of the sharing dialog.
     * @param listener A sharingDialogListener to handle the {@link SharingDialogListener#onAccept(ShareOptions)} events.
     */
    public static void showDialog(@NonNull FragmentManager manager,
                                  @NonNull SharingDialogConfiguration configuration,
                                  @NonNull DocumentSharingDialog.SharingDialogListener listener) {
        // Passing null means the dialog registered under the tag is used if present, otherwise a
        // new DocumentSharingDialog.
        showDialogInternal(null, manager, configuration, listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null action list is passed here, whereas the print dialog supplies PRINT and DELETE
        // entries. The configuration must be set before this runs.
        sharingView = new DocumentSharingView(getContext(), configuration, null);
        sharingView.setOnConfirmDocumentSharingListener(this::onSharingConfirmed);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        return builder.setView(sharingView)
            .create();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() instanceof AlertDialog) {
            // Runs after super.onStart, by which point DialogFragment has shown the dialog. The
            // instanceof check also covers a null dialog.
            ContextUtils.adjustDialogSize((AlertDialog) getDialog(), 0, 0.f);
        }
    }

}
