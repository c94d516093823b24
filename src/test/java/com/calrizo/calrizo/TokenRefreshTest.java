/*
 * Checks the token refresh path from start to end. The repository is seeded with an access token
 * the server rejects and a refresh token it accepts. A language change is then triggered from
 * ResetPasswordActivity, and the server's me endpoint is polled with a freshly built token until
 * the new language shows. The test ends by checking that the repository now holds a working access
 * token and the same refresh token.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

/**
 * A login-app session whose access token the server no longer accepts: the 401 is answered by
 * TokenAuthenticator with GET auth/token, the new tokens are stored and the request is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    /**
     * Returns the language field of GET me for the given bearer token. An error status makes
     * getInputStream throw, and the exception propagates to the caller.
     */
    private String language(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "me").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("language").getAsString();
        }
    }

    @Test
    public void a401IsAnsweredWithARefreshAndTheRequestIsRetried() throws Exception {
        String email = "max.frei@campus.example";
        // The literal "expired" is never a token the server accepts, so the first PATCH gets a
        // 401. The refresh token is a real one for this email, so the refresh can succeed.
        app.repository.edit(editor -> {
            editor.setClientId("campus-client-id");
            editor.setRealmId("campus-realm");
            editor.setTokens("expired", ApiServer.refreshToken(email));
        });
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.campus.example/reset-password"))
                        .setClass(app, ResetPasswordActivity.class)).setup().get();

        // PATCH profile goes out with the rejected token.
        screen.switchLanguage("en-GB");
        // A token built for the same account and tenant reads the same profile. Polling with it
        // shows when the retried PATCH has arrived, without relying on what the app stored.
        String fresh = ApiServer.accessToken(email, "campus");
        AppFlow.waitFor("the retried PATCH profile", () -> {
            try {
                return "en-GB".equals(language(fresh));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The refresh token is kept as it was, while the access token is replaced.
        assertEquals(ApiServer.refreshToken(email), app.repository.getLoginAppRefreshToken());
        // The value is expected to contain a dot and to be accepted by the me endpoint, unlike the
        // seeded "expired", and the session stays authenticated.
        String stored = app.repository.refreshAccessToken();
        assertTrue(stored.contains("."));
        assertEquals("en-GB", language(stored));
        assertTrue(app.repository.isAuthenticated());
    }
}
