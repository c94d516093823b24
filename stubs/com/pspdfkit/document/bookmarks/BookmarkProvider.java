// Stand-in for the PSPDFKit SDK (commercial, not served): bookmarks of a document. The stand-in
// reads no bookmarks and offers no way to add them, so there are never unsaved bookmark changes.
package com.pspdfkit.document.bookmarks;

public class BookmarkProvider {
    public boolean hasUnsavedChanges() {
        return false;
    }
}
