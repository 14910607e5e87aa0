/*
 * Robolectric checks of the React Native view managers for the shimmer view and for the recycled
 * list with its cells and conditional views. The @Before method builds a ReactApplicationContext
 * on a CatalystInstance proxy. All its queues run on the main looper, and its event emitter
 * records each JS event's name and payload in two parallel lists. Tests create views through the
 * managers, push props as ReactStylesDiffMap and attach children with addView. They then measure,
 * lay out and idle the main looper before reading the views, the recorded events or the UI manager
 * calls.
 */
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
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ShadowNodeRegistry;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.text.ReactTextView;
import java.lang.reflect.Field;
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

    /**
     * events and payloads stay index-aligned: entry i of payloads is the payload sent with event
     * i. The tests rely on this when they pick payloads by event name.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();
    private ReactApplicationContext context;
    private ThemedReactContext themed;
    /**
     * This is null unless a test assigns it. The CatalystInstance proxy reads the field at each
     * getNativeModule call, so an assignment made after setup still reaches it.
     */
    private UIManagerModule uiManager; // React's UI manager, where a test gives one

    /** A bridge with the main looper as every queue; JS events are recorded by name. */
    @Before
    public void bridge() {
        SoLoader.setInTestMode(); // the bridge classes load no native library here
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // One queue thread runs on the main looper; an exception thrown on it is rethrown wrapped,
        // so it surfaces in the test.
        MessageQueueThreadImpl main = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
            throw new RuntimeException(e);
        });
        // Every method of the queue configuration returns the same main queue, so all queued work
        // runs where shadowOf(Looper.getMainLooper()).idle() can drain it.
        ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (name, args) -> main);
        RCTEventEmitter emitter = proxy(RCTEventEmitter.class, (name, args) -> {
            if (name.equals("receiveEvent")) {
                // receiveEvent's second argument is the event name and its third is the payload;
                // the target tag in the first is dropped.
                events.add((String) args[1]);
                payloads.add(args[2]);
            }
            return null;
        });
        // The instance answers only what the context asks for here. hasNativeModule,
        // hasRunJSBundle and isDestroyed all report false, and any other call returns null.
        context.initializeWithInstance(proxy(CatalystInstance.class, (name, args) -> {
            switch (name) {
                case "getReactQueueConfiguration": return queues;
                case "getJSModule": return args[0] == RCTEventEmitter.class ? emitter : null;
                case "getNativeModule": return args[0] == UIManagerModule.class ? uiManager : null;
                case "hasNativeModule": case "hasRunJSBundle": case "isDestroyed": return false;
                default: return null;
            }
        }));
        // The themed context wraps the application context under the module name "main" and is
        // passed to every createView.
        themed = new ThemedReactContext(context, context, "main", -1);
    }

    /**
     * The interface receives the called method's name and arguments, so one lambda can serve as a
     * whole interface.
     */
    interface Answer { Object answer(String name, Object[] args); }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        // Methods declared on Object, such as equals, hashCode and toString, run on the Answer
        // itself, so a proxy can be compared, hashed and printed. Every other call goes to answer
        // by method name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, args) -> m.getDeclaringClass() == Object.class ? m.invoke(answer, args) : answer.answer(m.getName(), args));
    }

    /**
     * Arguments alternate key and value, in the order JavaOnlyMap.of reads them.
     */
    private static ReactStylesDiffMap props(Object... keysAndValues) {
        return new ReactStylesDiffMap(JavaOnlyMap.of(keysAndValues));
    }

    @Test
    public void shimmerPropsShapeTheViewAndDecideWhetherItRuns() {
        NativeShimmerViewManager manager = new NativeShimmerViewManager(context);
        NativeShimmerView still = manager.createView(1, themed, null, null, null);
        manager.updateProperties(still, props("cornerRadius", 8, "shimmerBackgroundColor", "#202020", "animating", false));
        assertTrue(still.getBackground() instanceof MaterialShapeDrawable);
        // The corner prop reads back as an absolute top-left corner size of 8.
        assertEquals(8f, ((AbsoluteCornerSize) still.getShapeBuilder().build().getTopLeftCornerSize()).getCornerSize(), 0f);
        NativeShimmerView moving = manager.createView(2, themed, null, null, null);
        // This view gets no animating prop, so it is expected to run once it is on screen.
        manager.updateProperties(moving, props("direction", 1, "tilt", 10.0));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(still);
        screen.addContentView(moving, new ViewGroup.LayoutParams(100, 100));
        // Once both views are on screen, the one with animating false stays still and the other
        // has started.
        assertFalse(still.isShimmerStarted());
        assertTrue(moving.isShimmerStarted());
        // JS turning the prop off and on again on screen stops and restarts the shimmer
        manager.updateProperties(moving, props("animating", false));
        assertFalse(moving.isShimmerStarted());
        manager.updateProperties(still, props("animating", true));
        assertTrue(still.isShimmerStarted());
        // a colour name Color.parseColor does not know fails the prop
        assertThrows(RuntimeException.class, () -> manager.updateProperties(still, props("shimmerForegroundColor", "not-a-colour")));
        // JS dropping the colour props sets them to null, which the view takes without failing
        manager.updateProperties(still, props("shimmerForegroundColor", null, "shimmerBackgroundColor", null));
    }

    @Test
    public void newShimmerIgnoresColourAndCornerProps() {
        NewNativeShimmerViewManager manager = new NewNativeShimmerViewManager(context);
        NativeShimmerView view = manager.createView(3, themed, null, null, null);
        // None of these props changes the view, and the bad colour string that makes the older
        // manager throw throws nothing here.
        manager.updateProperties(view, props("shimmerForegroundColor", "not-a-colour", "cornerRadius", 8, "animating", false));
        manager.updateProperties(view, props("shimmerForegroundColor", null, "shimmerBackgroundColor", null));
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
        // hasHeader marks child 0 as the header, and a poolSize of 1 means the adapter waits for
        // one cell.
        manager.updateProperties(list, props("hasHeader", true, "poolSize", 1, "itemHeight", 50.0));
        manager.addView(list, header, 0);
        manager.addView(list, footer, 2);
        assertNull(list.getAdapter()); // attached only once the pool of cells is complete
        manager.addView(list, cell, 3);
        assertEquals(100, cell.getLayoutParams().height); // 50 dp at Robolectric's density 2
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // With no data yet, the adapter holds just the header and the footer.
        assertEquals(2, adapter.getItemCount());

        // With an empty data array the list ends at once, so the end event fires.
        manager.updateProperties(list, props("data", JavaOnlyArray.of()));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        // Idling lets the posted work run before the children and events are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(header, list.getChildAt(0));
        assertSame(footer, list.getChildAt(1));
        // The recorded event list is the failure message, so a failure shows which events did
        // arrive.
        assertTrue(events.toString(), events.contains(DreamListManager.ON_END_REACHED));
        assertTrue(events.contains(DreamListManager.ON_SCROLL_STATE_SETTLING));
    }

    /** A list laid out before JS sends its data shows its footer. */
    @Test
    public void dreamListLaysOutItsFooterBeforeTheData() {
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        ReactViewGroup footer = new ReactViewGroup(themed);
        footer.setLayoutParams(new RecyclerView.LayoutParams(400, 100));
        // There is no hasHeader here, so the footer added at index 0 is not a header, and no data
        // has been sent.
        manager.updateProperties(list, props("poolSize", 1, "itemHeight", 50.0));
        manager.addView(list, footer, 0);
        manager.addView(list, new DreamListCellManager(context).createView(4, themed, null, null, null), 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        assertSame(footer, list.getChildAt(0));
    }

    /** With visibility "complete" a scroll tells JS the range of the items wholly in view, once per new range. */
    @Test
    @Config(qualifiers = "xhdpi", shadows = D11PaymentManagerTest.ShadowMap.class)
    @SuppressWarnings("unchecked")
    public void dreamListReportsTheRangeOfItemsInView() {
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        // Six empty rows of 100 dp each, 200 px at xhdpi, with a pool of six cells; the list shows
        // 500 px of them at a time.
        manager.updateProperties(list, props("poolSize", 6, "itemHeight", 100.0, "visibility", "complete",
                "data", JavaOnlyArray.of(JavaOnlyMap.of(), JavaOnlyMap.of(), JavaOnlyMap.of(), JavaOnlyMap.of(), JavaOnlyMap.of(), JavaOnlyMap.of())));
        for (int i = 0; i < 6; i++) {
            manager.addView(list, new DreamListCellManager(context).createView(4 + i, themed, null, null, null), i);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
        list.scrollBy(0, 300); // rows of 200 px: 1 and 4 cut, 2 and 3 whole
        // A further 10 px brings row 4 partly into view but leaves rows 2 and 3 as the only whole
        // ones. The range is unchanged, so no second event for it is expected.
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, Object>> ranges = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).equals(DreamListManager.VISIBILITY_RANGE)) {
                // Each payload of the range event is turned by D11PaymentManagerTest.java into a
                // map that can be compared with Map.of.
                ranges.add((Map<String, Object>) D11PaymentManagerTest.java(payloads.get(i)));
            }
        }
        assertEquals(Map.of("start", 2, "end", 3, "visibility", "complete"), ranges.get(ranges.size() - 1));
        // The range starting at row 2 was reported once, although the list scrolled twice.
        assertEquals(ranges.toString(), 1, ranges.stream().filter(r -> r.get("start").equals(2)).count());
    }

    /**
     * Each bound cell shows its data row: the row's text goes to the cell's text node, and the "conditions" row's flag
     * (by the conditional view's test id) collapses that view's shadow node or gives it its size back.
     */
    @Test
    @Config(qualifiers = "xhdpi", shadows = D11PaymentManagerTest.ShadowMap.class)
    public void dreamListBindsEachRowsTextAndConditionsIntoItsCell() throws Exception {
        List<String> updates = new ArrayList<>();
        // This UI manager only records node size changes, view updates with their props, and batch
        // ends, as strings in call order.
        uiManager = new UIManagerModule(context, new ArrayList<>(), -1) {
            @Override public void updateNodeSize(int tag, int width, int height) { updates.add(tag + " size " + width + "x" + height); }
            @Override public void updateView(int tag, String className, ReadableMap props) {
                updates.add(tag + " " + className + " " + D11PaymentManagerTest.java(props));
            }
            @Override public void onBatchComplete() { updates.add("batch"); }
        };
        // The registry field is private in UIImplementation, so reflection reaches it to register
        // shadow nodes.
        Field nodes = UIImplementation.class.getDeclaredField("mShadowNodeRegistry");
        nodes.setAccessible(true);
        ShadowNodeRegistry registry = (ShadowNodeRegistry) nodes.get(uiManager.getUIImplementation());
        for (int tag : new int[] {20, 21, 30}) { // the text node of row 1 is gone from React's tree
            // Each proxied node answers every call with its tag, so it is registered under that
            // tag.
            registry.addNode(proxy(ReactShadowNode.class, (name, args) -> tag));
        }
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        // Two rows, each with a name for its text and an isNew flag for its conditional view; the
        // first flag is true, the second false.
        manager.updateProperties(list, props("poolSize", 2, "itemHeight", 50.0,
                "data", JavaOnlyArray.of(JavaOnlyMap.of("name", "Asha"), JavaOnlyMap.of("name", "Ravi")),
                "conditions", JavaOnlyArray.of(JavaOnlyMap.of("isNew", true), JavaOnlyMap.of("isNew", false))));
        for (int i = 0; i < 2; i++) {
            DreamListCell cell = new DreamListCellManager(context).createView(4 + i, themed, null, null, null);
            DreamListConditional badge = new DreamListConditionalManager(context).createView(10 + i, themed, null, null, null);
            // The tags name the row keys each view binds to: "isNew" in the conditions rows and
            // "name" in the data rows.
            badge.setConditional(true);
            badge.setTag("isNew");
            ReactTextView title = new ReactTextView(themed);
            title.setTag("name");
            View untagged = new View(themed); // a view without a test id binds nothing
            // The bindings map each view name to the React tag of its node: by tag for the badge
            // and the icon, by nativeTag for the title.
            cell.setCellBindings(JavaOnlyMap.of("badge", JavaOnlyMap.of("tag", 20 + i), "title", JavaOnlyMap.of("nativeTag", 30 + i),
                    "icon", JavaOnlyMap.of("tag", 40 + i)));
            cell.getViews().put("badge", badge);
            cell.getViews().put("title", title);
            cell.getViews().put("icon", untagged);
            manager.addView(list, cell, i);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0's flag is true, so badge node 20 gets a size of -1 by -1; its text then goes to
        // node 30, and its batch ends. Row 1's flag is false, so node 21 collapses to 0 by 0, and
        // its batch ends with no text update because node 31 is not registered. The untagged icons
        // add nothing.
        assertEquals(List.of("20 size -1x-1", "30 RCTRawText {text=Asha}", "batch", "21 size 0x0", "batch"), updates);
        // each bound cell tells JS the data index it now shows
        Set<Object> bound = new HashSet<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).equals("onBindIndex")) {
                // Only the index in each bind payload is kept; the set ignores order and repeats.
                bound.add(((Map<?, ?>) D11PaymentManagerTest.java(payloads.get(i))).get("index"));
            }
        }
        assertEquals(Set.of(0, 1), bound);
        assertEquals("RNDDreamListConditional", new DreamListConditionalManager(context).getName());
    }

    /** The list takes its rows' views from the pool of cells React rendered: a pool too small for the rows in view fails. */
    @Test
    @Config(qualifiers = "xhdpi", shadows = D11PaymentManagerTest.ShadowMap.class)
    public void dreamListNeedsACellForEachRowInView() {
        DreamListManager manager = new DreamListManager(context);
        RecyclerView list = manager.createView(3, themed, null, null, null);
        manager.updateProperties(list, props("poolSize", 1, "itemHeight", 50.0,
                "data", JavaOnlyArray.of(JavaOnlyMap.of(), JavaOnlyMap.of())));
        manager.addView(list, new DreamListCellManager(context).createView(4, themed, null, null, null), 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measuring does not throw; running out of pool cells throws during layout, when the rows
        // in view are bound.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> list.layout(0, 0, 400, 800));
        assertEquals("You need to provide more cells for pool", error.getMessage());
    }

    @Test
    public void cellManagerExportsItsBindEvent() {
        Map<String, Object> events = new DreamListCellManager(context).getExportedCustomBubblingEventTypeConstants();
        // The cell exports one bubbling event, onBindIndex, registered under the same name for its
        // bubbled phase.
        assertEquals("{onBindIndex={phasedRegistrationNames={bubbled=onBindIndex}}}", events.toString());
    }
}
