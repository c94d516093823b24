/*
 * Follows the reset-password link from intent resolution to a signed-in session. view() builds the
 * browsable VIEW intent the system would resolve. The package manager must pick
 * ResetPasswordActivity for https only, and the activity built from that resolved name must load
 * the link unchanged. A success URL carrying a refresh token is then fed to the web view client,
 * and the screen finishing marks the session as stored.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity;
import com.calrizo.calrizo.testing.AppFlow;

import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * The reset-password e-mail link: an https VIEW link opens the screen (http does not), the page
 * loads, and its success URL's refresh token is traded for a session (GET auth/token).
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordLinkTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    private Intent view(String url) {
        // The BROWSABLE category and the app's own package limit resolution to this app's
        // activities that accept links from a browser.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
    }

    @Test
    public void theLinkOpensTheScreenAndItsSuccessUrlSignsIn() {
        String link = "https://campus.campus.example/reset-password?token=abc";
        List<ResolveInfo> https = app.getPackageManager().queryIntentActivities(view(link), 0);
        assertEquals(1, https.size());
        assertEquals(ResetPasswordActivity.class.getName(), https.get(0).activityInfo.name);
        // The same link over http resolves to no activity.
        assertTrue(app.getPackageManager().queryIntentActivities(view(link.replace("https:", "http:")), 0).isEmpty());

        Intent intent = view(link).setClassName(app, https.get(0).activityInfo.name);
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // A refresh token in the form the server derives from an account: "rt." plus the e-mail in
        // unpadded URL-safe Base64.
        String refresh = "rt." + Base64.getUrlEncoder().withoutPadding().encodeToString("max.frei@campus.example".getBytes(StandardCharsets.UTF_8));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                LoginAppTest.request("https://campus.campus.example/success?refresh_token=" + refresh)));
        AppFlow.waitFor("session from the reset link", screen::isFinishing);
        assertTrue(app.repository.isLoginApp());
        assertEquals(refresh, app.repository.getLoginAppRefreshToken());
        // The renewed access token is dot-separated; its second part decodes from URL-safe Base64
        // to claims that must name the account the refresh token encodes.
        String claims = new String(Base64.getUrlDecoder().decode(app.repository.refreshAccessToken().split("\\.")[1]), StandardCharsets.UTF_8);
        assertTrue(claims, claims.contains("max.frei@campus.example"));
    }
}
