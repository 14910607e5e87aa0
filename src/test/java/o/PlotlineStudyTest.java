package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import internal.insights;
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
        api.setSdkInitData(Map.of("trackingMode", "ALL",
                "studies", List.of(Map.of("studyId", "st1", "triggerEvents", List.of("ContestJoined"), "userFilters",
                        List.of(Map.of("type", "ATTRIBUTE", "attribute", "city", "comparator", "EQUALS", "value", "Pune"))))));
        api.putSdkStudy("st1", Map.of("studyId", "st1", "showThankYouScreen", true, "thankYouScreenText", "Thanks!", "delay", 0,
                "questions", List.of(Map.ofEntries(Map.entry("questionId", "q1"), Map.entry("questionType", "RATING"),
                        Map.entry("questionText", "How was the contest?"), Map.entry("description", ""), Map.entry("options", List.of()),
                        Map.entry("onAction", List.of()), Map.entry("buttonText", ""), Map.entry("textPlaceholder", ""),
                        Map.entry("scaleRangeStart", 1), Map.entry("scaleRangeEnd", 5), Map.entry("lowLabel", "Bad"),
                        Map.entry("highLabel", "Great"), Map.entry("requestPermission", false), Map.entry("maxRecordingTime", 0)))));
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("plotline.base.url", "http://127.0.0.1:" + api.getPort());
        FeatureFlags.putValue("plotline_api_key", "KEY-1");
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("app.backend.url");
        System.clearProperty("plotline.base.url");
        api.close();
    }

    @Test
    public void aTriggeringEventShowsTheRatingAndItsAnswerIsSaved() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined"));
        await(r -> r.get("path").equals("/sdk/campaign/trigger") && r.get("body").toString().contains("studyIds=[st1]"));
        Dialog dialog = awaitDialog();
        assertTrue(dialog instanceof PlotlineModalDialog);
        assertEquals("How was the contest?", ((TextView) dialog.findViewById(copyDurationsUsWithSpaceForAdCount.Ids.question_text)).getText().toString());

        ViewGroup ratings = dialog.findViewById(copyDurationsUsWithSpaceForAdCount.Ids.ll_ratings);
        assertEquals(5, ratings.getChildCount());
        ratings.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(r -> r.get("path").equals("/sdk/save-response") && r.get("body").equals(
                Map.of("studyId", "st1", "questionId", "q1", "answer", List.of("4"), "isCompleted", true)));
        View thanks = ((ViewGroup) dialog.findViewById(copyDurationsUsWithSpaceForAdCount.Ids.ll_dialog_layout)).getChildAt(0);
        assertTrue(thanks instanceof ThankYouView);
        await(r -> r.get("body").toString().contains("Plotline Study Completed"));

        // The thank-you screen closes the study after its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStudyWhoseTriggerRequestFailsIsNotShown() throws Exception {
        AnalyticsService analytics = startSdk();
        api.setSdkAccepted(false);
        try {
            analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined"));
            await(r -> r.get("path").equals("/sdk/campaign/trigger"));
            Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
            while (requests.runningCallsCount() > 0) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            api.setSdkAccepted(true);
        }
    }

    /** The tracker is made (and the SDK set up) as the services start; the study shows on the resumed activity. */
    private static AnalyticsService startSdk() throws InterruptedException {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        analytics.getServiceId(EventTracker.PLOTLINE);
        long end = System.currentTimeMillis() + 30_000;
        while (!insights.getInstance().getEnabledFlag()) {
            assertTrue("init not handled", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // The study is for users in Pune
        analytics.setIdentity(new UserIdentity(42, new HashMap<>(Map.of("city", "Pune"))));
        return analytics;
    }

    private static Dialog awaitDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("no dialog", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    private static void await(Predicate<Map<String, Object>> matches) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (api.getSdkRequests().stream().noneMatch(matches)) {
            assertTrue("timed out; requests: " + api.getSdkRequests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
