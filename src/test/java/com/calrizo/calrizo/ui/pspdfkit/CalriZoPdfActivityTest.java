/*
 * Exercises the PSPDFKit-based PDF viewer on a real three-page PDF. Before each test the PDF is
 * written into the app's files directory and registered in Realm as file node-7 of module 12 with
 * status 1. Each test opens the viewer with the intent the file list builds, then drives it
 * through the activity controller, menu clicks or dialogs, idling the main looper wherever a
 * dialog fragment must be shown first. Realm status 2 with a RESULT_OK result signals a saved
 * change, while status 1 with RESULT_CANCELED means nothing changed. An id with no Realm entry
 * ends the viewer during create.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.newpage.PageInserter;
import com.pspdfkit.ui.dialog.DocumentPrintDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;

/**
 * The PDF viewer job: a PDF of a module's file list opens through the intent the file list builds,
 * at the page the caller asks for; a saved edit marks the file for upload; the viewer's menu and
 * options sheet reach recents, sharing, printing and the new-page dialog, whose page is saved
 * into the file.
 */
@RunWith(RobolectricTestRunner.class)
public class CalriZoPdfActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Application context; the PDF path and every viewer intent are built from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private File pdf;

    @Before
    public void putADownloadedPdfInTheModule() throws IOException {
        // The Realm entry below points at this exact path through setAbsoluteFilePath.
        pdf = new File(context.getFilesDir(), "Course Content/notes.pdf");
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // ISO-8859-1 maps each char of the PDF text to exactly one byte, so the file holds the
            // text unchanged; the sharing test reads it back the same way.
            out.write(threePagePdf("Lecture notes").getBytes(StandardCharsets.ISO_8859_1));
        }
        // The id, module and path must match the ones openAtPage passes, or the viewer would find
        // no stored file; status 1 is the synced state the tests compare against.
        FileModel file = new FileModel();
        file.setId("node-7");
        file.setName("notes.pdf");
        file.setType("file");
        file.setModuleId(12);
        file.setAbsoluteFilePath(pdf.getAbsolutePath());
        file.setFileStatus(1);
        // Try-with-resources closes the Realm instance once the write has committed.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.insertOrUpdate(file);
            realm.commitTransaction();
        }
    }

    /** The intent as FilePreviewActivity's edit action builds it: page index, name, file, id, module. */
    private ActivityController<CalriZoPdfActivity> openAtPage(int page) {
        Intent intent = CalriZoPdfActivity.createIntent(context, page, "notes.pdf", Uri.fromFile(pdf), "node-7", 12);
        // setup() runs create through resume, so the document is already loaded when the
        // controller is returned.
        return Robolectric.buildActivity(CalriZoPdfActivity.class, intent).setup();
    }

    @Test
    public void opensAtTheRequestedPageAndASavedEditMarksTheFileForUpload() {
        ActivityController<CalriZoPdfActivity> controller = openAtPage(2);
        CalriZoPdfActivity activity = controller.get();

        // The three pages come from the /Count 3 page tree and the title from the Info dictionary,
        // while the screen title is the name from the intent; page index 2 is the third and last
        // page.
        assertEquals(3, activity.getDocument().getPageCount());
        assertEquals("Lecture notes", activity.getDocument().getTitle());
        assertEquals("notes.pdf", activity.getTitle().toString());
        assertEquals(2, activity.getPageIndex());
        // Opening the file alone records a last-opened time on the stored entry.
        assertNotNull(RealmQueries.getFileById("node-7").getLastOpenedAt());

        // The circle goes on page index 2, the same page the viewer is showing.
        activity.getDocument().getAnnotationProvider().addAnnotationToPage(new CircleAnnotation(2, new RectF(10, 60, 60, 10)));
        // Pausing is what saves here: afterwards the file has status 2, the result is RESULT_OK
        // and the result intent flags the document as changed.
        controller.pause();

        assertEquals(2, RealmQueries.getFileById("node-7").getFileStatus());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("arg_pdf_edit_is_changed", false));
    }

    @Test
    public void leavingWithoutEditsKeepsTheFileSynced() {
        ActivityController<CalriZoPdfActivity> controller = openAtPage(0);
        // With no edit, the pause leaves the status at 1 and the result at RESULT_CANCELED, which
        // is an activity's default result code.
        controller.pause();

        assertEquals(1, RealmQueries.getFileById("node-7").getFileStatus());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aFileNoLongerStoredClosesTheViewerWithAMessage() {
        Intent intent = CalriZoPdfActivity.createIntent(context, 0, "old.pdf", Uri.fromFile(pdf), "node-gone", 12);
        // "node-gone" has no Realm entry; only create() is run, because the viewer already
        // finishes there and shows the file_not_exist toast.
        CalriZoPdfActivity activity = Robolectric.buildActivity(CalriZoPdfActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentsOpenTheRecentFilesOfTheModule() {
        CalriZoPdfActivity activity = openAtPage(0).get();

        shadowOf(activity).clickMenuItem(R.id.action_recent_files);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentFilesActivity.class.getName(), started.getComponent().getClassName());
        // The recents screen receives the id of the open file.
        assertEquals("node-7", started.getStringExtra("arg_file_id"));
    }

    @Test
    public void sharingSendsACopyNamedAfterTheDocumentTitle() throws IOException {
        CalriZoPdfActivity activity = openAtPage(0).get();

        activity.onShare(RealmQueries.getFileById("node-7"));
        // Idling the main looper lets the sharing dialog fragment be added before it is looked up
        // by PSPDFKit's tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        // The first visible button in the dialog's view tree is taken as the one that confirms the
        // share.
        findButton((ViewGroup) dialog.getDialog().getWindow().getDecorView()).performClick();

        // The started intent wraps the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The copy is named after the document title, "Lecture notes" plus ".pdf", not after the
        // file name notes.pdf, and its bytes must equal the original file's bytes.
        assertEquals("Lecture notes.pdf", shared.getName());
        assertEquals(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1),
                new String(Files.readAllBytes(shared.toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void printOpensThePrintDialog() {
        CalriZoPdfActivity activity = openAtPage(0).get();

        // The print item belongs to PSPDFKit's own menu, so its id comes from PSPDFKit's R class.
        shadowOf(activity).clickMenuItem(com.pspdfkit.R.id.pspdf__menu_option_print);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DocumentPrintDialog.isShowing(activity.getSupportFragmentManager()));
    }

    @Test
    public void aNewPageIsSavedIntoTheFileAndMarksItForUpload() {
        CalriZoPdfActivity activity = openAtPage(1).get();

        shadowOf(activity).clickMenuItem(R.id.action_new_page);
        shadowOf(Looper.getMainLooper()).idle();
        // The new-page dialog is found by PageInserter's tag once the looper has run.
        DialogFragment inserter = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PageInserter.FRAGMENT_TAG);
        ((AlertDialog) inserter.getDialog()).getListView().performItemClick(null, 0, 0);
        // After the first list entry is chosen, this second idle lets the page be inserted and
        // saved, taking the page count from 3 to 4 and the file status to 2.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, activity.getDocument().getPageCount());
        assertEquals(2, RealmQueries.getFileById("node-7").getFileStatus());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Depth-first search of the view tree: returns the first visible Button met in child order,
     * searching nested groups before later siblings, or null when there is none.
     */
    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Button button = child instanceof Button && child.getVisibility() == View.VISIBLE ? (Button) child
                    : child instanceof ViewGroup ? findButton((ViewGroup) child) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    /** A small PDF with three A4 pages and an Info dictionary that names its title. */
    private static String threePagePdf(String title) {
        // The page tree lists objects 3 to 5 with /Count 3, the trailer's /Root and /Info point at
        // the catalog and at object 6, and /Size 7 counts object numbers 0 to 6; the title goes
        // into a PDF literal string as given.
        return "%PDF-1.4\n"
                + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "5 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "6 0 obj << /Title (" + title + ") >> endobj\n"
                + "trailer << /Size 7 /Root 1 0 R /Info 6 0 R >>\n"
                + "%%EOF\n";
    }
}
