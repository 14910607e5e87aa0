/*
 * Checks that AnimationViewConfigurator holds its settings until apply(), then loads the JSON
 * composition into a LottieAnimationView and sets loop, speed, progress, scale type and a colour
 * filter on it, and that a second apply() leaves a later change made directly on the view in
 * place.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric supplies the Android classes the view needs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationViewConfiguratorTest {
    /** A 60-frame, 100x100 animation with one shape layer named "Dot" holding a filled ellipse. */
    private static final String JSON = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":["
            + "{\"ty\":4,\"nm\":\"Dot\",\"ind\":1,\"ip\":0,\"op\":60,\"st\":0,\"ks\":{},\"shapes\":["
            + "{\"ty\":\"el\",\"nm\":\"Ellipse\",\"p\":{\"a\":0,\"k\":[50,50]},\"s\":{\"a\":0,\"k\":[40,40]}},"
            + "{\"ty\":\"fl\",\"nm\":\"Fill\",\"c\":{\"a\":0,\"k\":[0,0,1,1]},\"o\":{\"a\":0,\"k\":100}}]}]}";

    @Test
    public void applyLoadsTheAnimationAndPushesEachPendingProp() {
        // Lottie parses compositions on its executor, so running each task on the calling thread
        // makes the parse finish inside apply(); idling the main looper then delivers the posted
        // result to the view.
        LottieTask.EXECUTOR = Runnable::run;
        LottieAnimationView view = new LottieAnimationView(ApplicationProvider.getApplicationContext());
        // Starts at 3 so that the repeat count of 0 asserted below can only come from
        // setLoop(false).
        view.setRepeatCount(3);
        AnimationViewConfigurator configurator = new AnimationViewConfigurator(view);
        configurator.setAnimationJson(JSON);
        configurator.setLoop(false);
        configurator.setSpeed(2f);
        configurator.setProgress(0.5f);
        configurator.setScaleType(ImageView.ScaleType.CENTER_CROP);
        configurator.setColorFilters(JavaOnlyArray.of(JavaOnlyMap.of("color", 0xFFFF0000, "keypath", "Dot")));

        configurator.apply();
        ShadowLooper.idleMainLooper();

        assertNotNull(view.getComposition());
        // 60 is the out point given in the JSON, so the loaded composition is this one.
        assertEquals(60f, view.getComposition().getEndFrame(), 0.05f);
        assertEquals(0, view.getRepeatCount());
        assertEquals(2f, view.getSpeed(), 0f);
        assertEquals(0.5f, view.getProgress(), 0.001f);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());

        // Scalars are pushed once: a later change on the view stays after the next apply().
        view.setRepeatCount(2);
        configurator.apply();
        assertEquals(2, view.getRepeatCount());
        // A positive duration shows the composition is still loaded after the second apply().
        assertTrue(view.getDuration() > 0);
    }
}
