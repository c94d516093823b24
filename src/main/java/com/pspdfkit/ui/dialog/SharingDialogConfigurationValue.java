/*
 * Immutable value implementing SharingDialogConfiguration with seven final fields. The constructor
 * rejects null strings, and equals and hashCode are both derived from the same seven fields. Two
 * equal configurations therefore always hash alike, so they can serve as map keys. The page
 * numbers are stored with no range checks, so zero and negative values pass through unchanged.
 */
package com.pspdfkit.ui.dialog;

/* Package private AutoValue implementation class. */
abstract class SharingDialogConfigurationValue extends SharingDialogConfiguration {

    private final String dialogTitle;
    private final String positiveButtonText;
    private final int currentPage;
    private final int documentPages;
    private final String initialDocumentName;
    private final boolean initialPagesSpinnerAllPages;
    private final boolean savingFlow;

    SharingDialogConfigurationValue(
        String dialogTitle,
        String positiveButtonText,
        int currentPage,
        int documentPages,
        String initialDocumentName,
        boolean initialPagesSpinnerAllPages,
        boolean savingFlow) {
        // Null strings fail at construction time, which lets equals and hashCode call methods on
        // these fields without null checks.
        if (dialogTitle == null) {
            throw new NullPointerException("Null dialogTitle");
        }
        this.dialogTitle = dialogTitle;
        if (positiveButtonText == null) {
            throw new NullPointerException("Null positiveButtonText");
        }
        this.positiveButtonText = positiveButtonText;
        // No range checks apply, so a current page beyond the page count is accepted as given.
        this.currentPage = currentPage;
        this.documentPages = documentPages;
        if (initialDocumentName == null) {
            throw new NullPointerException("Null initialDocumentName");
        }
        this.initialDocumentName = initialDocumentName;
        this.initialPagesSpinnerAllPages = initialPagesSpinnerAllPages;
        this.savingFlow = savingFlow;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through getters against any SharingDialogConfiguration, so a different subclass
        // with the same seven values counts as equal.
        if (o instanceof SharingDialogConfiguration) {
            SharingDialogConfiguration that = (SharingDialogConfiguration) o;
            return (this.dialogTitle.equals(that.getDialogTitle()))
                && (this.positiveButtonText.equals(that.getPositiveButtonText()))
                && (this.currentPage == that.getCurrentPage())
                && (this.documentPages == that.getDocumentPages())
                && (this.initialDocumentName.equals(that.getInitialDocumentName()))
                && (this.initialPagesSpinnerAllPages == that.isInitialPagesSpinnerAllPages())
                && (this.savingFlow == that.isSavingFlow());
        }
        return false;
    }

    @Override
    public String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    public int getDocumentPages() {
        return documentPages;
    }

    @Override
    public String getInitialDocumentName() {
        return initialDocumentName;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash. Int fields are XORed in directly, and int overflow simply wraps. For example,
        // after the first two steps h$ is 1000003 XOR the title's hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= dialogTitle.hashCode();
        h$ *= 1000003;
        h$ ^= positiveButtonText.hashCode();
        h$ *= 1000003;
        h$ ^= currentPage;
        h$ *= 1000003;
        h$ ^= documentPages;
        h$ *= 1000003;
        h$ ^= initialDocumentName.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // changes the hash.
        h$ ^= initialPagesSpinnerAllPages ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= savingFlow ? 1231 : 1237;
        return h$;
    }

    @Override
    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    @Override
    public boolean isInitialPagesSpinnerAllPages() {
        return initialPagesSpinnerAllPages;
    }

    @Override
    public boolean isSavingFlow() {
        return savingFlow;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, and string values appear without quotes.
        return "DocumentSharingDialogConfiguration{"
            + "dialogTitle=" + dialogTitle + ", "
            + "positiveButtonText=" + positiveButtonText + ", "
            + "currentPage=" + currentPage + ", "
            + "documentPages=" + documentPages + ", "
            + "initialDocumentName=" + initialDocumentName + ", "
            + "initialPagesSpinnerAllPages=" + initialPagesSpinnerAllPages + ", "
            + "savingFlow=" + savingFlow
            + "}";
    }
}
