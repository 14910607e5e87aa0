/*
 * Finds the pager animation view manager among the view managers of the app's registered
 * PackageWrapper, creates its view in a plain activity, and drives it through the animate prop the
 * way React applies props. The manager and a themed React context are rebuilt before each test.
 * show attaches a new view, animate sends the prop through updateProperties, and idle advances the
 * paused main looper's clock so timed page turns run without real waiting. The checks cover the
 * Lottie file picked by app language, the page sequence with its PageViewed events, and the
 * restart when the prop goes off and on.
 */
package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.soloader.SoLoader;
import fonts.EventPublisher;
import io.reactivex.observers.TestObserver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import o.PackageWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pager animation as React shows it: the "animate" prop turns its pages and each page shown is tracked. */
@RunWith(RobolectricTestRunner.class)
public class Dream11PagerAnimationManagerTest {
    private Dream11PagerAnimationManager manager;
    private ThemedReactContext themed;

    @Before
    public void registeredManager() {
        // Lets React classes load on the JVM without their native libraries.
        SoLoader.setInTestMode();
        DreamApplication app = ApplicationProvider.getApplicationContext();
        // Takes the first PackageWrapper among the React instance manager's packages; get() throws
        // if there is none.
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        manager = (Dream11PagerAnimationManager) wrapper.createViewManagers(context).stream()
                .filter(v -> v instanceof Dream11PagerAnimationManager).findFirst().get();
        themed = new ThemedReactContext(context, context, "main", -1);
    }

    private Dream11PagerAnimationView show() {
        // Creates the view with React tag 3 and with null props, state and responder handler.
        Dream11PagerAnimationView view = (Dream11PagerAnimationView) manager.createView(3, themed, null, null, null);
        // The view is set as a started activity's content so it is attached and its pager and
        // animation can run.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    private static void animate(Dream11PagerAnimationManager manager, Dream11PagerAnimationView view, boolean on) {
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", on)));
    }

    private static void idle(long millis) {
        // Runs everything scheduled on the main looper within the given time; a value of 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void animateTurnsThePagesAndTracksEachUntilTurnedOff() throws Exception {
        EventPublisher publisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        // Subscribed before the view exists, so the PageViewed event of the first page is captured
        // too.
        TestObserver<EventPublisher.Published> events = publisher.events().test();
        Dream11PagerAnimationView view = show();
        ViewPager pages = view.findViewById(com.app.dream11Pro.R.id.login_page_selector);
        assertEquals("splash_to_mobile_en.json", view.getVM().getFileName());
        // The language's Lottie file loads into the animation view (its 135 frames).
        LottieAnimationView animation = view.findViewById(com.app.dream11Pro.R.id.animation_view);
        // Lottie parses the file asynchronously, so this polls up to 300 times with 100 ms sleeps,
        // idling the looper to deliver the composition.
        for (int i = 0; i < 300 && animation.getComposition() == null; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(135f, animation.getComposition().getEndFrame(), 0.05f);
        idle(10_000);
        assertEquals(0, pages.getCurrentItem()); // still until JS turns it on

        animate(manager, view, true);
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < 40 && pages.getCurrentItem() < 3; i++) {
            idle(1_000);
            // Only a change from the last recorded page is added, so each page appears once.
            if (seen.isEmpty() || seen.get(seen.size() - 1) != pages.getCurrentItem()) seen.add(pages.getCurrentItem());
        }
        // Pages 0 to 3 in order, with none skipped.
        assertEquals(List.of(0, 1, 2, 3), seen);
        List<Object> pageNames = new ArrayList<>();
        events.values().stream().filter(e -> e.getEvent().getEventName().equals("PageViewed")).forEach(e -> {
            assertEquals("login_selection", e.getEvent().getPropertiesMap().get("screenName"));
            pageNames.add(e.getEvent().getPropertiesMap().get("pageName"));
        });
        // One event per page, in the order the pages were shown.
        assertEquals(List.of("welcomeScreen", "selectAMatch", "createTeams", "joinContests"), pageNames);

        // Turned off, and on again: it starts over from the first page and stays there while off.
        animate(manager, view, false);
        animate(manager, view, true);
        // Switching it on again resets the pager to page 0 at once, without any idling.
        assertEquals(0, pages.getCurrentItem());
        animate(manager, view, false);
        idle(20_000);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void aSecondViewTurnedOnStartsItsOwnAnimation() {
        Dream11PagerAnimationView first = show();
        animate(manager, first, true);
        Dream11PagerAnimationView second = show();
        animate(manager, second, true);
        // The second view becomes active even though the first view's animation is still on.
        assertEquals(true, second.getVM().getActiveState().get());
    }

    @Test
    public void theAnimationFileFollowsTheAppLanguageAndMarathiHasNone() {
        // The language is read from this preference store, so writing it before each show changes
        // the file the new view picks.
        fonts.PreferenceStore preferences = ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences();
        preferences.putString("app_language", "hi");
        assertEquals("splash_to_mobile_hi.json", show().getVM().getFileName());
        preferences.putString("app_language", "mr");
        assertEquals("splash_to_mobile_en.json", show().getVM().getFileName());
    }
}
