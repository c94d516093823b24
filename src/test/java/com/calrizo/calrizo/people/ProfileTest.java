/*
 * Tests the profile page that PeopleFlow.profile() opens on the dashboard. They cover its user
 * data, a gallery-picked picture reaching the server, the camera path with only the camera
 * permission granted, and the privacy-policy web page. Robolectric shadows stand in for the
 * system: granted permissions, the started activity-for-result intents, delivered results, a
 * registered camera activity and the latest dialog. Server-side effects are checked by reading the
 * in-process API server with PeopleFlow.get.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Dashboard "Profile": the overview and "Edit profile" show the signed-in user as the server has
 * her (Anna Berger); a picture picked from the gallery there reaches POST users/1/profile-picture
 * and the server keeps it; "Privacy policy" opens the policy page in her language (de).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theProfileShowsTheUsersDataFromTheServer() {
        DashboardActivity dashboard = PeopleFlow.profile();
        // The profile page's own name (the drawer's closed header shows it too).
        android.view.View page = (android.view.View) dashboard.findViewById(R.id.go_to_settings).getParent();
        AppFlow.waitFor("the name", () -> PeopleFlow.shows(page, "Anna Berger"));

        AppFlow.assertShown("the name", PeopleFlow.find(page, "Anna Berger"));
        AppFlow.assertShown("edit profile", dashboard.findViewById(R.id.go_to_view_edit_profile));
        // The label is read from the string resource, so the check follows whatever locale the
        // resources resolve to.
        assertTrue(PeopleFlow.shows(dashboard.findViewById(R.id.go_to_view_edit_profile), dashboard.getString(R.string.edit_profile)));
        dashboard.findViewById(R.id.go_to_view_edit_profile).performClick();
        // The edit view is added after the click and its contact data arrives later, so the wait
        // covers both the view and the e-mail.
        AppFlow.waitFor("the contact", () -> dashboard.findViewById(R.id.edit_profile_view) != null
                && PeopleFlow.shows(dashboard.findViewById(R.id.edit_profile_view), "anna.berger@demo.example"));
        assertTrue(PeopleFlow.shows(dashboard.findViewById(R.id.edit_profile_view), "+41 44 000 00 01"));
        AppFlow.assertShown("the e-mail", PeopleFlow.find(dashboard.findViewById(R.id.edit_profile_view), "anna.berger@demo.example"));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheProfilePicture() throws Exception {
        DashboardActivity dashboard = PeopleFlow.profile();
        dashboard.findViewById(R.id.go_to_view_edit_profile).performClick();
        AppFlow.waitFor("edit profile", () -> dashboard.findViewById(R.id.change_profile_picture) != null);
        AppFlow.assertShown("change picture", dashboard.findViewById(R.id.change_profile_picture));
        dashboard.findViewById(R.id.change_profile_picture).performClick();
        AppFlow.waitFor("the picture source", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ProfilePictureMenuView") != null);

        // Storage is granted before the tap, so any permission check at the tap finds it already
        // held.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dashboard.getSupportFragmentManager().findFragmentByTag("ProfilePictureMenuView").getView()
                .findViewById(R.id.choose_from_gallery).performClick();
        // Runs the work the click posted, so the gallery pick has been started before it is read.
        ShadowLooper.idleMainLooper();
        // The recorded intent is kept because receiveResult must be handed the same intent to
        // route the result back to its request.
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        File picture = new File(dashboard.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x40 PNG written to the cache dir; PNG is lossless, so the quality argument of
            // 100 is ignored.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file's URI as if the gallery had returned it, which leads the app to its
        // preview dialog.
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the preview starts the upload.
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppFlow.waitFor("the picture on the server", () -> {
            try {
                // Polls the user's record until it references an attachment; a failed request
                // counts as "not yet".
                return PeopleFlow.get(api.baseUrl(), "me").contains("/attachments/");
            } catch (Exception e) {
                return false;
            }
        });
        // (?s) lets .* cross line breaks, and the greedy leading .* makes the digits after the
        // last "attachments/" win; for example "...attachments/17..." yields "17".
        String attachment = PeopleFlow.get(api.baseUrl(), "me").replaceAll("(?s).*attachments/(\\d+).*", "$1");
        // A non-empty body for that attachment shows the server kept the picture.
        assertTrue(PeopleFlow.get(api.baseUrl(), "attachments/" + attachment).length() > 0);
    }

    @Test
    public void takePhotoStartsTheCameraWithOnlyTheCameraPermission() {
        DashboardActivity dashboard = PeopleFlow.profile();
        // A camera app to take the capture intent; storage is not granted (targetSdk 34 on Android 13+).
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Only the camera permission is granted; storage stays denied for this path.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        dashboard.findViewById(R.id.go_to_view_edit_profile).performClick();
        AppFlow.waitFor("edit profile", () -> dashboard.findViewById(R.id.change_profile_picture) != null);
        dashboard.findViewById(R.id.change_profile_picture).performClick();
        AppFlow.waitFor("the picture source", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ProfilePictureMenuView") != null);
        dashboard.getSupportFragmentManager().findFragmentByTag("ProfilePictureMenuView").getView()
                .findViewById(R.id.choose_from_camera).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult taken = shadowOf(dashboard).getNextStartedActivityForResult();
        // The ternary turns "nothing started" into an assertion mismatch instead of a
        // NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taken == null ? null : taken.intent.getAction());
    }

    @Test
    public void thePrivacyPolicyOpensInTheUsersLanguage() {
        DashboardActivity dashboard = PeopleFlow.profile();
        AppFlow.assertShown("privacy policy", dashboard.findViewById(R.id.go_to_privacy_policy));
        assertTrue(PeopleFlow.shows(dashboard.findViewById(R.id.go_to_privacy_policy), dashboard.getString(R.string.privacy_policy)));
        dashboard.findViewById(R.id.go_to_privacy_policy).performClick();
        // The web view can appear before it has loaded anything, so the wait also requires a
        // loaded URL.
        AppFlow.waitFor("the policy page", () -> findWebView(dashboard.getWindow().getDecorView()) != null
                && shadowOf(findWebView(dashboard.getWindow().getDecorView())).getLastLoadedUrl() != null);
        // The "de" path segment is the language part that this test checks.
        assertEquals("http://www.eduplatform.example/de/privacy-policy",
                shadowOf(findWebView(dashboard.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Searches depth-first from root and returns the first WebView in child order, or null.
     */
    private static WebView findWebView(android.view.View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
