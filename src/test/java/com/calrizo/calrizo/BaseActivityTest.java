/*
 * Drives the behaviour shared by every screen through a ResetPasswordActivity opened by a VIEW
 * link, with the session store filled beforehand by screen(). Three tests call switchLanguage,
 * which starts a server call: with an unusable refresh token it forces a logout, with no network
 * it yields the no-network toast, and with valid tokens it stores the language. The error test
 * passes messages to showItem directly. get() calls the same ApiServerRule server as the app, to
 * fetch real error bodies and to read back the stored profile language.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

/**
 * What every screen does (BaseActivity), on the reset-password screen a link opens: forced logout
 * and no-network broadcasts, the display of server errors, and the language switch.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * The Robolectric application, cast so the tests can reach its repository field directly.
     */
    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();
    private final String email = "lena.vogt@campus.example";

    /**
     * The session is written before the activity is built, because setup() runs the whole
     * create-start-resume cycle and the screen must find the tokens from its first callback.
     */
    private ResetPasswordActivity screen(String access, String refresh) {
        app.repository.edit(editor -> {
            editor.setClientId("campus-client-id");
            editor.setRealmId("campus-realm");
            editor.setTokens(access, refresh);
        });
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.campus.example/reset-password"))
                .setClass(app, ResetPasswordActivity.class);
        return Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
    }

    /** A request as the app sends it; the server's error body {code, message}. */
    private JsonObject get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Status codes of 400 and above are read from the error stream, since getInputStream
        // throws for them; either way the body must parse as one JSON object.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void aFailedTokenRefreshLogsOutAndReturnsToTheTenantScreen() {
        // The test names these tokens expired and unknown, so renewing them for the language
        // switch fails.
        ResetPasswordActivity screen = screen("expired", "rt.unknown");
        screen.switchLanguage("en-GB");
        AppFlow.waitForStarted(screen, TenantActivity.class);
        assertEquals(app.getString(R.string.unauthorized_error_message), ShadowToast.getTextOfLatestToast());
        // An empty client id shows that the logout cleared the stored tenant session.
        assertTrue(TextUtils.isEmpty(app.repository.getClientId()));
    }

    @Test
    public void withoutNetworkTheNoNetworkNoticeShows() {
        ResetPasswordActivity screen = screen(ApiServer.accessToken(email, "campus"), ApiServer.refreshToken(email));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports no connection; the toast
        // is polled for because it appears only after queued work runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.switchLanguage("en-GB");
        AppFlow.waitFor("no-network notice", () -> app.getString(R.string.no_network_connection).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverErrorBodiesShowTheirMessages() throws Exception {
        String token = ApiServer.accessToken(email, "campus");
        ResetPasswordActivity screen = screen(token, ApiServer.refreshToken(email));
        // Only column 1 is read: the string each path's error body should map to, entity_not_found
        // for modules/999 and the generic error for nodes/no-such-node.
        int[][] cases = {{0, R.string.entity_not_found}, {1, R.string.error}};
        String[] paths = {"modules/999", "nodes/no-such-node"};
        for (int i = 0; i < paths.length; i++) {
            JsonObject body = get(paths[i], token);
            screen.showItem(new ErrorMessage(new HttpErrorException(body.get("code").getAsInt(), 0,
                    body.get("message").getAsString(), new Throwable("http error exception")), R.string.error));
            // Idling runs what the screen queued on the main thread before the latest toast is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(paths[i], app.getString(cases[i][1]), ShadowToast.getTextOfLatestToast());
        }
        // A 503 needs no server body: the code alone selects service_not_available, whatever the
        // message says.
        screen.showItem(new ErrorMessage(new HttpErrorException(503, 0, "error", new Throwable()), R.string.error));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.service_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingTheLanguageStoresItLocallyAndOnTheServer() throws Exception {
        String token = ApiServer.accessToken(email, "campus");
        ResetPasswordActivity screen = screen(token, ApiServer.refreshToken(email));
        screen.switchLanguage("fr-FR");
        // The lambda may not throw checked exceptions, so a failing request is rethrown as an
        // AssertionError.
        AppFlow.waitFor("profile language on the server", () -> {
            try {
                return "fr-FR".equals(get("me", token).get("language").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The full tag is kept locally, while resolveLanguage reduces fr-FR to its language part,
        // fr.
        assertEquals("fr-FR", new SharedPreferencesAppSettings(app).getLanguage());
        assertEquals("fr", screen.resolveLanguage(app));
    }
}
