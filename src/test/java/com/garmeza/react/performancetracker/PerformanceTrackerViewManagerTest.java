/*
 * Checks that the PerformanceTrackerView manager, found by name in the app's own React packages,
 * logs a single load line once JS sets loadInstanceId. The view is drawn into an offscreen bitmap,
 * and its load records are read back from the "Dream11" log tag. The test draws once before the id
 * is set and twice after it, so it checks both that no record is made without an id and that the
 * record is made only once.
 */
package com.garmeza.react.performancetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;
import java.util.List;
import java.util.stream.Collectors;
import o.PackageWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** React's PerformanceTrackerView, got by its name from the registered package, records its load once JS gives its id. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackerViewManagerTest {

    /**
     * Only lines starting with "load " count, so other lines the app logs under the same tag do
     * not affect the assertions.
     */
    private static List<String> loads() {
        return ShadowLog.getLogsForTag("Dream11").stream().map(l -> l.msg).filter(m -> m.startsWith("load "))
                .collect(Collectors.toList());
    }

    private static void draw(View view) {
        // Drawing into a 10×10 offscreen bitmap runs the view's draw path without a real display.
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theViewRecordsItsLoadOnTheFirstDrawWithTheIdJsGives() {
        SoLoader.setInTestMode();
        DreamApplication app = ApplicationProvider.getApplicationContext();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Each findFirst().get() throws if no PackageWrapper or no manager of that name is
        // registered, which fails the test at this point.
        ViewManager manager = app.getReactNativeHost().getReactInstanceManager().getPackages().stream()
                .filter(p -> p instanceof PackageWrapper).findFirst().get().createViewManagers(context).stream()
                .filter(v -> v.getName().equals("PerformanceTrackerView")).findFirst().get();
        ThemedReactContext themed = new ThemedReactContext(context, context, "main", -1);

        View view = manager.createView(7, themed, null, null, null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        draw(view);
        assertEquals(List.of(), loads()); // no id yet: nothing is recorded

        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("loadInstanceId", "contest_list")));
        draw(view);
        // The second draw after the id is set shows that the load is recorded only once.
        draw(view);
        List<String> loads = loads();
        assertEquals(1, loads.size());
        // The pattern requires the id and a whole number of milliseconds. The failure message
        // shows the actual line.
        assertTrue(loads.get(0), loads.get(0).matches("load contest_list: \\d+ ms"));
    }
}
