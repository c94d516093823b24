/*
 * Helpers for opening documents in the PSPDFKit viewer. createViewerConfig builds a configuration
 * with the app's PDF theme, a single-page layout, a floating thumbnail bar, and panels such as
 * outline, bookmarks and annotation list turned off along with sharing. createViewerIntent pairs
 * that configuration with a document URI. Callers build the configuration first and pass it in.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.configuration.activity.ThumbnailBarMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.ui.PdfActivityIntentBuilder;

public abstract class PdfUtils2 {

    /**
     * Cuts at the last dot, so "notes.v2.pdf" gives "notes.v2" and "readme" is returned unchanged.
     */
    public static String stripExtension(final String str) {
        return str.contains(".") ? str.substring(0, str.lastIndexOf('.')) : str;
    }

    public static PdfActivityConfiguration createViewerConfig(final Context context, final int page, final String documentName) {
        final PdfActivityConfiguration.Builder configBuilder = new PdfActivityConfiguration.Builder(context);

        configBuilder.textSelectionEnabled(true);
        configBuilder.theme(ThemeHelper.getPdfTheme(context));
        configBuilder.autosaveEnabled(true);
        configBuilder.disableDocumentInfoView();
        configBuilder.disableFormEditing();
        configBuilder.disableOutline();
        configBuilder.hideDocumentTitleOverlay();
        configBuilder.hideNavigationButtons();
        configBuilder.disableBookmarkList();
        configBuilder.hidePageLabels();
        configBuilder.hidePageNumberOverlay();
        configBuilder.disableAnnotationList();
        // ShareFeatures.none() removes every share action from the viewer.
        configBuilder.setEnabledShareFeatures(com.pspdfkit.configuration.sharing.ShareFeatures.none());
        configBuilder.videoPlaybackEnabled(true);
        configBuilder.scrollbarsEnabled(true);
        configBuilder.setThumbnailBarMode(ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING);
        configBuilder.showThumbnailGrid();
        configBuilder.setAnnotationInspectorEnabled(true);

        // The given document name is shown as the title, replacing whatever the document itself
        // provides.
        configBuilder.title(documentName);

        configBuilder.layoutMode(PageLayoutMode.SINGLE);

        // A negative page such as -1 leaves the builder's own starting page; 0 and above open the
        // viewer at that page.
        if (page >= 0) configBuilder.page(page);

        return configBuilder.build();
    }

    /**
     * The intent opens the document at uri in CalriZoPdfActivity rather than a default viewer
     * activity, using the given configuration.
     */
    public static Intent createViewerIntent(final Context context, final PdfActivityConfiguration config, final Uri uri) {
        final PdfActivityIntentBuilder intentBuilder = PdfActivityIntentBuilder.fromUri(context, uri);

        intentBuilder.activityClass(CalriZoPdfActivity.class);
        return intentBuilder.configuration(config).build();
    }
}
