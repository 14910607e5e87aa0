/*
 * Opens the consent activity with an intent shaped like another app's sign-in request and reads
 * the result the activity finishes with. Each test puts the local auth server into a state for the
 * refresh token and a pre-auth session. resultOf stores that token, restarts the plugger client so
 * it reads it, and waits for the activity to finish. Success and every failure come back with
 * RESULT_OK and are told apart by the code extra and its error fields.
 */
package com.dream.sports.provider.ui;

import static core.PluggerWrapperTest.stopClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import fonts.DeviceInfoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import standin.auth.LocalAuthServer;

/** The consent screen as another app opens it, against the local auth stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthProviderActivityTest {

    /**
     * The session id, client id and client name ride in the redirect URI's query, while the API
     * key is a separate extra.
     */
    private static Intent signInRequest(String session) {
        return new Intent().setComponent(new ComponentName("com.app.dream11Pro", AuthProviderActivity.class.getName()))
                .putExtra("redirect_uri", "https://client.example/authorize?preAuthSessionId=" + session
                        + "&client_id=client-1&client_name=Client")
                .putExtra("apiKey", "key-1");
    }

    private static Bundle resultOf(Intent request) throws Exception {
        // Written before stopClient, so the restarted client reads this token.
        DeviceInfoFactory.from(RuntimeEnvironment.getApplication()).getStorage().getPreferences()
                .putString("refresh_token", "rt-1");
        // As at a start after the sign-in: the plugger client reads the stored token when it comes up.
        stopClient();
        Activity activity = Robolectric.buildActivity(AuthProviderActivity.class, request).setup().get();
        // Waits up to 200 rounds of a 50 ms sleep plus a looper idle, about ten seconds in all.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getExtras();
    }

    @Test
    public void aSignedInUserWithConsentReturnsTheCodeOfTheRedirect() throws Exception {
        // Without this process name the request is refused as NON_WHITELISTED_HOST, as the last
        // test shows.
        ShadowApplication.setProcessName("com.example.appPro");
        LocalAuthServer.shared().signIn("rt-1");
        LocalAuthServer.shared().openSession("pre-1", "https://client.example/callback", true);

        Bundle result = resultOf(signInRequest("pre-1"));

        assertEquals("LOGIN_SUCCESS", result.getString("code"));
        // Only the length of the data, 36, is checked, not its value.
        assertEquals(36, result.getString("data").length());
    }

    @Test
    public void aSignedOutUserIsReportedLoggedOut() throws Exception {
        ShadowApplication.setProcessName("com.example.appPro");
        // Signs out rt-1, the same token that resultOf stores.
        LocalAuthServer.shared().signOut("rt-1");
        LocalAuthServer.shared().openSession("pre-2", "https://client.example/callback", true);

        Bundle result = resultOf(signInRequest("pre-2"));

        assertEquals("LOGGED_OUT", result.getString("code"));
        assertEquals(3, result.getInt("errorCode"));
    }

    @Test
    public void aBadStartGetsTheScreensOwnAnswer() throws Exception {
        // No process name has been set yet, so the host check refuses this request.
        Bundle refused = resultOf(signInRequest("pre-3"));
        assertEquals("SOMETHING_WENT_WRONG", refused.getString("code"));
        assertEquals("NON_WHITELISTED_HOST", refused.getString("errorCause"));

        // From here on the host check passes, so any later failure comes from the request itself.
        ShadowApplication.setProcessName("com.example.appPro");
        LocalAuthServer.shared().signIn("rt-1");
        // A copy of the request whose redirect_uri is replaced by an empty one.
        Bundle empty = resultOf(new Intent(signInRequest("pre-3")).putExtra("redirect_uri", ""));
        assertEquals("SOMETHING_WENT_WRONG", empty.getString("code"));
        assertEquals("REDIRECT_URI_EMPTY", empty.getString("errorCause"));

        // No session id: it goes on as the text "null", a session the auth server does not know.
        Bundle noSession = resultOf(new Intent(signInRequest("pre-3"))
                .putExtra("redirect_uri", "https://partner.example/authorize?client_id=partner-42"));
        // The empty check passes here; the error code and message of the failure come from the
        // auth server.
        assertEquals("SOMETHING_WENT_WRONG", noSession.getString("code"));
        assertEquals(35, noSession.getInt("errorCode"));
        assertEquals("Invalid pre-auth session", noSession.getString("errorCause"));
    }
}
