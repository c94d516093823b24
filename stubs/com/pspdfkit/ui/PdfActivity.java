// Stand-in for the PSPDFKit SDK (commercial, not served): the viewer activity. A plain
// AppCompatActivity that opens the document its intent names (see PdfActivityIntentBuilder) in a
// PdfFragment and calls its own document hooks (onDocumentLoaded, onDocumentSave, ...) so that
// subclasses run as they would on a device. It renders no pages and shows no SDK toolbars or
// menu items; there is no licence and none is checked.
package com.pspdfkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.configuration.activity.UserInterfaceViewMode;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public class PdfActivity extends AppCompatActivity implements DocumentListener {
    static final String EXTRA_URI = "PSPDFKit.Activity.DocumentUri";
    static final String EXTRA_PASSWORD = "PSPDFKit.Activity.DocumentPassword";
    static final String EXTRA_CONFIGURATION = "PSPDFKit.Activity.Configuration";
    private static final String TAG = "PdfActivity";
    private static final String FRAGMENT_TAG = "PSPDFKit.Activity.Fragment";
    private static final int CONTAINER_ID = 0x00f20001;
    private static final int THUMBNAIL_GRID_ID = 0x00f20002;

    private PdfActivityConfiguration configuration;
    private PSPDFKitViews views;
    private UserInterfaceViewMode userInterfaceViewMode;
    @Nullable
    private ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener contextualToolbarLifecycleListener;

    private final DocumentCoordinator documentCoordinator = descriptor -> {
        DocumentSource source = descriptor.getDocumentSource();
        getSupportFragmentManager().beginTransaction()
                .replace(CONTAINER_ID, PdfFragment.newInstance(source.getFileUri(), source.getPassword(),
                        configuration.getConfiguration(), 0), FRAGMENT_TAG)
                .commitAllowingStateLoss();
        return true;
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        configuration = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
        if (configuration == null) {
            configuration = new PdfActivityConfiguration.Builder(this).build();
        }
        if (configuration.getTheme() != 0) {
            setTheme(configuration.getTheme());
        }
        userInterfaceViewMode = configuration.getUserInterfaceViewMode();
        // Fragments restored by super.onCreate report to this activity as well.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if (fragment instanceof PdfFragment) {
                ((PdfFragment) fragment).addDocumentListener(this);
            }
        });
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container);
        PdfThumbnailGrid thumbnailGrid = new PdfThumbnailGrid(this);
        thumbnailGrid.setId(THUMBNAIL_GRID_ID);
        thumbnailGrid.setVisibility(View.GONE);
        root.addView(thumbnailGrid);
        setContentView(root);
        views = new PSPDFKitViews(thumbnailGrid);
        if (configuration.getActivityTitle() != null) {
            setTitle(configuration.getActivityTitle());
        }

        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
            if (uri == null) {
                onDocumentLoadFailed(new IllegalArgumentException("The intent names no document."));
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER_ID, PdfFragment.newInstance(uri, getIntent().getStringExtra(EXTRA_PASSWORD),
                            configuration.getConfiguration(), Math.max(0, configuration.getPage())), FRAGMENT_TAG)
                    .commit();
        }
    }

    public PdfActivityConfiguration getConfiguration() {
        return configuration;
    }

    @Nullable
    public PdfFragment getPdfFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return fragment instanceof PdfFragment ? (PdfFragment) fragment : null;
    }

    @Nullable
    public PdfDocument getDocument() {
        PdfFragment fragment = getPdfFragment();
        return fragment != null ? fragment.getDocument() : null;
    }

    /** The current page, or -1 while no document is loaded. */
    public int getPageIndex() {
        PdfFragment fragment = getPdfFragment();
        return fragment != null && fragment.getDocument() != null ? fragment.getPageIndex() : -1;
    }

    public PSPDFKitViews getPSPDFKitViews() {
        return views;
    }

    public DocumentCoordinator getDocumentCoordinator() {
        return documentCoordinator;
    }

    /** Kept for the contextual toolbars; the stand-in shows none, so it is never called. */
    public void setOnContextualToolbarLifecycleListener(
            @Nullable ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener listener) {
        this.contextualToolbarLifecycleListener = listener;
    }

    public UserInterfaceViewMode getUserInterfaceViewMode() {
        return userInterfaceViewMode;
    }

    public void setUserInterfaceViewMode(@NonNull UserInterfaceViewMode userInterfaceViewMode) {
        this.userInterfaceViewMode = userInterfaceViewMode;
    }

    @Override
    public void onDocumentLoaded(@NonNull PdfDocument document) {
        if (configuration.getActivityTitle() == null) {
            setTitle(document.getTitle());
        }
    }

    @Override
    public void onDocumentLoadFailed(@NonNull Throwable exception) {
        Log.e(TAG, "Document could not be loaded.", exception);
    }

    @Override
    public boolean onDocumentSave(@NonNull PdfDocument document, @NonNull DocumentSaveOptions saveOptions) {
        return true;
    }

    @Override
    public void onDocumentSaved(@NonNull PdfDocument document) {
    }

    @Override
    public void onDocumentSaveFailed(@NonNull PdfDocument document, @Nullable Throwable exception) {
        Log.e(TAG, "Document could not be saved.", exception);
    }

    @Override
    public void onDocumentSaveCancelled(PdfDocument document) {
    }
}
