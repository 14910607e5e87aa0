package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The launcher comes up as the manifest starts it: its content is React Native's root view of the app's module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class ReactHomeActivityTest {

    @Test
    public void launcherComesUpWithItsReactRoot() {
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            View content = ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(content instanceof ReactRootView);
            assertEquals(o.ReactBridge.INSTANCE.moduleName(), ((ReactRootView) content).getJSModuleName());
        }
    }
}
