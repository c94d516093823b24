// Stand-in for the PSPDFKit SDK (commercial, not served): one page change made by the editor.
package com.pspdfkit.document.editor;

public class EditingChange {
    private final int pageIndex;

    public EditingChange(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
