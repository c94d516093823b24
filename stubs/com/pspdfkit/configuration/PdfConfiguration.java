// Stand-in for the PSPDFKit SDK (commercial, not served): settings of a PdfFragment. Only the
// scroll direction, layout mode and annotation editing are settable; undo and every feature are on.
package com.pspdfkit.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;

import java.util.EnumSet;

public final class PdfConfiguration implements Parcelable {
    public static final Creator<PdfConfiguration> CREATOR = new Creator<PdfConfiguration>() {
        @Override
        public PdfConfiguration createFromParcel(Parcel in) {
            return new Builder()
                    .scrollDirection(PageScrollDirection.values()[in.readInt()])
                    .layoutMode(PageLayoutMode.values()[in.readInt()])
                    .annotationEditingEnabled(in.readInt() != 0)
                    .build();
        }

        @Override
        public PdfConfiguration[] newArray(int size) {
            return new PdfConfiguration[size];
        }
    };

    private final PageScrollDirection scrollDirection;
    private final PageLayoutMode layoutMode;
    private final boolean annotationEditingEnabled;

    private PdfConfiguration(Builder builder) {
        this.scrollDirection = builder.scrollDirection;
        this.layoutMode = builder.layoutMode;
        this.annotationEditingEnabled = builder.annotationEditingEnabled;
    }

    public PageScrollDirection getScrollDirection() {
        return scrollDirection;
    }

    public PageLayoutMode getLayoutMode() {
        return layoutMode;
    }

    /**
     * Undo and redo are always on in this stub. In the SDK's PdfConfiguration they follow what its
     * builder was set to.
     */
    public boolean isUndoEnabled() {
        return true;
    }

    public boolean isRedoEnabled() {
        return true;
    }

    public boolean isAnnotationEditingEnabled() {
        return annotationEditingEnabled;
    }

    public boolean isAnnotationStyleEnabled() {
        return true;
    }

    /** Copy and paste of annotations needs the SDK's paste manager, which the stand-in lacks. */
    public boolean isCopyPasteEnabled() {
        return false;
    }

    public EnumSet<PdfFeatures.Feature> getEnabledFeatures() {
        return EnumSet.allOf(PdfFeatures.Feature.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scrollDirection.ordinal());
        dest.writeInt(layoutMode.ordinal());
        dest.writeInt(annotationEditingEnabled ? 1 : 0);
    }

    public static final class Builder {
        private PageScrollDirection scrollDirection = PageScrollDirection.HORIZONTAL;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;
        private boolean annotationEditingEnabled = true;

        public Builder scrollDirection(PageScrollDirection scrollDirection) {
            this.scrollDirection = scrollDirection;
            return this;
        }

        public Builder layoutMode(PageLayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder disableAnnotationEditing() {
            return annotationEditingEnabled(false);
        }

        private Builder annotationEditingEnabled(boolean enabled) {
            this.annotationEditingEnabled = enabled;
            return this;
        }

        /** The stand-in shows no loading indicator, so the drawable is not kept. */
        public Builder loadingProgressDrawable(int drawableRes) {
            return this;
        }

        /** The stand-in draws no pages and so no scrollbars; the setting is not kept. */
        public Builder scrollbarsEnabled(boolean enabled) {
            return this;
        }

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
