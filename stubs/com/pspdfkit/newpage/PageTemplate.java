// Stand-in for the PSPDFKit SDK (commercial, not served): a page template the new-page dialog offers.
package com.pspdfkit.newpage;

public class PageTemplate {
    private final String title;

    public PageTemplate(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
