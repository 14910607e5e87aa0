/*
 * Drives the user service's data refresh against a backend and checks what it leaves in
 * preferences and in the event service. Both stores are process-wide objects reached through
 * factories, so setup writes a signed-in user's tokens and user id and resets the logged-in flag
 * before each test. The refresh completes off the calling thread, so each test polls or waits and
 * then idles the main looper to let posted results land.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.localbackend.LocalGraphQlServer;
import com.app.dream11.model.DataHolderFactory;
import common.EventService;
import fonts.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's properties, as the home screen's user-data refresh fetches them through the session manager. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {
    private PreferenceStore preferences;
    private EventService events;

    @Before
    public void signedInUser() {
        preferences = DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getPreferences();
        preferences.putString("auth_token", "auth");
        preferences.putString("session_token", "session");
        preferences.putInt("user_id", 1001);
        events = ServiceFactory.getInstance().serviceProvider.getEventServices();
        // Cleared so that a flag left true by an earlier test cannot satisfy the polling check on
        // its own.
        events.setIsUserLoggedIn(false);
    }

    @After
    public void clearSetting() {
        // Undoes the backend override made by the failure test, so later tests reach the default
        // backend.
        System.clearProperty("app.backend.url");
    }

    @Test
    public void refreshStoresTheBalanceAndMarksTheSessionSaved() throws InterruptedException {
        ServiceFactory.getInstance().serviceProvider.getUserService().refreshUserData();
        // Up to 400 rounds of 50 ms, about 20 seconds, ending as soon as the flag turns true.
        for (int i = 0; i < 400 && !events.isUserLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.isUserLoggedIn());
        assertEquals("150.0", preferences.getString("user_current_balance", ""));
        assertEquals("1001", SessionState.getUserId());
    }

    @Test
    public void aFailedFetchKeepsTheStoredBalance() throws InterruptedException {
        preferences.putString("user_current_balance", "90.0");
        // Points the service at a path that does not exist on the local server, so the fetch
        // fails.
        System.setProperty("app.backend.url", LocalGraphQlServer.shared().baseUrl() + "/missing");
        ServiceFactory.getInstance().serviceProvider.getUserService().refreshUserData();
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.isUserLoggedIn());
        assertEquals("90.0", preferences.getString("user_current_balance", ""));
    }
}
