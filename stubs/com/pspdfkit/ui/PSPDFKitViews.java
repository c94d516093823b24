// Stand-in for the PSPDFKit SDK (commercial, not served): the secondary views of a PdfActivity.
// Only the thumbnail grid exists (an empty view); toggling a view records which one is active.
package com.pspdfkit.ui;

import android.view.View;

public class PSPDFKitViews {
    public enum Type {
        VIEW_NONE,
        VIEW_SEARCH,
        VIEW_OUTLINE,
        VIEW_THUMBNAIL_GRID
    }

    private final PdfThumbnailGrid thumbnailGrid;
    private Type activeViewType = Type.VIEW_NONE;

    PSPDFKitViews(PdfThumbnailGrid thumbnailGrid) {
        this.thumbnailGrid = thumbnailGrid;
    }

    public PdfThumbnailGrid getThumbnailGridView() {
        return thumbnailGrid;
    }

    public Type getActiveViewType() {
        return activeViewType;
    }

    /** Shows the given view, or hides it if it is the active one. */
    public void toggleView(Type type) {
        activeViewType = activeViewType == type ? Type.VIEW_NONE : type;
        thumbnailGrid.setVisibility(activeViewType == Type.VIEW_THUMBNAIL_GRID ? View.VISIBLE : View.GONE);
    }
}
