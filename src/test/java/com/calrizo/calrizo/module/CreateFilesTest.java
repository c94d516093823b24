/*
 * Robolectric tests for creating PDFs from the content screen of module 10. openContent signs in,
 * opens the synced content and looks up the "Syllabus.pdf" row before any test acts on the list.
 * Each create test opens a row of the "+" sheet through tapCreate and feeds the outcome: a picked
 * image, a camera photo or a page format. nameAndUpload then names the file, checks its local row
 * and status, runs the sync and fetches the server's bytes. The tests check those bytes for the
 * page's MediaBox size. One test covers a denied camera permission.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.newpage.PageInserter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J6: the content screen's "+" sheet creates a PDF from a gallery image, from a camera photo and
 * from a new empty page; each is listed under the name given and reaches the server (POST
 * nodes/files) with the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFilesTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private ContentActivity screen;
    private RecyclerView list;

    @Before
    public void openContent() {
        ModuleFlow.signIn();
        screen = ModuleFlow.syncedContent(10);
        list = screen.findViewById(R.id.rv_group_files);
        // Looking up the already synced "Syllabus.pdf" row shows the list has loaded before any
        // test taps the screen.
        ModuleFlow.row(list, "Syllabus.pdf");
    }

    @Test
    public void galleryImageBecomesAPdfOnTheServer() throws Exception {
        // A 300 by 200 picture is landscape; it is stored in the public DCIM folder.
        File picture = image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lab.png"), 300, 200);

        tapCreate(R.string.new_from_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick request as a gallery would, with the picture's file URI as the result
        // data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // A landscape picture gives a landscape A4 page.
        String content = nameAndUpload("Lab");
        assertTrue(content, content.contains("/MediaBox [0 0 842.00 595.00]"));
    }

    @Test
    public void cameraPhotoBecomesAPdfOnTheServer() throws Exception {
        // With the permission granted, the tap goes straight to capture. The registered activity
        // and filter let the capture intent resolve.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // A camera app to take the capture intent.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(camera, capture);

        tapCreate(R.string.new_from_camera);
        ShadowActivity.IntentForResult taken = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taken.intent.getAction());
        // The camera writes its photo to the file behind the FileProvider URI (the "pictures" path).
        Uri output = taken.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.calrizo.raumgestalter.provider", output.getAuthority());
        // Writes a 200 by 300 portrait photo to the file the URI names inside the app's external
        // pictures folder. The result intent is null because the photo lives at the output URI.
        image(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()), 200, 300);
        shadowOf(screen).receiveResult(taken.intent, Activity.RESULT_OK, null);

        String content = nameAndUpload("Whiteboard");
        // A portrait photo gives a portrait A4 page, 595 by 842 points, the mirror of the gallery
        // case.
        assertTrue(content, content.contains("/MediaBox [0 0 595.00 842.00]"));
    }

    @Test
    public void aDeniedCameraPermissionIsNotAskedForAgain() {
        // No permission is granted in this test, so the tap asks for CAMERA.
        tapCreate(R.string.new_from_camera);
        AppFlow.waitFor("camera permission request", () -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, request.requestedPermissions[0]);

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        // The same request object is still the last one, so denying did not lead to a second
        // request.
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void newDocumentIsAnEmptyPagePdfOnTheServer() throws Exception {
        tapCreate(R.string.new_document);
        // The page format dialog appears asynchronously, so the test waits for it before clicking
        // position 1.
        AppFlow.waitFor("new page dialog",
                () -> screen.getSupportFragmentManager().findFragmentByTag(PageInserter.FRAGMENT_TAG) != null);
        DialogFragment inserter = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(PageInserter.FRAGMENT_TAG);
        ((androidx.appcompat.app.AlertDialog) inserter.getDialog()).getListView().performItemClick(null, 1, 1); // A4 landscape

        String content = nameAndUpload("Notes");
        assertTrue(content, content.contains("/MediaBox [0 0 842.00 595.00]"));
    }

    /**
     * Names the document in the app's dialog, waits for its row with the unsynced badge, runs the
     * content list's sync action and returns the file as the server holds it.
     */
    private String nameAndUpload(String name) throws Exception {
        // Waits for a framework android.app.AlertDialog, not the appcompat one, that is showing.
        // The first EditText in its view tree then receives the name.
        AppFlow.waitFor("name dialog", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ModuleFlow.row(list, name + ".pdf");
        // A newly created file has status 6 before upload; the wait below expects 1 once it is
        // synced.
        assertEquals(6, ModuleFlow.file(name + ".pdf").getFileStatus());

        shadowOf(screen).clickMenuItem(R.id.action_sync);
        // Each poll runs whatever services have been started since the last one, then needs both
        // local status 1 and the name in the server's private tree. A failing server call counts
        // as not yet, so polling continues.
        AppFlow.waitFor(name + ".pdf on the server", () -> {
            ModuleFlow.runStartedServices();
            com.calrizo.calrizo.data.realmmodels.FileModel file = ModuleFlow.file(name + ".pdf");
            try {
                return file != null && file.getFileStatus() == 1
                        && ModuleFlow.serverTree(server.baseUrl(), 10, "private").contains(name + ".pdf");
            } catch (Exception e) {
                return false;
            }
        });
        // Looks up the module's private root node, searches under it by the name, and takes the
        // first hit's node id to fetch the file's content.
        String root = com.google.gson.JsonParser.parseString(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/private-root"))
                .getAsJsonObject().get("node").getAsString();
        String id = com.google.gson.JsonParser.parseString(ModuleFlow.get(server.baseUrl(), "nodes/" + root + "/search?query=" + name))
                .getAsJsonArray().get(0).getAsJsonObject().get("node").getAsString();
        String content = ModuleFlow.get(server.baseUrl(), "nodes/" + id);
        assertTrue(content.startsWith("%PDF-"));
        return content;
    }

    /** Taps the content list's "+" button and then the row of the create sheet with this title. */
    private void tapCreate(int title) {
        ModuleFlow.assertShown(screen.findViewById(R.id.fab_create));
        screen.findViewById(R.id.fab_create).performClick();
        // A one-element array lets the polling lambda hand back the sheet. The wait ends only when
        // the fragment tagged "customBottomSheet" exists and has its view.
        Fragment[] sheet = new Fragment[1];
        AppFlow.waitFor("create sheet", () -> {
            sheet[0] = screen.getSupportFragmentManager().findFragmentByTag("customBottomSheet");
            return sheet[0] != null && sheet[0].getView() != null;
        });
        ModuleFlow.shownRow((RecyclerView) find(sheet[0].getView(), RecyclerView.class), screen.getString(title)).performClick();
    }

    private static File image(File file, int width, int height) throws Exception {
        // Creates missing parent folders first, so the DCIM and pictures paths can be written in a
        // fresh test environment.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG compression is lossless, so the quality value 100 has no effect.
            bitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap bitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /**
     * Depth-first, in child order: returns the first view that is an instance of the type, the
     * given view included, or null if none is.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
