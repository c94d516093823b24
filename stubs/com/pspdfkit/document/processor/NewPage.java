// Stand-in for the PSPDFKit SDK (commercial, not served): description of a page to create (size
// and images on it).
package com.pspdfkit.document.processor;

import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewPage {
    /** A4, 210 x 297 mm. */
    public static final Size PAGE_SIZE_A4 = new Size(595f, 842f);

    final Size pageSize;
    final List<PageImage> images;

    private NewPage(Size pageSize, List<PageImage> images) {
        this.pageSize = pageSize;
        this.images = Collections.unmodifiableList(images);
    }

    public static Builder emptyPage(Size pageSize) {
        return new Builder(pageSize);
    }

    public Size getPageSize() {
        return pageSize;
    }

    public static class Builder {
        private final Size pageSize;
        private final List<PageImage> images = new ArrayList<>();

        Builder(Size pageSize) {
            this.pageSize = pageSize;
        }

        public Builder withPageItem(PageImage image) {
            images.add(image);
            return this;
        }

        public NewPage build() {
            return new NewPage(pageSize, new ArrayList<>(images));
        }
    }
}
