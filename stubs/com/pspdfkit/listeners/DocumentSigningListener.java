// Stand-in for the PSPDFKit SDK (commercial, not served): result of the signing dialog.
package com.pspdfkit.listeners;

import android.net.Uri;

public interface DocumentSigningListener {
    void onDocumentSigned(Uri signedDocumentUri);

    void onDocumentSigningError(Throwable error);

    void onSigningCancelled();
}
