// Stand-in for the PSPDFKit SDK (commercial, not served): something that signs a form field.
package com.pspdfkit.signatures.signers;

import io.reactivex.Completable;

public abstract class Signer {
    public abstract Completable signAsync(SigningParameters parameters);
}
