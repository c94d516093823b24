// Stand-in for the PSPDFKit SDK (commercial, not served): registry of the signers the app adds.
package com.pspdfkit.signatures;

import com.pspdfkit.signatures.signers.Signer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SignatureManager {
    private static final Map<String, Signer> SIGNERS = new LinkedHashMap<>();

    private SignatureManager() {
    }

    public static synchronized void addSigner(String identifier, Signer signer) {
        SIGNERS.put(identifier, signer);
    }

    public static synchronized Map<String, Signer> getSigners() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(SIGNERS));
    }
}
