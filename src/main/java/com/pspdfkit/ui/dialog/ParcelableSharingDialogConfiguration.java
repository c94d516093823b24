/*
 * Turns a sharing dialog configuration into a Parcel and back, so it can be saved in a Bundle and
 * later restored. writeToParcel writes seven values in a fixed order: title, button text, current
 * page, page count, document name, then the two flags as ints. CREATOR reads them back in that
 * same order, so the writer and the reader must always be changed together.
 */
package com.pspdfkit.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableSharingDialogConfiguration extends SharingDialogConfigurationValue {

    public static final Parcelable.Creator<ParcelableSharingDialogConfiguration> CREATOR = new Parcelable.Creator<ParcelableSharingDialogConfiguration>() {
        @Override
        public ParcelableSharingDialogConfiguration createFromParcel(Parcel parcel) {
            // Java evaluates the constructor arguments left to right, so these reads follow the
            // write order; any int other than 1 reads back as false.
            return new ParcelableSharingDialogConfiguration(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel. readInt(),
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readInt() == 1);
        }

        @Override
        public ParcelableSharingDialogConfiguration[] newArray(int size) {
            return new ParcelableSharingDialogConfiguration[size];
        }
    };

    ParcelableSharingDialogConfiguration(
        String dialogTitle,
        String positiveButtonText,
        int currentPage,
        int documentPages,
        String initialDocumentName,
        boolean initialPagesSpinnerAllPages,
        boolean savingFlow) {
        super(dialogTitle, positiveButtonText, currentPage, documentPages, initialDocumentName, initialPagesSpinnerAllPages, savingFlow);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getDialogTitle());
        parcel.writeString(getPositiveButtonText());
        parcel.writeInt(getCurrentPage());
        parcel. writeInt (getDocumentPages());
        parcel.writeString(getInitialDocumentName());
        // Parcel has no boolean write here, so each flag is stored as 1 for true and 0 for false.
        parcel.writeInt(isInitialPagesSpinnerAllPages() ? 1 : 0);
        parcel.writeInt(isSavingFlow() ? 1 : 0);
    }
}
