// Stand-in for the PSPDFKit SDK (commercial, not served): options for saving a document.
package com.pspdfkit.document;

public class DocumentSaveOptions {
    private final String password;

    public DocumentSaveOptions(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
