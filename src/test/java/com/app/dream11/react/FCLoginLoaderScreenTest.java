/*
 * Opens the login loader through the bridge's startFlow and checks that it closes only when the
 * login completes. A plain activity stands in as the resumed caller, and the intent it starts is
 * used to build the loader activity. The test then checks how the loader's fragment is laid out
 * and what happens when the animation is removed. Finally it posts two feature updates and checks
 * that only the second one finishes the screen and sets the clearDeeplink preference.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.fclogin.D11FCLoginLoaderFragment;
import com.app.dream11.fclogin.FCLoginLoaderActivity;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The login loader as JS opens it (startFlow FC_LOGIN_LOADER): it waits for the login and closes once it completes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactMarker.class})
public class FCLoginLoaderScreenTest {

    @Test
    public void loaderClosesWhenTheLoginCompletes() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // modules builds each listed module class against the context and returns them in the
        // list's order, so index 0 is the bridge.
        Dream11ReactBridge bridge = (Dream11ReactBridge) ModuleContexts.modules(app, context,
                List.of(Dream11ReactBridge.class)).get(0);
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        // The caller has to be the context's resumed host before startFlow. The flow's activity
        // start is then recorded on the caller's shadow, where the next lines read it.
        context.onHostResume(caller.get());
        bridge.startFlow("FC_LOGIN_LOADER", JavaOnlyMap.of("shouldCallReactNavigator", false));
        // Runs the main-thread work that startFlow posted, so the started intent exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(FCLoginLoaderActivity.class.getName(), intent.getComponent().getClassName());

        // The loader is built from the same intent, so it gets the flow's extras, such as
        // shouldCallReactNavigator set to false.
        ActivityController<FCLoginLoaderActivity> loader = Robolectric.buildActivity(FCLoginLoaderActivity.class, intent).setup();
        assertNotNull(loader.get().findViewById(R.id.fcLoginLoader));
        // Its content: the login loader's React fragment under the logo loader, until the loader is removed.
        D11FCLoginLoaderFragment fragment = (D11FCLoginLoaderFragment) loader.get().getSupportFragmentManager()
                .findFragmentById(R.id.fcLoginLoader);
        FrameLayout root = (FrameLayout) fragment.getView();
        // Two children: index 0 holds the React content, and index 1 is a group whose first child
        // is the Lottie animation.
        assertEquals(2, root.getChildCount());
        assertTrue(((ViewGroup) root.getChildAt(1)).getChildAt(0) instanceof LottieAnimationView);
        fragment.removeLoader();
        // removeLoader drops the animation group, which takes the count from 2 to 1.
        assertEquals(1, root.getChildCount());
        ServiceFactory.getInstance().getAppFeature().postFeatureUpdate(new FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL));
        // A different feature update, here a team switch, leaves the loader open.
        assertFalse(loader.get().isFinishing());

        ServiceFactory.getInstance().getAppFeature().postFeatureUpdate(new FeatureUpdate(EventType.FC_LOGIN_COMPLETED));
        assertTrue(loader.get().isFinishing());
        // getBoolean defaults to false here, so this passes only if completing the login actually
        // wrote true under clearDeeplink.
        assertTrue(ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().getBoolean("clearDeeplink", false));
        // Both controllers are closed so the two activities don't carry over into later tests.
        loader.close();
        caller.close();
    }
}
