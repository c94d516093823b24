// Stand-in for the PSPDFKit SDK (commercial, not served): BiometricSignatureData passed to a digital signature
// (an empty parcelable value; the stand-in does not sign).
package com.pspdfkit.signatures;

import android.os.Parcel;
import android.os.Parcelable;

public class BiometricSignatureData implements Parcelable {
    public static final Creator<BiometricSignatureData> CREATOR = new Creator<BiometricSignatureData>() {
        @Override
        public BiometricSignatureData createFromParcel(Parcel in) {
            return new BiometricSignatureData();
        }

        @Override
        public BiometricSignatureData[] newArray(int size) {
            return new BiometricSignatureData[size];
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
