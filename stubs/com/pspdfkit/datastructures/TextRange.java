// Stand-in for the PSPDFKit SDK (commercial, not served): a run of text on a page.
package com.pspdfkit.datastructures;

public class TextRange {
    private final int pageIndex;
    private final String text;

    public TextRange(int pageIndex, String text) {
        this.pageIndex = pageIndex;
        this.text = text;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getText() {
        return text;
    }
}
