// Stand-in for the PSPDFKit SDK (commercial, not served): a source of new pages.
package com.pspdfkit.newpage;

import com.pspdfkit.document.processor.NewPage;

public interface PageLoader {
    interface PageLoadCallback {
        void onNewPageReady(NewPage page);

        void onCancelled();
    }

    void loadPage(PageLoadCallback callback);
}
