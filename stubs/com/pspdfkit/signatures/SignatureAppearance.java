// Stand-in for the PSPDFKit SDK (commercial, not served): SignatureAppearance passed to a digital signature
// (an empty parcelable value; the stand-in does not sign).
package com.pspdfkit.signatures;

import android.os.Parcel;
import android.os.Parcelable;

public class SignatureAppearance implements Parcelable {
    public static final Creator<SignatureAppearance> CREATOR = new Creator<SignatureAppearance>() {
        @Override
        public SignatureAppearance createFromParcel(Parcel in) {
            return new SignatureAppearance();
        }

        @Override
        public SignatureAppearance[] newArray(int size) {
            return new SignatureAppearance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
