/*
 * Runs widgets against a local REST server for the SDK's backend. The class starts the server on a
 * free port, points the SDK at it through a system property and registers widget definitions by
 * client element id. Each test places a widget in a fresh activity, then polls with awaitTrue,
 * idling the main looper, until the views or the server's request log show the expected result.
 * Story tests open the story dialog from a row, tap its right side to advance, and read the
 * save-action requests the SDK posts. The server and its request log outlive each test, so checks
 * match on request content or on growth of the log.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import internal.PlotlineSdk;
import o.StoryAdapter;
import o.StoryDialog;
import o.PlotlineResourceIds.Ids;
import so.plotline.insights.FlowViews.Stories.StoryRowView;
import standin.rest.LocalRestServer;

/** A widget an app places on its screen shows what the SDK's server holds for its id: a step's layout or a row of story groups. */
@RunWith(RobolectricTestRunner.class)
public class PlotlineWidgetTest {
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        api = LocalRestServer.start(0);
        System.setProperty("plotline.base.url", "http://127.0.0.1:" + api.getPort());
        // A default widget whose single text node holds a placeholder, filled from the step's name
        // param.
        api.putSdkWidget("offerBanner", Map.of("widgetId", "w1", "clientElementId", "offerBanner", "widgetType", "DEFAULT",
                "widgetStep", Map.of("stepId", "ws1", "clientElementId", "offerBanner", "params", Map.of("name", "Asha"),
                        "layout", Map.of("type", "CONTAINER", "children", List.of(Map.of("type", "TEXT", "value", "Hi {{user.name}}"))))));
        String media = "http://127.0.0.1:" + api.getPort() + "/media/";
        // A stories row with two groups, the first holding two stories and the second one, each
        // image served from the same server.
        api.putSdkWidget("storyRow", Map.of("widgetId", "w2", "clientElementId", "storyRow", "widgetType", "STORIES",
                "style", Map.of("enabled", true, "padding", List.of(4, 8, 4, 8)),
                "content", Map.of("stories", List.of(
                        Map.of("id", "g1", "title", "Offers", "stories", List.of(
                                Map.of("id", "st1", "imageUrl", media + "a.png"), Map.of("id", "st2", "imageUrl", media + "b.png"))),
                        Map.of("id", "g2", "title", "News", "stories", List.of(Map.of("id", "st3", "imageUrl", media + "c.png")))))));
    }

    @AfterClass
    public static void stop() {
        // Cleared so the SDK base URL does not leak into other test classes in the same process.
        System.clearProperty("plotline.base.url");
        api.close();
    }

    @Test
    public void aWidgetShowsItsStepAndSavesTheShow() throws Exception {
        PlotlineWidget widget = place("offerBanner");
        awaitTrue(() -> texts(widget).contains("Hi Asha"));
        // Showing the step posts a save action with the step id and a show action type.
        awaitTrue(() -> api.getSdkRequests().stream().anyMatch(r -> r.get("path").equals("/sdk/flow/save-action")
                && "ws1".equals(((Map<?, ?>) r.get("body")).get("stepId")) && "show".equals(((Map<?, ?>) r.get("body")).get("actionType"))));
    }

    @Test
    public void aStoryOpensTheStoriesAndATapOnTheRightShowsTheNextStory() throws Exception {
        PlotlineWidget widget = place("storyRow");
        // One row view with one child per story group.
        awaitTrue(() -> widget.getChildCount() == 1 && widget.getChildAt(0) instanceof StoryRowView
                && ((ViewGroup) widget.getChildAt(0)).getChildCount() == 2);
        assertTrue(texts(widget).containsAll(List.of("Offers", "News")));

        ((ViewGroup) widget.getChildAt(0)).getChildAt(0).performClick();
        StoryDialog dialog = (StoryDialog) ShadowDialog.getLatestDialog();
        // Robolectric's view animations can't run on a window's root view (its parent is no view): set the slide-in up as run
        dialog.getWindow().getDecorView().getAnimation().initialize(1, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Opening a story posts its show action, keyed by the story id as slideId.
        awaitTrue(() -> saved("st1"));
        List<View> views = new ArrayList<>();
        awaitTrue(() -> collect(dialog.getWindow().getDecorView(), views).stream().anyMatch(v -> v.getId() == Ids.story_image));
        // The image's parent is the page that receives the taps.
        View page = (View) views.stream().filter(v -> v.getId() == Ids.story_image).findFirst().get().getParent();

        long now = SystemClock.uptimeMillis();
        // Just past three quarters of the width: on a 400-pixel page this is x = 301, in the
        // right-hand part that advances.
        float right = page.getWidth() * 0.75f + 1;
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, 10, 0));
        // Down and up 50 ms apart at the same point make a quick tap.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, right, 10, 0));
        // The pager moves from the first story to the second, which posts its own show action.
        assertEquals(1, dialog.storyPager.getCurrentItem());
        awaitTrue(() -> saved("st2"));
    }

    @Test
    public void aGroupSeenToItsLastStoryGoesBehindTheUnseenOnesWhenTheStoriesClose() throws Exception {
        String media = "http://127.0.0.1:" + api.getPort() + "/media/";
        api.putSdkWidget("seenRow", Map.of("widgetId", "w3", "clientElementId", "seenRow", "widgetType", "STORIES",
                "style", Map.of("enabled", true, "padding", List.of(4, 8, 4, 8)),
                "content", Map.of("stories", List.of(
                        Map.of("id", "s1", "title", "Tips", "stories", List.of(
                                Map.of("id", "st4", "imageUrl", media + "d.png"), Map.of("id", "st5", "imageUrl", media + "e.png"))),
                        Map.of("id", "s2", "title", "Scores", "stories", List.of(Map.of("id", "st6", "imageUrl", media + "f.png")))))));
        // The SDK's start opens its database, where the stories' progress is kept
        PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-W", "");
        PlotlineWidget widget = place("seenRow");
        awaitTrue(() -> widget.getChildCount() == 1 && widget.getChildAt(0) instanceof StoryRowView
                && ((ViewGroup) widget.getChildAt(0)).getChildCount() == 2);
        StoryRowView row = (StoryRowView) widget.getChildAt(0);
        StoryAdapter adapter = (StoryAdapter) row.getAdapter();
        // Waits for background tasks to finish so the row's initial group order, with Tips first,
        // is settled.
        awaitTrue(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        assertEquals("s1", adapter.stories.get(0).id);

        row.getChildAt(0).performClick();
        StoryDialog dialog = (StoryDialog) ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().getAnimation().initialize(1, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        awaitTrue(() -> collect(dialog.getWindow().getDecorView(), views).stream().anyMatch(v -> v.getId() == Ids.story_image));
        View page = (View) views.stream().filter(v -> v.getId() == Ids.story_image).findFirst().get().getParent();
        long now = SystemClock.uptimeMillis();
        float right = page.getWidth() * 0.75f + 1;
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, right, 10, 0));
        // The second story is the last in its group, so the group has now been seen to its end.
        awaitTrue(() -> saved("st5"));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Lets background writes of the progress drain before the dialog is dismissed.
        awaitTrue(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());

        // Closing the stories reads the groups' last shown stories back: "Tips" was seen to its end, "Scores" not.
        dialog.dismiss();
        // Index 1 is the last story of the first group; once it is recorded, the seen group moves
        // behind the unseen one.
        awaitTrue(() -> Integer.valueOf(1).equals(adapter.seenPositions.get("s1")));
        assertEquals("s2", adapter.stories.get(0).id);
        assertEquals("s1", adapter.stories.get(1).id);
    }

    @Test
    public void aFailedFetchShowsNothing() throws Exception {
        // The server now refuses SDK requests; the finally block restores it so other tests are
        // unaffected, whatever order they run in.
        api.setSdkAccepted(false);
        try {
            int asked = api.getSdkRequests().size();
            PlotlineWidget widget = place("offerBanner");
            // A new request shows the fetch ran, and an idle pool shows its background handling is
            // over.
            awaitTrue(() -> api.getSdkRequests().size() > asked
                    && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, widget.getChildCount());
        } finally {
            api.setSdkAccepted(true);
        }
    }

    private static PlotlineWidget place(String widgetId) {
        // Each widget gets a fresh activity, and the widget is attached before its id is set.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlotlineWidget widget = new PlotlineWidget(activity);
        activity.setContentView(widget);
        widget.setElementId(widgetId);
        return widget;
    }

    private static boolean saved(String storyId) {
        return api.getSdkRequests().stream().anyMatch(r -> r.get("path").equals("/sdk/flow/save-action")
                && storyId.equals(((Map<?, ?>) r.get("body")).get("slideId")) && "show".equals(((Map<?, ?>) r.get("body")).get("actionType")));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : collect(root, new ArrayList<>())) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * A preorder walk that appends into the given list. Callers that poll with the same list see
     * it grow on each round, which anyMatch and findFirst tolerate.
     */
    private static List<View> collect(View view, List<View> views) {
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), views);
        }
        return views;
    }

    private static void awaitTrue(BooleanSupplier done) throws InterruptedException {
        // A 30-second deadline; on timeout, the assertion message lists every request the server
        // has recorded.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; requests: " + api.getSdkRequests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
