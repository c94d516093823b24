// Stand-in for the PSPDFKit SDK (commercial, not served): argument checks, signer lookup and
// disposal helpers.
package com.pspdfkit.internal;

import com.pspdfkit.signatures.SignatureManager;
import com.pspdfkit.signatures.signers.Signer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public final class InternalUtils {
    private InternalUtils() {
    }

    public static void requireArgumentNotNull(Object value, String name) {
        Preconditions.requireArgumentNotNull(value, name, null);
    }

    public static void requireArgumentNotNull(Object value, String name, String message) {
        Preconditions.requireArgumentNotNull(value, name, message);
    }

    /** Identifier under which the signer was registered with SignatureManager, or null. */
    public static String getSignerIdentifier(Signer signer) {
        for (Map.Entry<String, Signer> entry : SignatureManager.getSigners().entrySet()) {
            if (entry.getValue() == signer) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
