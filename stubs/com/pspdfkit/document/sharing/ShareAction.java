// Stand-in for the PSPDFKit SDK (commercial, not served): how a document is handed to other apps.
package com.pspdfkit.document.sharing;

public enum ShareAction {
    SEND,
    VIEW
}
