package com.pspdfkit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.Strings;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.processor.ProcessorTask;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.DocumentSharingView;
import com.pspdfkit.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog fragment for choosing printing options and confirming the printing of a PDF document.
 */
public final class DocumentPrintDialog extends PrintDialogBase {

    /**
     * Interface for getting dismiss and confirm callbacks from the print dialog.
     */
    public interface PrintDialogListener {

        /**
         * Called when the dialog got dismissed.
         * <p>
         * Note that in the case in which the dialog was cancelled and then re-shown,
         * calling {@link DocumentPrintDialog#setDismissListener(FragmentManager, PrintDialogListener)} is necessary
         * to call onDismiss for the old dismiss listener.
         */
        void onDismiss();

        /**
         * Called when the user confirmed presses the accept button.
         * @param printOptions The print options selected by the user.
         */
        void onAccept(@NonNull PrintOptions printOptions);
    }

    /** The sharing view placed inside the print dialog. */
    private DocumentSharingView sharingView;

    /**
     * The listener gets onAccept before dismiss runs, so it sees the options before its onDismiss.
     * The options are read from the sharingView field set in onCreateDialog. The dialog closes
     * even when no listener is set.
     */
    private void onSharingConfirmed(DocumentSharingView confirmedSharingView) {
        if (dismissListener != null) {
            dismissListener.onAccept(new PrintOptions(sharingView.getSharingOptions()));
        }
        dismiss();
    }

    /**
     * Obtains a dialog fragment to be used.
     * If there is one available as a fragment it will be reused.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @return a dialog to be used.
     */
    private static PrintDialogBase obtainDialog(@NonNull FragmentManager manager) {
        // Meant for use after isShowing. When no dialog is registered under the tag, this returns
        // a new instance that is not attached.
        return findOrCreateDialog(manager, null);
    }

    /**
     * Finds or creates a dialog fragment.
     * If there is one available as a fragment it will be reused or a provided dialog will be used.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @param dialog A base implementation of the print dialog to use. If null, a default will be used.
     */
    private static PrintDialogBase findOrCreateDialog(
        @NonNull FragmentManager manager,
        @Nullable PrintDialogBase dialog) {
        // Try to obtain the dialog from the fragment manager.
        PrintDialogBase printDialog =
            (PrintDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        // If such a dialog does not exist (not shown), then create a new dialog.
        if (printDialog == null) {
            // A dialog already registered under the tag takes precedence, and the supplied one is
            // ignored. Only a new instance gets an empty arguments bundle.
            printDialog = (dialog != null) ? dialog : new DocumentPrintDialog();
            printDialog.setArguments(new Bundle());
        }

        return printDialog;
    }

    /**
     * Hides the {@link DocumentPrintDialog}, if shown.
     *
     * @param manager A fragment manager used to find or create a dialog.
     */
    public static void dismissDialog(@NonNull FragmentManager manager) {
        // Checking isShowing first makes obtainDialog return the attached fragment instead of
        // creating a fresh one.
        if (isShowing(manager)) {
            obtainDialog(manager).dismiss();
        }
    }

    /**
     * Determines if a document print dialog is currently being shown.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @return {@code true} if {@link DocumentPrintDialog} is shown.
     */
    public static boolean isShowing(@NonNull FragmentManager manager) {
        PrintDialogBase dialog = (PrintDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        // A fragment found by tag but not added does not count as showing.
        return dialog != null && dialog.isAdded();
    }

    /**
     * Sets the callbacks for the {@link DocumentPrintDialog}.
     * The {@link PrintDialogListener#onAccept(PrintOptions)} method is called when the user confirms the dialog.
     * The {@link PrintDialogListener#onDismiss()} method is called after the dialog is dismissed.
     *
     * @param manager A fragment manager used to find or create a dialog.
     * @param listener A printDialogListener to handle the {@link PrintDialogListener#onAccept(PrintOptions)} events.
     */
    public static void setDismissListener(@NonNull FragmentManager manager,
                                          @Nullable PrintDialogListener listener) {
        PrintDialogBase dialog =
            (PrintDialogBase) manager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        // Does nothing when no dialog is registered under the tag. The listener is not kept for a
        // dialog shown later.
        if (dialog != null) {
            dialog.dismissListener = listener;
        }
    }

    /**
     * @param dialog A base implementation of the print dialog to use. If null, a default will be used.
     * @param context A context to work in.
     * @param manager A fragment manager used to find or create a dialog.
     * @param currentPage The currently displayed page.
     * @param documentPages The number of pages this document has.
     * @param documentName The name of the document.
     * @param listener A printDialogListener to handle the {@link PrintDialogListener#onAccept(PrintOptions)} events.
     */
    public static void showDialog(
        @Nullable PrintDialogBase dialog,
        @NonNull Context context,
        @NonNull FragmentManager manager,
        int currentPage,
        int documentPages,
        @NonNull String documentName,
        @NonNull PrintDialogListener listener) {

        // documentName must be non-null because the configuration rejects null strings.
        // currentPage and documentPages pass through unchecked.
        Preconditions.requireArgumentNotNull(context, "context", null);
        Preconditions.requireArgumentNotNull(manager, "manager", null);
        Preconditions.requireArgumentNotNull(documentName, "documentName", null);
        Preconditions.requireArgumentNotNull(listener, "listener", null);

        // Create a configuration object.
        // We use a configuration builder because this creates a configuration with default values.
        SharingDialogConfiguration.Builder configurationBuilder =
            new SharingDialogConfiguration.Builder(context)
                .setDialogTitle(ContextUtils.getString(context, Strings.printLabel, null).concat("\u2026"))
                .setPositiveButtonText(ContextUtils.getString(context, Strings.printLabel, null))
                .setCurrentPage(currentPage)
                .setDocumentPages(documentPages)
                .setInitialDocumentName(documentName);

        // Obtain a dialog fragment.
        PrintDialogBase printDialog = DocumentPrintDialog.findOrCreateDialog(manager, dialog);
        // Set the dismiss listener.
        printDialog.dismissListener = listener;
        // We build the expected configuration object from the builder and set it in the fragment.
        printDialog.configuration = configurationBuilder.build();

        // Display the dialog fragment.
        if (!printDialog.isAdded()) {
            // Show is skipped for a dialog that is already added. Such a dialog only gets its
            // listener and configuration fields replaced, and this call does not rebuild its view.
            printDialog.show(manager, "com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The print dialog offers two processing modes, PRINT and DELETE.
        List<DocumentSharingView.ActionEntry> sharingActions = new ArrayList<>();
        sharingActions.add(new DocumentSharingView.ActionEntry(ProcessorTask.ProcessingMode.PRINT, Strings.printModeLabel, 0));
        sharingActions.add(new DocumentSharingView.ActionEntry(ProcessorTask.ProcessingMode.DELETE, Strings.deleteModeLabel, 0));

        // The configuration must already be set, either by showDialog or by restoring the saved
        // state, since the view is built from it.
        sharingView = new DocumentSharingView(getContext(), configuration, sharingActions);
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
