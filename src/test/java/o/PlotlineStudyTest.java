/*
 * Robolectric tests that start a local REST server serving SDK init data with two studies and
 * their study definitions, point the app's backend and SDK URLs at it, then drive the study dialog
 * by clicking its views. Each test calls startSdk, tracks a trigger event through the analytics
 * service, and polls the server's recorded requests with await, idling the main looper between
 * looks so posted UI work can run. The server, its request list and its accept switch are static
 * and shared by all tests, so a test that changes them restores or clears them itself.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.FeatureFlags;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import internal.PlotlineSdk;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import so.plotline.insights.Modal.ThankYouView;
import standin.rest.LocalRestServer;

/** An event that triggers a study of the init data shows the study's screens; the answers go to the SDK's server. */
@RunWith(RobolectricTestRunner.class)
public class PlotlineStudyTest {
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        api = LocalRestServer.start(0);
        // Study st1 fires on ContestJoined only for users whose city attribute equals Pune; st2
        // fires on LeaderboardOpened with no filters.
        api.setSdkInitData(Map.of("trackingMode", "ALL",
                "studies", List.of(Map.of("studyId", "st1", "triggerEvents", List.of("ContestJoined"), "userFilters",
                        List.of(Map.of("type", "ATTRIBUTE", "attribute", "city", "comparator", "EQUALS", "value", "Pune"))),
                        Map.of("studyId", "st2", "triggerEvents", List.of("LeaderboardOpened"), "userFilters", List.of()))));
        // The option ids, not their texts, are what the saved answers carry, e.g. tapping the
        // second option saves "b".
        List<Map<String, String>> options = List.of(Map.of("optionId", "a", "optionText", "A"),
                Map.of("optionId", "b", "optionText", "B"), Map.of("optionId", "c", "optionText", "C"));
        // A delay of 0 lets the dialog show without advancing the clock; the four questions appear
        // in list order, and with no thank-you screen the dialog closes after q4.
        api.putSdkStudy("st2", Map.of("studyId", "st2", "showThankYouScreen", false, "delay", 0, "questions", List.of(
                question("q1", "MCQ_SINGLE_CHOICE", options), question("q2", "MCQ_MULTIPLE_CHOICE", options),
                question("q3", "OPEN_TEXT", List.of()), question("q4", "PROMPT", List.of()))));
        // The rating scale runs from 1 to 5, so the test expects five rating views.
        api.putSdkStudy("st1", Map.of("studyId", "st1", "showThankYouScreen", true, "thankYouScreenText", "Thanks!", "delay", 0,
                "questions", List.of(Map.ofEntries(Map.entry("questionId", "q1"), Map.entry("questionType", "RATING"),
                        Map.entry("questionText", "How was the contest?"), Map.entry("description", ""), Map.entry("options", List.of()),
                        Map.entry("onAction", List.of()), Map.entry("buttonText", ""), Map.entry("textPlaceholder", ""),
                        Map.entry("scaleRangeStart", 1), Map.entry("scaleRangeEnd", 5), Map.entry("lowLabel", "Bad"),
                        Map.entry("highLabel", "Great"), Map.entry("requestPermission", false), Map.entry("maxRecordingTime", 0)))));
        // The URLs are built from the started server's port, so they can only be set after start
        // returns.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("plotline.base.url", "http://127.0.0.1:" + api.getPort());
        // The SDK's API key comes from this flag; the server records it with each request.
        FeatureFlags.putValue("plotline_api_key", "KEY-1");
    }

    @AfterClass
    public static void stop() {
        // Clearing the properties keeps later test classes from reaching this server once it is
        // closed.
        System.clearProperty("app.backend.url");
        System.clearProperty("plotline.base.url");
        api.close();
    }

    @Test
    public void aTriggeringEventShowsTheRatingAndItsAnswerIsSaved() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined"));
        // The trigger body's text must list only st1, showing the Pune filter matched and st2 was
        // not triggered.
        await(r -> r.get("path").equals("/sdk/campaign/trigger") && r.get("body").toString().contains("studyIds=[st1]"));
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof PlotlineModalDialog);
        assertEquals("How was the contest?", ((TextView) dialog.findViewById(PlotlineResourceIds.Ids.question_text)).getText().toString());

        ViewGroup ratings = dialog.findViewById(PlotlineResourceIds.Ids.ll_ratings);
        assertEquals(5, ratings.getChildCount());
        // The fourth view (index 3) on a 1 to 5 scale is the answer "4" checked below.
        ratings.getChildAt(3).performClick();
        // A second tap before the answer goes out sends nothing more
        ratings.getChildAt(1).performClick();
        // Advances the looper's clock by 500 ms so delayed posts, such as the one that sends the
        // answer, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st1", "questionId", "q1", "answer", List.of("4"), "isCompleted", true)));
        // Waits until no call is running, so a second save from the extra tap would already be
        // recorded before counting.
        Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
        while (requests.runningCallsCount() > 0) {
            Thread.sleep(20);
        }
        // Exactly one save for st1 shows the second tap sent nothing.
        assertEquals(1, api.getSdkRequests().stream().filter(r -> r.get("path").equals("/sdk/save-response")
                && "st1".equals(((Map<?, ?>) r.get("body")).get("studyId"))).count());
        // After the last answer the dialog's layout holds the thank-you view as its first child.
        View thanks = ((ViewGroup) dialog.findViewById(PlotlineResourceIds.Ids.ll_dialog_layout)).getChildAt(0);
        assertTrue(thanks instanceof ThankYouView);
        // Completing the study sends a request whose body names the "Plotline Study Completed"
        // event.
        await(r -> r.get("body").toString().contains("Plotline Study Completed"));

        // The thank-you screen closes the study after its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // 1500 ms of looper time is enough for the thank-you screen to close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStudyWhoseTriggerRequestFailsIsNotShown() throws Exception {
        AnalyticsService analytics = startSdk();
        // Only this test's trigger may end the wait: an earlier test's would let this one's arrive after it
        api.getSdkRequests().clear();
        // The server now refuses SDK requests; the finally block turns acceptance back on so later
        // tests' requests succeed.
        api.setSdkAccepted(false);
        try {
            analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined"));
            // The wait ends once the refused trigger is recorded, which is only known to be this
            // test's because the list was just cleared.
            await(r -> r.get("path").equals("/sdk/campaign/trigger"));
            Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
            // The failed call must finish and its result reach the main looper before the dialog
            // is checked, else the check could pass too early.
            while (requests.runningCallsCount() > 0) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Passes when no dialog was ever made or the latest one is not showing.
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            api.setSdkAccepted(true);
        }
    }

    @Test
    public void aChoiceTheChoicesATextAndAPromptAreSavedScreenAfterScreen() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("LeaderboardOpened"));
        Dialog dialog = awaitDialog();
        ((ViewGroup) dialog.findViewById(PlotlineResourceIds.Ids.options_layout)).getChildAt(1).performClick();
        // A single choice is saved as soon as it is tapped, with isCompleted false since more
        // questions follow.
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st2", "questionId", "q1", "answer", List.of("b"), "isCompleted", false)));

        ViewGroup choices = dialog.findViewById(PlotlineResourceIds.Ids.options_layout);
        // Multiple choice collects taps until the finish button; the saved list keeps tap order,
        // here a then c.
        choices.getChildAt(0).performClick();
        choices.getChildAt(2).performClick();
        dialog.findViewById(PlotlineResourceIds.Ids.finish_button).performClick();
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st2", "questionId", "q2", "answer", List.of("a", "c"), "isCompleted", false)));

        ((EditText) dialog.findViewById(PlotlineResourceIds.Ids.open_text)).setText("Quick to join");
        // The open text answer is the EditText's content at the time the finish button is tapped.
        dialog.findViewById(PlotlineResourceIds.Ids.finish_button).performClick();
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st2", "questionId", "q3", "answer", List.of("Quick to join"), "isCompleted", false)));

        // The prompt's button acknowledges it
        dialog.findViewById(PlotlineResourceIds.Ids.finish_button).performClick();
        // The prompt saves "SUBMIT" and, as the last question, marks the study completed.
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st2", "questionId", "q4", "answer", List.of("SUBMIT"), "isCompleted", true)));
        // Without a thank-you screen the study closes after its last screen
        assertFalse(dialog.isShowing());
    }

    /**
     * Fills every question field with neutral values and uses the id as the question text, so
     * questions differ only in id, type and options.
     */
    private static Map<String, Object> question(String id, String type, List<?> options) {
        return Map.ofEntries(Map.entry("questionId", id), Map.entry("questionType", type), Map.entry("questionText", id),
                Map.entry("description", ""), Map.entry("options", options), Map.entry("onAction", List.of()),
                Map.entry("buttonText", "Next"), Map.entry("textPlaceholder", ""), Map.entry("scaleRangeStart", 0),
                Map.entry("scaleRangeEnd", 0), Map.entry("lowLabel", ""), Map.entry("highLabel", ""),
                Map.entry("requestPermission", false), Map.entry("maxRecordingTime", 0));
    }

    /** The tracker is made (and the SDK set up) as the services start; the study shows on the resumed activity. */
    private static AnalyticsService startSdk() throws InterruptedException {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        // Asking for the tracker's id makes the services start, which sets the SDK up.
        analytics.getServiceId(EventTracker.PLOTLINE);
        long end = System.currentTimeMillis() + 30_000;
        // The enabled flag turns on once the init answer is handled; the looper is idled so
        // main-thread steps of that handling can run.
        while (!PlotlineSdk.getInstance().getEnabledFlag()) {
            assertTrue("init not handled", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A resumed activity gives the study dialog a screen to show on.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // The study is for users in Pune
        analytics.setIdentity(new UserIdentity(42, new HashMap<>(Map.of("city", "Pune"))));
        return analytics;
    }

    private static Dialog awaitDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        // The latest dialog could be one an earlier test left showing; the tests rely on each
        // study dialog closing before its test ends.
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("no dialog", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls every 20 ms for up to 30 seconds until a recorded request matches, failing with the
     * full request list on timeout.
     */
    private static void await(Predicate<Map<String, Object>> matches) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (api.getSdkRequests().stream().noneMatch(matches)) {
            assertTrue("timed out; requests: " + api.getSdkRequests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
