// Stand-in for the PSPDFKit SDK (commercial, not served): data of a file embedded in a PDF.
package com.pspdfkit.document.files;

public interface FileData {
    String getFileName();

    byte[] getData();
}
