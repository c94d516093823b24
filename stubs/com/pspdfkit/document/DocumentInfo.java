// Stand-in for the PSPDFKit SDK (commercial, not served): metadata of a document.
package com.pspdfkit.document;

public class DocumentInfo {
    private final String title;

    public DocumentInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
