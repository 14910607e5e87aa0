package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.soloader.SoLoader;
import com.app.dream11.react.D11PaymentManagerTest;
import com.garmeza.react.bridge.NativeShimmerView;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.dreamlist.DreamListCell;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditional;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The view managers React Native drives: props reach the views, list events reach JS. */
@RunWith(RobolectricTestRunner.class)
public class ReactViewManagersTest {

    private final List<String> events = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();
    private ReactApplicationContext context;
    private ThemedReactContext themed;

    /** A bridge with the main looper as every queue; JS events are recorded by name. */
    @Before
    public void bridge() {
        SoLoader.setInTestMode(); // the bridge classes load no native library here
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        MessageQueueThreadImpl main = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
            throw new RuntimeException(e);
        });
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (name, args) -> main);
        RCTEventEmitter emitter = proxy(RCTEventEmitter.class, (name, args) -> {
            if (name.equals("receiveEvent")) {
                events.add((String) args[1]);
                payloads.add(args[2]);
            }
            return null;
        });
        context.initializeWithInstance(proxy(CatalystInstance.class, (name, args) -> {
            switch (name) {
                case "getReactQueueConfiguration": return queues;
                case "getJSModule": return args[0] == RCTEventEmitter.class ? emitter : null;
                case "hasNativeModule": case "hasRunJSBundle": case "isDestroyed": return false;
                default: return null;
            }
        }));
        themed = new ThemedReactContext(context, context, "main", -1);
    }

    interface Answer { Object answer(String name, Object[] args); }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, args) -> m.getDeclaringClass() == Object.class ? m.invoke(answer, args) : answer.answer(m.getName(), args));
    }

    private static ReactStylesDiffMap props(Object... keysAndValues) {
        return new ReactStylesDiffMap(JavaOnlyMap.of(keysAndValues));
    }

    @Test
    public void shimmerPropsShapeTheViewAndDecideWhetherItStartsOnAttach() {
        NativeShimmerViewManager manager = new NativeShimmerViewManager(context);
        NativeShimmerView still = manager.createView(1, themed, null, null, null);
        manager.updateProperties(still, props("cornerRadius", 8, "shimmerBackgroundColor", "#202020", "animating", false));
        assertTrue(still.getBackground() instanceof MaterialShapeDrawable);
        assertEquals(8f, ((AbsoluteCornerSize) still.getShapeBuilder().build().getTopLeftCornerSize()).getCornerSize(), 0f);
        NativeShimmerView moving = manager.createView(2, themed, null, null, null);
        manager.updateProperties(moving, props("direction", 1, "tilt", 10.0));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(still);
        screen.addContentView(moving, new ViewGroup.LayoutParams(100, 100));
        assertFalse(still.isShimmerStarted());
        assertTrue(moving.isShimmerStarted());
        // a colour name Color.parseColor does not know fails the prop
        assertThrows(RuntimeException.class, () -> manager.updateProperties(still, props("shimmerForegroundColor", "not-a-colour")));
    }

    @Test
    public void newShimmerIgnoresColourAndCornerProps() {
        NewNativeShimmerViewManager manager = new NewNativeShimmerViewManager(context);
        NativeShimmerView view = manager.createView(3, themed, null, null, null);
        manager.updateProperties(view, props("shimmerForegroundColor", "not-a-colour", "cornerRadius", 8, "animating", false));
        assertEquals(0f, ((AbsoluteCornerSize) view.getShapeBuilder().build().getTopLeftCornerSize()).getCornerSize(), 0f);
        assertEquals("NewNativeShimmerView", manager.getName());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dreamListShowsHeaderAndFooterAndReportsEndAndSettling() {
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        ReactViewGroup header = new ReactViewGroup(themed);
        ReactViewGroup footer = new ReactViewGroup(themed);
        header.setLayoutParams(new RecyclerView.LayoutParams(400, 100)); // the sizes React's layout gives them
        footer.setLayoutParams(new RecyclerView.LayoutParams(400, 100));
        DreamListCell cell = new DreamListCellManager(context).createView(4, themed, null, null, null);
        manager.updateProperties(list, props("hasHeader", true, "poolSize", 1, "itemHeight", 50.0));
        manager.addView(list, header, 0);
        manager.addView(list, footer, 2);
        assertNull(list.getAdapter()); // attached only once the pool of cells is complete
        manager.addView(list, cell, 3);
        assertEquals(100, cell.getLayoutParams().height); // 50 dp at Robolectric's density 2
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        manager.updateProperties(list, props("data", JavaOnlyArray.of()));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(header, list.getChildAt(0));
        assertSame(footer, list.getChildAt(1));
        assertTrue(events.toString(), events.contains(DreamListManager.ON_END_REACHED));
        assertTrue(events.contains(DreamListManager.ON_SCROLL_STATE_SETTLING));
    }

    /** With visibility "complete" a scroll tells JS the range of the items wholly in view, once per new range. */
    @Test
    @Config(qualifiers = "xhdpi", shadows = D11PaymentManagerTest.ShadowMap.class)
    @SuppressWarnings("unchecked")
    public void dreamListReportsTheRangeOfItemsInView() {
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        manager.updateProperties(list, props("poolSize", 6, "itemHeight", 100.0, "visibility", "complete",
                "data", JavaOnlyArray.of(0, 1, 2, 3, 4, 5)));
        for (int i = 0; i < 6; i++) {
            manager.addView(list, new DreamListCellManager(context).createView(4 + i, themed, null, null, null), i);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
        list.scrollBy(0, 300); // rows of 200 px: 1 and 4 cut, 2 and 3 whole
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, Object>> ranges = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).equals(DreamListManager.VISIBILITY_RANGE)) {
                ranges.add((Map<String, Object>) D11PaymentManagerTest.java(payloads.get(i)));
            }
        }
        assertEquals(Map.of("start", 2, "end", 3, "visibility", "complete"), ranges.get(ranges.size() - 1));
        assertEquals(ranges.toString(), 1, ranges.stream().filter(r -> r.get("start").equals(2)).count());
    }

    /** The "conditions" row of a bound index shows or hides the cell's conditional views by their binding key. */
    @Test
    @Config(qualifiers = "xhdpi", shadows = D11PaymentManagerTest.ShadowMap.class)
    public void dreamListConditionsShowOrHideTheConditionalViewsOfEachRow() {
        DreamListManager manager = new DreamListManager(context);
        DreamListConditionalManager conditionals = new DreamListConditionalManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        manager.updateProperties(list, props("poolSize", 3, "itemHeight", 50.0, "data", JavaOnlyArray.of(0, 1, 2),
                "conditions", JavaOnlyArray.of(JavaOnlyMap.of("badge", true), JavaOnlyMap.of("badge", false))));
        for (int i = 0; i < 3; i++) {
            DreamListCell cell = new DreamListCellManager(context).createView(4 + i, themed, null, null, null);
            DreamListConditional badge = conditionals.createView(10 + i, themed, null, null, null);
            conditionals.updateProperties(badge, props("conditional", i == 2)); // the JS default before any row
            cell.getViews().put("badge", badge);
            cell.addView(badge);
            manager.addView(list, cell, i);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        shadowOf(Looper.getMainLooper()).idle();

        List<Boolean> shown = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            DreamListConditional badge = (DreamListConditional) ((DreamListCell) list.getChildAt(row)).getViews().get("badge");
            shown.add(badge.isConditional() && badge.getVisibility() == View.VISIBLE);
        }
        // row 2 has no conditions row: its view keeps the prop JS gave it
        assertEquals(List.of(true, false, true), shown);
        // each bound cell tells JS the data index it now shows
        Set<Object> bound = new HashSet<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).equals("onBindIndex")) {
                bound.add(((Map<?, ?>) D11PaymentManagerTest.java(payloads.get(i))).get("index"));
            }
        }
        assertEquals(Set.of(0, 1, 2), bound);
        assertEquals("RNDDreamListConditional", conditionals.getName());
    }

    @Test
    public void cellManagerExportsItsBindEvent() {
        Map<String, Object> events = new DreamListCellManager(context).getExportedCustomBubblingEventTypeConstants();
        assertEquals("{onBindIndex={phasedRegistrationNames={bubbled=onBindIndex}}}", events.toString());
    }
}
