package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The bug reporter setup the app runs at start, behind its stored flags. */
@RunWith(RobolectricTestRunner.class)
public class BugReporterSetupTest {

    private static void init(boolean nativeEnabled) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("userId", "-1");
        BugReporterSetup.INSTANCE.init((Application) ApplicationProvider.getApplicationContext(), "token",
                InstabugInvocationEvent.NONE, attributes, null, false, false, false, nativeEnabled, true);
    }

    @Test
    public void startsOnlyWhenNativeReportingIsOn() throws InterruptedException {
        init(false);
        assertNull(Instabug.getAppToken());
        init(true);
        // The library finishes building on its own thread.
        for (long deadline = System.currentTimeMillis() + 30_000; Instabug.getAppToken() == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
        }
        assertEquals("the built reporter's token", "token", Instabug.getAppToken());
    }
}
