package com.pspdfkit.ui.dialog;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.pspdfkit.Strings;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.DocumentNameUtils;
import com.pspdfkit.internal.Preconditions;

/**
 * create returns the Parcelable subclass, so every built configuration can be put into a Bundle
 * and restored by the dialog bases.
 */
@AutoValue
public abstract class SharingDialogConfiguration implements Parcelable {

    public abstract String getDialogTitle();

    public abstract String getPositiveButtonText();

    public abstract int getCurrentPage();

    public abstract int getDocumentPages();

    public abstract String getInitialDocumentName();

    public abstract boolean isInitialPagesSpinnerAllPages();

    public abstract boolean isSavingFlow();

    /**
     * The pages parameter becomes documentPages. All arguments are positional and must follow the
     * constructor's order.
     */
    private static SharingDialogConfiguration create(
        String dialogTitle,
        String positiveButtonText,
        int currentPage,
        int pages,
        String initialDocumentName,
        boolean initialPagesSpinnerAllPages,
        boolean savingFlow) {
        return new ParcelableSharingDialogConfiguration(
            dialogTitle,
            positiveButtonText,
            currentPage,
            pages,
            initialDocumentName,
            initialPagesSpinnerAllPages,
            savingFlow);
    }

    /**
     * Each build call creates a new configuration, so one builder can produce several. The setters
     * do not range-check page values.
     */
    public static class Builder {

        /** The title of the dialog. */
        private String dialogTitle;

        /** The text of the button to proceed with sharing. */
        private String positiveButtonText;

        /** The index of the currently shown page. */
        private int currentPage;

        /** The total number of document pages. */
        private int documentPages;

        /** The initial value going to be used for the file name editable text view. */
        private String initialDocumentName;

        /** Whether the pages spinner initially selects all pages. */
        private boolean initialPagesSpinnerAllPages;

        /** Flag to control whether a saving flow (instead of the default sharing flow) should be used. */
        private boolean savingFlow;

        /**
         * The saving flow uses the save label. Otherwise VIEW selects the view label, and any
         * other action selects the share label.
         */
        private String defaultPositiveButtonText(@NonNull Context context, ShareAction shareAction) {
            if (savingFlow) {
                return ContextUtils.getString(context, Strings.saveLabel, null);
            }
            return ContextUtils.getString(context, shareAction == ShareAction.VIEW ? Strings.viewLabel : Strings.shareLabel, null);
        }

        /**
         * Makes the same choice as the button text, except the saving flow uses a dedicated title
         * string and the other titles get a trailing ellipsis.
         */
        private String defaultDialogTitle(@NonNull Context context, ShareAction shareAction) {
            if (savingFlow) {
                return ContextUtils.getString(context, Strings.saveTitle,null);
            }
            return ContextUtils.getString(context, shareAction == ShareAction.VIEW ? Strings.viewLabel : Strings.shareLabel, null).concat("\u2026");
        }

        /**
         * Creates a builder for a sharing dialog configuration.
         *
         * @param context The context to use for creating the configuration object.
         */
        public Builder(@NonNull Context context) {
            Preconditions.checkNotNull(context, "context");
            // Defaults are the share label for title and button, page 0 of 0 pages, an empty name,
            // all pages preselected, and the sharing flow.
            this.dialogTitle = ContextUtils.loadString(context, Strings.shareLabel);
            this.positiveButtonText = ContextUtils.loadString(context, Strings.shareLabel);
            this.currentPage = 0;
            this.documentPages = 0;
            this.initialDocumentName = "";
            this.initialPagesSpinnerAllPages = true;
            this.savingFlow = false;
        }

        /**
         * Creates a builder for a sharing dialog configuration.
         *
         * @param context The context to use for creating the configuration object.
         * @param document The document underneath the dialog.
         * @param currentPage The 0-indexed page the document view is currently showing.
         */
        public Builder(@NonNull Context context, @NonNull PdfDocument document, int currentPage) {
            Preconditions.checkNotNull(context, "context");
            this.dialogTitle = ContextUtils.loadString(context, Strings.shareLabel);
            this.positiveButtonText = ContextUtils.loadString(context, Strings.shareLabel);
            this.currentPage = currentPage;
            // Page count and name come from the document, while title and button keep the plain
            // share label.
            this.documentPages = document.getPageCount();
            this.initialDocumentName = DocumentNameUtils.getDocumentName(context, document);
            this.initialPagesSpinnerAllPages = true;
            this.savingFlow = false;
        }

        /**
         * Creates a builder for a sharing dialog configuration.
         *
         * @param context The context to use for creating the configuration object.
         * @param shareAction The share action to be performed by the sharing dialog.
         * @param document The document underneath the dialog.
         * @param currentPage The 0-indexed page the document view is currently showing.
         */
        public Builder(@NonNull Context context, ShareAction shareAction, @NonNull PdfDocument document, int currentPage) {
            Preconditions.checkNotNull(context, "context");
            // shareAction is required because it selects the default title and button labels.
            Preconditions.checkNotNull(shareAction, "shareAction");
            this.dialogTitle = defaultDialogTitle(context, shareAction);
            this.positiveButtonText = defaultPositiveButtonText(context, shareAction);
            this.currentPage = currentPage;
            this.documentPages = document.getPageCount();
            this.initialDocumentName = DocumentNameUtils.getDocumentName(context, document);
            this.initialPagesSpinnerAllPages = true;
            this.savingFlow = false;
        }

        /**
         * Sets the index of the currently shown page.
         *
         * @param currentPage The 0-indexed page the document view is currently showing.
         */
        @NonNull
        public Builder setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        /**
         * Set the title of the dialog.
         *
         * @param dialogTitle The dialog title to show in the title view.
         */
        @NonNull
        public Builder setDialogTitle(@NonNull String dialogTitle) {
            // Null is rejected here, before build, because the configuration constructor would
            // also throw on a null string.
            Preconditions.requireArgumentNotNull(dialogTitle, "dialogTitle", null);
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * Set the total number of pages in the document.
         *
         * @param documentPages The document page count.
         */
        @NonNull
        public Builder setDocumentPages(int documentPages) {
            this.documentPages = documentPages;
            return this;
        }

        /**
         * Set the initial value of the filename string of the document.
         *
         * @param initialDocumentName The document name.
         */
        @NonNull
        public Builder setInitialDocumentName(@NonNull String initialDocumentName) {
            Preconditions.requireArgumentNotNull(initialDocumentName, "initialDocumentName", null);
            this.initialDocumentName = initialDocumentName;
            return this;
        }

        /**
         * Set the text of the button to proceed with sharing.
         *
         * @param positiveButtonText The text of the button to proceed with sharing.
         */
        @NonNull
        public Builder setPositiveButtonText(@NonNull String positiveButtonText) {
            Preconditions.requireArgumentNotNull(positiveButtonText, "positiveButtonText", null);
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        /**
         * Set whether the pages spinner initially selects all pages.
         *
         * @param initialPagesSpinnerAllPages Controls the spinner's initial value.
         */
        @NonNull
        public Builder setInitialPagesSpinnerAllPages(boolean initialPagesSpinnerAllPages) {
            this.initialPagesSpinnerAllPages = initialPagesSpinnerAllPages;
            return this;
        }

        /**
         * Make the sharing dialog behave as a saving flow instead of a sharing flow.
         *
         * @param savingFlow Sets whether the dialog behaves as a saving flow.
         * @param context A {@link Context} to fetch strings from.
         */
        @NonNull
        public Builder setSavingFlow(boolean savingFlow, @NonNull Context context) {
            // Title and button text are overwritten with the save strings whatever the flag's
            // value. setDialogTitle and setPositiveButtonText must therefore come after this call
            // to take effect.
            Preconditions.requireArgumentNotNull(context, "context", null);
            this.savingFlow = savingFlow;
            this.dialogTitle = ContextUtils.getString(context, Strings.saveTitle, null);
            this.positiveButtonText = ContextUtils.getString(context, Strings.saveLabel, null);
            return this;
        }

        /**
         * Builds the SharingDialogConfiguration.
         *
         * @return the resulting SharingDialogConfiguration.
         */
        @NonNull
        public SharingDialogConfiguration build() {
            // Arguments are positional and must follow create's parameter order.
            return SharingDialogConfiguration.create(dialogTitle, positiveButtonText, currentPage,
                    documentPages, initialDocumentName, initialPagesSpinnerAllPages, savingFlow);
        }
    }
}
