// Stand-in for the PSPDFKit SDK (commercial, not served): the viewer activity. A plain
// AppCompatActivity that opens the document its intent names (see PdfActivityIntentBuilder) in a
// PdfFragment and calls its own document hooks (onDocumentLoaded, onDocumentSave, ...) so that
// subclasses run as they would on a device. It renders no pages and shows no SDK toolbars; its
// menu offers printing (the print dialog, then Android's print framework with the file's bytes)
// and a settings item that opens nothing. There is no licence and none is checked.
package com.pspdfkit.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.configuration.activity.UserInterfaceViewMode;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.ui.dialog.DocumentPrintDialog;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        // The main toolbar, as the SDK's activity layout has it, carries the options menu.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        page.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        page.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        setSupportActionBar(toolbar);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, com.pspdfkit.R.id.pspdf__menu_option_print, Menu.NONE, com.pspdfkit.R.string.pspdf__print);
        menu.add(Menu.NONE, com.pspdfkit.R.id.pspdf__menu_option_settings, Menu.NONE, com.pspdfkit.R.string.pspdf__settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == com.pspdfkit.R.id.pspdf__menu_option_print) {
            showPrintDialog();
            return true;
        }
        // The SDK's settings pane (scroll direction, page layout, theme) is not part of the stand-in.
        return item.getItemId() == com.pspdfkit.R.id.pspdf__menu_option_settings || super.onOptionsItemSelected(item);
    }

    private void showPrintDialog() {
        PdfDocument document = getDocument();
        if (document == null) {
            return;
        }
        DocumentPrintDialog.showDialog(null, this, getSupportFragmentManager(), getPageIndex(), document.getPageCount(),
                document.getTitle(), new DocumentPrintDialog.PrintDialogListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onAccept(@NonNull PrintOptions printOptions) {
                        // The chosen printOptions go unused here: the whole file is printed as it
                        // is stored, so a page range or annotation choice made in the dialog
                        // changes nothing, unlike the SDK, which prints by those options.
                        print(document);
                    }
                });
    }

    /** Hands the document file, as it is on disk, to Android's print framework. */
    private void print(PdfDocument document) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        Uri uri = document.getDocumentSource().getFileUri();
        printManager.print(document.getTitle(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(document.getTitle())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(document.getPageCount()).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try (InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                        ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (in != null && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // All pages are reported as written, whatever range the print framework asked
                    // for, because the whole file is copied; the SDK instead renders the pages
                    // that were asked for.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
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

    /**
     * Only records the mode; nothing is shown or hidden, since the stub has no SDK toolbars,
     * whereas the SDK uses the mode to decide when its toolbars appear.
     */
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
