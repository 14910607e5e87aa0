/*
 * Tests the screen orientation and picture-in-picture modules built through ModuleContexts on one
 * React context. The test resumes first a plain Activity and then ReactHomeActivity as the
 * context's host, calling both modules under each. Under the plain activity nothing changes; under
 * the home screen the orientation is applied and picture-in-picture starts. It then checks that
 * the home screen declares picture-in-picture support and that a shrink to a small window keeps
 * the same activity instance.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The screen orientation and picture-in-picture modules as JS gets them: they act on the home screen only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class ScreenModulesTest {

    @Test
    public void orientationAndPictureInPictureOnTheHomeScreenOnly() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // The modules come back in the order of the classes listed, which the casts below rely on.
        List<NativeModule> modules = ModuleContexts.modules(app, context,
                List.of(ScreenOrientationModule.class, PictureInPictureModule.class));
        ScreenOrientationModule orientation = (ScreenOrientationModule) modules.get(0);
        PictureInPictureModule pip = (PictureInPictureModule) modules.get(1);
        assertEquals("ScreenOrientationModule", orientation.getName());
        assertEquals("PictureInPictureModule", pip.getName());

        // Try-with-resources closes each controller, which destroys its activity before the next
        // host is resumed.
        try (ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup()) {
            context.onHostResume(other.get());
            orientation.changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            pip.enterPIPMode();
            // UNSPECIFIED is an activity's default, so the module left the plain activity as it
            // was.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, other.get().getRequestedOrientation());
            assertFalse(other.get().isInPictureInPictureMode());
        }
        try (ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            context.onHostResume(home.get());
            orientation.changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.get().getRequestedOrientation());
            pip.enterPIPMode();
            assertTrue(home.get().isInPictureInPictureMode());
            // A device lets only an activity that declares it go into picture-in-picture (else IllegalStateException),
            // and the small window's new size reaches the home screen that is there instead of making a new one.
            ReactHomeActivity shown = home.get();
            assertTrue(app.getPackageManager().getActivityInfo(shown.getComponentName(), 0).supportsPictureInPicture());
            Configuration window = new Configuration(shown.getResources().getConfiguration());
            // A 240 by 135 dp window, with the smallest width set to the shorter side.
            window.screenWidthDp = 240;
            window.screenHeightDp = 135;
            window.smallestScreenWidthDp = 135;
            // Robolectric recreates the activity on a configuration change unless its manifest
            // declares it handles the changed fields, so getting the same object back shows they
            // are declared.
            home.configurationChange(window);
            assertSame(shown, home.get());
        }
    }
}
