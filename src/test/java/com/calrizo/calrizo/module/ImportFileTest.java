/*
 * Robolectric test of the app's share target. It first walks to a module screen through
 * ModuleFlow.openModule, so that sign-in and the user's modules exist. It then writes a small file
 * to the cache and checks that an ACTION_SEND intent, limited to the app's package, resolves to
 * ImportFileActivity. The activity is built from that same intent, and choice steps through its
 * module and folder lists, with an idle before each lookup so that each step's fragment is in
 * place. The upload dialog is confirmed with a name, and Realm is polled until the new record
 * appears.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * J11: a photo shared from another app (ACTION_SEND) is imported into a module's content as a
 * pending file under the name the user gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportFileTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void sharedPhotoIsImportedIntoTheChosenModule() throws Exception {
        // The module screen is needed only for the state it leaves behind; it is finished at once.
        ModuleFlow.openModule("Leadership Basics").finish();
        android.app.Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // The file only has to exist; later the test checks that the imported copy exists on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // setPackage limits resolution to this app, so a missing intent filter fails assertNotNull
        // instead of matching some other app.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull("no share filter", target);
        assertEquals(ImportFileActivity.class.getName(), target.activityInfo.name);

        ImportFileActivity screen = Robolectric.buildActivity(ImportFileActivity.class, share).setup().get();
        // With the tenant's group feature on, the first step asks for modules or groups.
        choice(screen, screen.getString(R.string.module_title)).performClick();
        choice(screen, "Leadership Basics").performClick();
        choice(screen, screen.getString(R.string.content)).performClick();
        // Upload stays disabled until the content step has loaded, and polling keeps the click
        // from coming too early.
        AppFlow.waitFor("upload enabled", () -> screen.findViewById(R.id.action_upload).isEnabled());
        ModuleFlow.assertShown(screen.findViewById(R.id.action_upload));
        screen.findViewById(R.id.action_upload).performClick();

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // The name is given without an extension; the wait below expects "lab.jpg", so the import
        // adds the photo's extension.
        name.setText("lab");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The import finishes in the background, so Realm is polled until a record of that name
        // exists.
        AppFlow.waitFor("imported file", () -> ModuleFlow.file("lab.jpg") != null);
        FileModel imported = ModuleFlow.file("lab.jpg");
        // The record must belong to module 10, the module chosen above.
        assertEquals(10, imported.getParamId());
        assertTrue(new File(imported.getAbsoluteFilePath()).exists());
    }

    /** The row of the current step's list (once the step's fragment is in place) that shows this text. */
    private static android.view.View choice(ImportFileActivity screen, String text) {
        // Idling the main looper lets the pending fragment switch to the next step commit before
        // the row is looked up.
        ShadowLooper.idleMainLooper();
        return ModuleFlow.shownRow(screen.findViewById(R.id.rv_my_modules), text);
    }

    /**
     * Depth-first search of the dialog's views: it returns the first EditText in child order, or
     * null when there is none, so setText would then fail.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
