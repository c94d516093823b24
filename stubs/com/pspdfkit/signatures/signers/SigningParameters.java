// Stand-in for the PSPDFKit SDK (commercial, not served): what a signer signs and where it writes.
package com.pspdfkit.signatures.signers;

import com.pspdfkit.forms.SignatureFormField;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureMetadata;

import java.io.OutputStream;

public class SigningParameters {
    public final SignatureFormField formField;
    public final OutputStream destination;
    public final BiometricSignatureData biometricData;
    public final SignatureAppearance appearance;
    public final SignatureMetadata metadata;

    private SigningParameters(Builder builder) {
        this.formField = builder.formField;
        this.destination = builder.destination;
        this.biometricData = builder.biometricData;
        this.appearance = builder.appearance;
        this.metadata = builder.metadata;
    }

    public static class Builder {
        private final SignatureFormField formField;
        private final OutputStream destination;
        private BiometricSignatureData biometricData;
        private SignatureAppearance appearance;
        private SignatureMetadata metadata;

        public Builder(SignatureFormField formField, OutputStream destination) {
            this.formField = formField;
            this.destination = destination;
        }

        public Builder setBiometricData(BiometricSignatureData biometricData) {
            this.biometricData = biometricData;
            return this;
        }

        public Builder setAppearance(SignatureAppearance appearance) {
            this.appearance = appearance;
            return this;
        }

        public Builder setMetadata(SignatureMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public SigningParameters build() {
            return new SigningParameters(this);
        }
    }
}
