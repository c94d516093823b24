// Stand-in for the PSPDFKit SDK (commercial, not served): a signer that needs a password.
package com.pspdfkit.signatures.signers;

public abstract class PasswordProtectedSigner extends Signer {
    /** Marker for the object that receives password requests. */
    public interface PasswordCallback {
    }

    private PasswordCallback passwordCallback;
    private String password;

    public void setPasswordCallback(PasswordCallback passwordCallback) {
        this.passwordCallback = passwordCallback;
    }

    public void providePassword(String password) {
        this.password = password;
    }

    protected String getPassword() {
        return password;
    }
}
