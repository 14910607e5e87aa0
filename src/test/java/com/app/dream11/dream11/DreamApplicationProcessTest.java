/*
 * Checks two launch behaviours of the application class under Robolectric. One test builds a
 * second instance, attaches it to the base context and runs onCreate under a process name ending
 * in ":package". It must become the current instance without an app component, while the main
 * instance keeps its own. The other feeds React Native's bundle-start and bundle-end markers to
 * logMarker, checks the recorded launch times and startup steps, then waits for the bundle-loaded
 * flag.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.react.bridge.ReactMarkerConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import fonts.LaunchMetrics;
import fonts.StartupTrace;

/** Jobs 1 and 6: onCreate stops early in the package process; the launch marks and the bundle's load times. */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationProcessTest {
    @Test
    public void thePackageProcessSetsUpNoServices() {
        DreamApplication main = DreamApplication.getInstance();
        DreamApplication app = new DreamApplication();
        // attach is a hidden framework method, so it is called by reflection; onCreate then runs
        // with a base context in place.
        ReflectionHelpers.callInstanceMethod(app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        ShadowApplication.setProcessName(main.getPackageName() + ":package");
        app.onCreate();
        assertSame(app, DreamApplication.getInstance());
        assertNull(app.getAppComponent());
        assertNotNull(main.getAppComponent());
    }

    @Test
    public void recordsTheLaunchAndTheBundleLoadTimes() {
        DreamApplication app = DreamApplication.getInstance();
        // The create step is already recorded because Robolectric built the application before the
        // test ran.
        assertTrue(StartupTrace.INSTANCE.getSteps().containsKey("D11_APP_CREATE"));
        // React Native reports the JS bundle's run to the Application, its marker listener.
        app.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_START, null, 0);
        assertNotNull(LaunchMetrics.INSTANCE.get("LOADTIME_BUNDLE_START"));
        assertFalse(app.isBundleLoaded());
        app.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_END, null, 0);
        assertTrue(Long.parseLong(LaunchMetrics.INSTANCE.get("LOADTIME_BUNDLE_END"))
                >= Long.parseLong(LaunchMetrics.INSTANCE.get("LOADTIME_BUNDLE_START")));
        assertTrue(StartupTrace.INSTANCE.getSteps().containsKey("RUN_JS_BUNDLE_END"));
        // The bundle-loaded flag may be set after logMarker returns, so the test spins for up to
        // 30 seconds waiting for it.
        long end = System.currentTimeMillis() + 30_000;
        while (!app.isBundleLoaded()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }
}
