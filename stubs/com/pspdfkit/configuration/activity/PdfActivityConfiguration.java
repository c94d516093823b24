// Stand-in for the PSPDFKit SDK (commercial, not served): settings of a PdfActivity (title,
// theme, first page, layout and bar modes, and the PdfConfiguration of its fragment).
package com.pspdfkit.configuration.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.sharing.ShareFeatures;

import java.util.EnumSet;

public final class PdfActivityConfiguration implements Parcelable {
    public static final Creator<PdfActivityConfiguration> CREATOR = new Creator<PdfActivityConfiguration>() {
        @Override
        public PdfActivityConfiguration createFromParcel(Parcel in) {
            Builder builder = new Builder((Context) null);
            builder.title = in.readString();
            builder.theme = in.readInt();
            builder.page = in.readInt();
            builder.thumbnailBarMode = ThumbnailBarMode.values()[in.readInt()];
            builder.userInterfaceViewMode = UserInterfaceViewMode.values()[in.readInt()];
            builder.layoutMode = PageLayoutMode.values()[in.readInt()];
            return builder.build();
        }

        @Override
        public PdfActivityConfiguration[] newArray(int size) {
            return new PdfActivityConfiguration[size];
        }
    };

    private final String title;
    private final int theme;
    private final int page;
    private final ThumbnailBarMode thumbnailBarMode;
    private final UserInterfaceViewMode userInterfaceViewMode;
    private final PdfConfiguration configuration;

    private PdfActivityConfiguration(Builder builder) {
        this.title = builder.title;
        this.theme = builder.theme;
        this.page = builder.page;
        this.thumbnailBarMode = builder.thumbnailBarMode;
        this.userInterfaceViewMode = builder.userInterfaceViewMode;
        // The fragment's configuration here takes only the layout mode from this builder, so
        // annotation editing stays on and scrolling stays horizontal. In the SDK, settings made on
        // the activity builder also reach this configuration.
        this.configuration = new PdfConfiguration.Builder().layoutMode(builder.layoutMode).build();
    }

    /** Title of the activity, or null for the document's title. */
    public String getActivityTitle() {
        return title;
    }

    /** Theme resource of the activity, or 0 for the activity's own theme. */
    public int getTheme() {
        return theme;
    }

    public int getPage() {
        return page;
    }

    public ThumbnailBarMode getThumbnailBarMode() {
        return thumbnailBarMode;
    }

    public UserInterfaceViewMode getUserInterfaceViewMode() {
        return userInterfaceViewMode;
    }

    public PdfConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(theme);
        dest.writeInt(page);
        dest.writeInt(thumbnailBarMode.ordinal());
        dest.writeInt(userInterfaceViewMode.ordinal());
        dest.writeInt(configuration.getLayoutMode().ordinal());
    }

    public static final class Builder {
        private String title;
        private int theme;
        private int page;
        private ThumbnailBarMode thumbnailBarMode = ThumbnailBarMode.THUMBNAIL_BAR_MODE_DEFAULT;
        private UserInterfaceViewMode userInterfaceViewMode = UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_AUTOMATIC;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;

        public Builder(Context context) {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder page(int page) {
            this.page = page;
            return this;
        }

        public Builder layoutMode(PageLayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder setThumbnailBarMode(ThumbnailBarMode thumbnailBarMode) {
            this.thumbnailBarMode = thumbnailBarMode;
            return this;
        }

        public Builder setUserInterfaceViewMode(UserInterfaceViewMode userInterfaceViewMode) {
            this.userInterfaceViewMode = userInterfaceViewMode;
            return this;
        }

        // The stand-in draws none of the SDK's overlays, lists, bars or editors, so the settings
        // below are accepted and not kept.
        public Builder autosaveEnabled(boolean enabled) {
            return this;
        }

        public Builder disableAnnotationList() {
            return this;
        }

        public Builder disableBookmarkList() {
            return this;
        }

        public Builder disableDocumentInfoView() {
            return this;
        }

        public Builder disableFormEditing() {
            return this;
        }

        public Builder disableOutline() {
            return this;
        }

        public Builder hideDocumentTitleOverlay() {
            return this;
        }

        public Builder hideNavigationButtons() {
            return this;
        }

        public Builder hidePageLabels() {
            return this;
        }

        public Builder hidePageNumberOverlay() {
            return this;
        }

        public Builder scrollbarsEnabled(boolean enabled) {
            return this;
        }

        public Builder setAnnotationInspectorEnabled(boolean enabled) {
            return this;
        }

        /** The stand-in's activity has no share item of its own, whatever the set holds. */
        public Builder setEnabledShareFeatures(EnumSet<ShareFeatures> shareFeatures) {
            return this;
        }

        public Builder showThumbnailGrid() {
            return this;
        }

        public Builder textSelectionEnabled(boolean enabled) {
            return this;
        }

        public Builder videoPlaybackEnabled(boolean enabled) {
            return this;
        }

        public PdfActivityConfiguration build() {
            return new PdfActivityConfiguration(this);
        }
    }
}
