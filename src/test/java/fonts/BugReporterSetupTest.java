/*
 * Runs the bug reporter setup twice, first with native reporting off and then on, and checks that
 * only the second builds the library with the given token. It then reaches into the analytics
 * manager's private tracker map to get the reporter's tracker. The test shows that this tracker
 * hands on events only after a stored preference is set, then checks the reporter's user event
 * log. Library work happens off the test thread, so each check polls for up to thirty seconds.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.InstabugUserEventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import o.AnalyticsManager;
import o.TrackerService;

/** The bug reporter setup the app runs at start, behind its stored flags. */
@RunWith(RobolectricTestRunner.class)
public class BugReporterSetupTest {

    /**
     * The one flag fills two of the boolean parameters; the other arguments stay the same for both
     * calls.
     */
    private static void init(boolean nativeEnabled) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("userId", "-1");
        BugReporterSetup.INSTANCE.init((Application) ApplicationProvider.getApplicationContext(), "token",
                InstabugInvocationEvent.NONE, attributes, null, nativeEnabled, false, false, nativeEnabled, true);
    }

    @Test
    public void startsOnlyWhenNativeReportingIsOn() throws Exception {
        init(false);
        // With reporting off, the setup leaves the library unbuilt, so it has no token yet.
        assertNull(Instabug.getAppToken());
        init(true);
        // The library finishes building on its own thread.
        for (long deadline = System.currentTimeMillis() + 30_000; Instabug.getAppToken() == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
        }
        assertEquals("the built reporter's token", "token", Instabug.getAppToken());

        for (long deadline = System.currentTimeMillis() + 30_000; !Instabug.isBuilt() && System.currentTimeMillis() < deadline; ) {
            // Idling the main looper between polls lets any build step posted there run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The analytics manager's tracker hands app events to the reporter only while the stored flag is on.
        Object analytics = ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        ((AnalyticsManager) analytics).getServiceId(EventTracker.INSTABUG);
        Field trackers = AnalyticsManager.class.getDeclaredField("trackerServices");
        trackers.setAccessible(true);
        TrackerService tracker = ((Map<?, TrackerService>) trackers.get(analytics)).get(EventTracker.INSTABUG);
        // The preference is not set yet, so the tracker declines this event.
        assertFalse(tracker.trackEvents(new NewEvents("TeamCreated")));
        ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().putBoolean("is_instabug_event_enabled", true);
        assertTrue(tracker.trackEvents(new NewEvents("ContestJoined")));
        for (long deadline = System.currentTimeMillis() + 30_000; !loggedEvents().contains("ContestJoined") && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
        }
        // Only the event tracked after the preference was set appears, so the declined one never
        // reached the log.
        assertEquals("[ContestJoined]", loggedEvents());
    }

    private static String loggedEvents() {
        return InstabugUserEventLogger.getInstance().getUserEvents().stream().map(e -> e.getEventIdentifier()).toList().toString();
    }
}
