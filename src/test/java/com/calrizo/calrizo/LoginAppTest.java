/*
 * Walks a login-app tenant from the tenant screen to config and then through a restart. The code
 * "campus" makes TenantActivity start LoginAppActivityPlaceholder, whose WebView is expected to
 * load login/campus on the ApiServerRule server. The test fetches that page itself, takes the
 * follow-up URL after its url= attribute and hands it to the web view client as a redirect. The
 * stored tokens, ids and Realm tenant path are then checked. request() is shared with
 * ResetPasswordLinkTest to fake web view requests.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A login-app tenant: the tenant code leads to the vendor's web login (GET login/{sub} on the
 * replacement server); its redirect with ?refresh_token= is traded for tokens, the tenant and user
 * are set up, the config screen opens, and the stored session survives a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAppTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    @Test
    public void webLoginStoresTheSessionAndOpensConfig() throws Exception {
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("campus");
        tenant.findViewById(R.id.btn_next).performClick();
        // waitForStarted returns the intent the tenant screen started, and the next activity is
        // built from it as the system would.
        Intent loginIntent = AppFlow.waitForStarted(tenant, LoginAppActivityPlaceholder.class);

        LoginAppActivityPlaceholder login = Robolectric.buildActivity(LoginAppActivityPlaceholder.class, loginIntent).setup().get();
        WebView web = login.findViewById(R.id.web_view);
        String loginUrl = api.baseUrl() + "login/campus";
        // Under Robolectric the web view fetches nothing; it only records the last URL passed to
        // it.
        assertEquals(loginUrl, shadowOf(web).getLastLoadedUrl());

        // The browser's part: the vendor page signs the tenant's user in and moves on to the URL
        // carrying the refresh token, which the app intercepts.
        String page;
        try (InputStream in = new URL(loginUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures everything after url= up to the next double quote, the address the page sends
        // the browser on to.
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(page);
        assertTrue(next.find());
        // A true return means the client consumed the URL itself instead of letting the web view
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(next.group(1))));

        AppFlow.waitForStarted(login, ConfigActivity.class);
        String email = "lena.vogt@campus.example";
        assertTrue(app.repository.isLoginApp());
        // Expected refresh token: "rt." plus the e-mail in unpadded URL-safe Base64, the same form
        // ResetPasswordLinkTest builds.
        assertEquals("rt." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(email.getBytes(StandardCharsets.UTF_8)),
                app.repository.getLoginAppRefreshToken());
        // The realm id is Base64, without line wraps, of the bare code "campus" followed by the
        // e-mail; SignInTest expects a "t-demo" prefix for its tenant instead.
        assertEquals(Base64.encodeToString(("campus" + email).getBytes(), Base64.NO_WRAP), app.repository.getRealmId());
        assertEquals(Integer.valueOf(11), app.repository.getUserId());
        assertTrue(app.repository.isAuthenticated());
        try (Realm realm = Realm.getDefaultInstance()) {
            FilePathDb path = realm.where(FilePathDb.class).findFirst();
            assertEquals("campus", path.getSubdomainName());
            assertEquals("Campus Login", path.getTenantFullName());
        }

        // Restart: the launcher goes past the tenant screen straight to config.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Advancing the main looper one second runs the splash's posted work, so it starts its
        // next activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TenantActivity again = Robolectric.buildActivity(TenantActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // With a stored login-app session, the tenant screen forwards straight to config instead
        // of asking for a code.
        assertEquals(ConfigActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a minimal WebResourceRequest for shouldOverrideUrlLoading: a main-frame GET redirect
     * with no gesture and no headers.
     */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
