/*
 * Drives a CountDownTimerManager through a hand-built React bridge and checks the text its view
 * shows and the events it sends to JS. The bridge's CatalystInstance, queue configuration and
 * event emitter are dynamic proxies, so every event name the view emits lands in the events list.
 * Rx computation ticks are redirected to Robolectric's paused main looper, so the tests move time
 * forward with idleFor. The bridge method must run before show, which creates a view from props,
 * attaches it to an activity and returns it. resetRx undoes the scheduler redirect after each
 * test.
 */
package com.garmeza.react.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.soloader.SoLoader;
import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import fonts.AccessibilitySettings;
import fonts.TimeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import o.PackageWrapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** The countdown text counts against the app's clock and tells JS when it reaches zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CountDownTimerManagerTest.TimerApp.class)
public class CountDownTimerManagerTest {

    /** The app as the view needs it: accessibility off, Robolectric's clock. */
    public static class TimerApp extends Application implements AccessibilitySettings, TimeProvider {
        @Override public boolean accessibilityEnabled() { return false; }
        /**
         * The shadowed clock moves only as the looper is idled, so idleFor also advances the time
         * the view counts against.
         */
        @Override public long currentTimeMillis() { return ShadowSystem.currentTimeMillis(); }
    }

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list of event
     * names.
     */
    private final List<String> events = new ArrayList<>();
    private CountDownTimerManager manager;
    private ThemedReactContext themed;

    @Before
    public void bridge() {
        SoLoader.setInTestMode();
        // Without this, periodic ticks would run on a real computation thread that idleFor cannot
        // drive.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread()); // ticks on the paused looper
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The handler rethrows, so an error on the main queue fails the test instead of being
        // swallowed.
        MessageQueueThreadImpl main = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
            throw new RuntimeException(e);
        });
        // receiveEvent takes the view tag, the event name and the payload, and only the name
        // (args[1]) is kept.
        RCTEventEmitter emitter = proxy(RCTEventEmitter.class, (name, args) -> events.add((String) args[1]));
        // Every queue getter returns the same main-thread queue, so all bridge work runs on the
        // looper the tests idle.
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (name, args) -> main);
        // The stub instance answers getJSModule with the emitter, getReactQueueConfiguration with
        // the queues, has* methods and isDestroyed with false, and anything else with null.
        context.initializeWithInstance(proxy(CatalystInstance.class, (name, args) ->
                name.equals("getJSModule") ? emitter : name.equals("getReactQueueConfiguration") ? queues
                        : name.startsWith("has") || name.equals("isDestroyed") ? false : null));
        themed = new ThemedReactContext(context, context, "main", -1);
        // Only one manager class is listed, so index 0 is the manager, built the same way the
        // package builds it for the app.
        manager = (CountDownTimerManager) new PackageWrapper(Collections.emptyList(),
                Collections.singletonList(CountDownTimerManager.class)).createViewManagers(context).get(0);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    interface Answer { Object answer(String name, Object[] args); }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        // Object methods such as equals, hashCode and toString go to the Answer lambda itself, so
        // the proxies behave as ordinary objects. Every other call goes to answer with the method
        // name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, args) -> m.getDeclaringClass() == Object.class ? m.invoke(answer, args) : answer.answer(m.getName(), args));
    }

    /**
     * Props are alternating keys and values, as JavaOnlyMap.of expects. They are applied before
     * the view is attached, so attaching already sees them.
     */
    private CountDownTimerTextView show(Object... props) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTimerTextView view = (CountDownTimerTextView) manager.createView(7, themed, null, null, null);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
        screen.setContentView(view);
        return view;
    }

    @Test
    public void countsDownToZeroAndSendsTimerEnd() {
        // With 3500 ms left, the first text reads 3s, so the remaining time is shown in whole
        // seconds rounded down: 3.5 s shows as 3.
        long end = ShadowSystem.currentTimeMillis() + 3500;
        CountDownTimerTextView view = show("matchStartTime", String.valueOf(end), "suffix", "", "prefix", "in ");
        assertEquals("in 3s", view.getText().toString());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // Rx spaces its periodic ticks by the real clock, so idle well past the end
        // Once past the end, the text stays at zero instead of going negative.
        assertEquals("in 0s", view.getText().toString());
        assertTrue(events.contains("onTimerEnd"));
    }

    @Test
    public void aCountdownAlreadyOverSendsTimerEndOnce() {
        show("matchStartTime", "1"); // an end time long past
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of ticks past the end still yield exactly one onTimerEnd, so the event is
        // not sent again on later ticks.
        assertEquals(Collections.singletonList("onTimerEnd"), events);
    }

    @Test
    public void unreadableStartTimeEndsTheTimerOnAttach() {
        // "soon" does not parse as a time, and the bad colour does not stop the view from
        // rendering.
        CountDownTimerTextView view = show("matchStartTime", "soon", "textColor", "not-a-colour");
        // Without a prefix or suffix prop, the view shows its own default wording around the zero.
        assertEquals("0s left", view.getText().toString());
        // The event arrives without any idling, so it is sent while the view is being attached.
        assertEquals(Collections.singletonList("onTimerEnd"), events);
    }
}
