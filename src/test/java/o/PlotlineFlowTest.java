/*
 * Runs the in-app flow SDK end to end against a local REST server started once for the class. The
 * server's init data maps 14 event names each to one flow, and every flow's step layout is set up
 * front. Each test starts the SDK through the app's analytics service and tracks an event. It then
 * polls the main looper until a dialog shows or the step is tried and dropped, taps views, and
 * checks the save-action requests the server recorded. The helpers poll against a 30-second
 * deadline and idle the main looper between checks, so posted UI work runs.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.FeatureFlags;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import internal.PipVideoDialog;
import internal.PlotlineSdk;
import so.plotline.insights.FlowViews.Carousel.CarouselView;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.FlowViews.FlowMediaView;
import so.plotline.insights.FlowViews.FlowVideoView;
import so.plotline.insights.FlowViews.TooltipViews.TooltipOverlayView;
import so.plotline.insights.FlowViews.WebView.PlotlineWebView;
import standin.rest.LocalRestServer;

/** An event that triggers a flow of the init data shows the flow's step (full page or floating) as the server sends it; its actions are saved. */
@RunWith(RobolectricTestRunner.class)
public class PlotlineFlowTest {
    /**
     * Served as goal.mp4, and compared byte for byte with the file the video step downloads.
     */
    private static final byte[] CLIP = "goal clip".getBytes();
    /**
     * A single server serves the whole class. It is started before the first test and closed after
     * the last.
     */
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets the system pick a free port. getPort returns the chosen port, which is used
        // below in media URLs and in the URL properties.
        api = LocalRestServer.start(0);
        // Each flow has exactly one trigger event and no user filters, so tracking that event is
        // the only condition a test needs to set up.
        api.setSdkInitData(Map.of("trackingMode", "ALL", "flows", List.of(
                Map.of("flowId", "f1", "triggerEvents", List.of("MatchOpened"), "userFilters", List.of()),
                Map.of("flowId", "f2", "triggerEvents", List.of("WalletOpened"), "userFilters", List.of()),
                Map.of("flowId", "f3", "triggerEvents", List.of("ContestJoined"), "userFilters", List.of()),
                Map.of("flowId", "f4", "triggerEvents", List.of("LeagueOpened"), "userFilters", List.of()),
                Map.of("flowId", "f5", "triggerEvents", List.of("TeamCreated"), "userFilters", List.of()),
                Map.of("flowId", "f6", "triggerEvents", List.of("ProfileOpened"), "userFilters", List.of()),
                Map.of("flowId", "f7", "triggerEvents", List.of("ShareOpened"), "userFilters", List.of()),
                Map.of("flowId", "f8", "triggerEvents", List.of("RulesOpened"), "userFilters", List.of()),
                Map.of("flowId", "f9", "triggerEvents", List.of("VideoOpened"), "userFilters", List.of()),
                Map.of("flowId", "f10", "triggerEvents", List.of("PlayerOpened"), "userFilters", List.of()),
                Map.of("flowId", "f11", "triggerEvents", List.of("HighlightsOpened"), "userFilters", List.of()),
                Map.of("flowId", "f12", "triggerEvents", List.of("PointsOpened"), "userFilters", List.of()),
                Map.of("flowId", "f13", "triggerEvents", List.of("StatsOpened"), "userFilters", List.of()),
                Map.of("flowId", "f14", "triggerEvents", List.of("ScoresOpened"), "userFilters", List.of()))));
        // The template's user.name is filled from the step's params (name Asha below). The first
        // test reads it back as "Hello Asha", not the default "fan".
        Map<String, Object> text = Map.of("type", "TEXT", "value", "Hello {{user.name | default: \"fan\"}}",
                "styleProps", Map.of("textSize", 18, "textColor", "#FF000000"));
        // A clickAction's deepLink is what the saved click reports as its action, here "join". The
        // payload END closes the step.
        Map<String, Object> button = Map.of("type", "BUTTON", "value", "Join now",
                "clickAction", Map.of("deepLink", "join", "payload", "END"));
        Map<String, Object> page = Map.of("type", "WEBVIEW", "value", "<html><body>Offer</body></html>", "height", 120);
        // Two image children, so the carousel's pager adapter holds two pages.
        Map<String, Object> slides = Map.of("type", "CAROUSEL", "carousel", Map.of("showIndicators", true), "children", List.of(
                Map.of("type", "IMAGE", "value", "http://127.0.0.1/media/a.png"),
                Map.of("type", "IMAGE", "value", "http://127.0.0.1/media/b.png")));
        // f1's container holds, in order, the text, the carousel, the web page and the button that
        // the first two tests look for.
        api.putSdkFlow("f1", List.of(Map.of("stepId", "s1", "stepType", "FULLPAGEMODAL", "closeButton", true,
                "params", Map.of("name", "Asha"),
                "layout", Map.of("type", "CONTAINER", "width", -1, "styleProps", Map.of("backgroundColor", "#FFFFFFFF", "cornerRadius", 12),
                        "children", List.of(text, slides, page, button)))));
        // A node of a type no view is made for drops the whole step
        api.putSdkFlow("f2", List.of(Map.of("stepId", "s2", "stepType", "FULLPAGEMODAL",
                "layout", Map.of("type", "CONTAINER", "children", List.of(Map.of("type", "HOLOGRAM"))))));
        // A floating step: its first image takes taps and drags, the second tucks it in, the close image ends it
        Map<String, Object> floater = Map.of("type", "CONTAINER",
                "alignX", "START", "floaterSettings", Map.of("isEnabled", true, "imageUrl", "http://127.0.0.1/media/x.png"),
                "children", List.of(Map.of("type", "IMAGE", "value", "http://127.0.0.1/media/badge.png", "width", 60, "height", 60,
                                "clickAction", Map.of("deepLink", "badge", "payload", "END")),
                        Map.of("type", "IMAGE", "value", "http://127.0.0.1/media/arrow.png", "width", 20, "height", 20)));
        // f3 and f4 share one floater layout, so the LeagueOpened part of the floating test gets a
        // second, separate dialog of it.
        api.putSdkFlow("f3", List.of(Map.of("stepId", "s3", "stepType", "FLOATER", "layout", floater)));
        api.putSdkFlow("f4", List.of(Map.of("stepId", "s4", "stepType", "FLOATER", "layout", floater)));
        // Overlay steps: a modal, a bottom sheet, a tooltip on the screen's join button and one on a view the screen lacks
        api.putSdkFlow("f5", List.of(Map.of("stepId", "s5", "stepType", "MODAL", "layout", card("Got it", "ok"))));
        // clientElementId is matched against a view tag on the screen; the tooltip test tags its
        // button joinButton.
        api.putSdkFlow("f6", List.of(Map.of("stepId", "s6", "stepType", "BOTTOMSHEET", "layout", card("Later", "later"))));
        api.putSdkFlow("f7", List.of(Map.of("stepId", "s7", "stepType", "TOOLTIP", "clientElementId", "joinButton",
                "showBackdrop", true, "layout", card("Tap to join", "tip"))));
        // f8 targets leaderboardTab, a tag the tooltip test never sets on its screen.
        api.putSdkFlow("f8", List.of(Map.of("stepId", "s8", "stepType", "TOOLTIP", "clientElementId", "leaderboardTab",
                "layout", card("Ranks", "ranks"))));
        // A PiP step, whose first node's tap acts for it, and one whose video may not play in PiP
        api.putSdkFlow("f9", List.of(Map.of("stepId", "s9", "stepType", "PIPVIDEO", "layout", Map.of("type", "CONTAINER",
                "children", List.of(Map.of("type", "TEXT", "value", "Highlights", "clickAction", Map.of("deepLink", "clip", "payload", "END")))))));
        api.putSdkFlow("f10", List.of(Map.of("stepId", "s10", "stepType", "PIPVIDEO", "layout", Map.of("type", "CONTAINER",
                "children", List.of(Map.of("type", "VIDEO", "videoStyle", Map.of("blocksPip", true)))))));
        // A full-page step whose video is downloaded before it shows, with its layout over the video
        api.putMedia("goal.mp4", CLIP);
        // The video URL carries the server's port so the download reaches this server. A button
        // card sits among the video node's own children.
        api.putSdkFlow("f11", List.of(Map.of("stepId", "s11", "stepType", "FULLPAGEMODAL", "layout", Map.of("type", "CONTAINER",
                "styleProps", Map.of("cornerRadius", 0), "children", List.of(Map.of("type", "VIDEO", "value", "http://127.0.0.1:" + api.getPort() + "/media/goal.mp4",
                        "videoStyle", Map.of("isBackground", true), "children", List.of(card("Watch", "watch"))))))));
        // A full-page step whose video has no style, and one rounded but with no background colour
        api.putSdkFlow("f12", List.of(Map.of("stepId", "s12", "stepType", "FULLPAGEMODAL", "layout", Map.of("type", "CONTAINER",
                "children", List.of(Map.of("type", "VIDEO", "value", "http://127.0.0.1/media/none.mp4"))))));
        // cornerRadius 12 with no backgroundColor is the rounded case the points/stats test
        // expects to show.
        api.putSdkFlow("f13", List.of(Map.of("stepId", "s13", "stepType", "FULLPAGEMODAL", "layout", Map.of("type", "CONTAINER",
                "styleProps", Map.of("cornerRadius", 12), "children", List.of(card("Done", "done"))))));
        // A page whose html tag has attributes, and a video sized by its height alone
        api.putSdkFlow("f14", List.of(Map.of("stepId", "s14", "stepType", "FULLPAGEMODAL", "layout", Map.of("type", "CONTAINER",
                "styleProps", Map.of("cornerRadius", 0), "children", List.of(Map.of("type", "WEBVIEW", "value", "<html lang=\"en\"><body>Stats</body></html>", "height", 120),
                        Map.of("type", "VIDEO", "value", "http://127.0.0.1:" + api.getPort() + "/media/goal.mp4",
                                "videoStyle", Map.of("height", 200)), card("Done", "done"))))));
        // Both URL properties are set to the local server, and the SDK key is supplied as a
        // feature-flag value.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("plotline.base.url", "http://127.0.0.1:" + api.getPort());
        FeatureFlags.putValue("plotline_api_key", "KEY-1");
    }

    @AfterClass
    public static void stop() {
        // Clearing the properties keeps later test classes in the JVM from reaching a closed
        // server.
        System.clearProperty("app.backend.url");
        System.clearProperty("plotline.base.url");
        api.close();
    }

    @Test
    public void aTriggeringEventShowsTheStepAndItsButtonEndsItAndIsSaved() throws Exception {
        AnalyticsService analytics = startSdk();
        // The event goes to the PLOTLINE tracker, and its name MatchOpened triggers f1.
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("MatchOpened"));
        Dialog dialog = awaitDialog();
        // A FULLPAGEMODAL step is shown as a PlotlineDialog.
        assertTrue(dialog instanceof PlotlineDialog);
        // The show is saved first, with an empty action and isCompleted false, before any tap. The
        // body must equal this map exactly, with no extra keys.
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f1", "stepId", "s1", "actionType", "show", "action", "", "isCompleted", false)));

        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        // The text takes the step's values, the carousel pages through its two images, the web page is loaded
        assertTrue(views.stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Hello Asha")));
        // The carousel's first child is the ViewPager2, whose adapter holds one page per image.
        CarouselView carousel = (CarouselView) views.stream().filter(v -> v instanceof CarouselView).findFirst().orElse(null);
        assertNotNull(carousel);
        assertEquals(2, ((ViewPager2) carousel.getChildAt(0)).getAdapter().getItemCount());
        PlotlineWebView page = (PlotlineWebView) views.stream().filter(v -> v instanceof PlotlineWebView).findFirst().orElse(null);
        // The web view receives the layout's html unchanged, as data through loadDataWithBaseURL.
        assertEquals("<html><body>Offer</body></html>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        tapText(dialog, "Join now");
        // tapText has already idled the main looper, so the dismissal has run by now.
        assertFalse(dialog.isShowing());
        // After the tap the same step is saved as a completed click, with the action join taken
        // from the button's deepLink.
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f1", "stepId", "s1", "actionType", "click", "action", "join", "isCompleted", true)));
    }

    @Test
    public void theWebPagesBridgeActsForTheStepAndAStepThatCantBeBuiltIsNotShown() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("WalletOpened"));
        // f2's HOLOGRAM node drops the step. awaitTried waits until the overlay manager has taken
        // up s2 and no overlay is active.
        awaitTried("s2");

        // The dropped step leaves the screen free for the next flow
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("MatchOpened"));
        Dialog dialog = awaitDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        PlotlineWebView page = (PlotlineWebView) views.stream().filter(v -> v instanceof PlotlineWebView).findFirst().get();
        // The page's script calls into the object registered under the name Plotline.
        PlotlineWebView.JsBridge bridge = (PlotlineWebView.JsBridge) shadowOf(page).getJavascriptInterface("Plotline");
        // The page's close for the step on screen closes it and saves the page's element
        bridge.onClick("banner", "END", null, null, true, true);
        // Idling runs whatever the bridge call left for the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f1", "stepId", "s1", "actionType", "click", "action", "banner", "isCompleted", true)));
        // Only one dialog, f1's, was shown: the dropped step never made one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Bodies are checked as text, where a map prints stepId=s2, so no request of any kind
        // mentions the dropped step.
        assertTrue(api.getSdkRequests().stream().noneMatch(r -> r.get("body").toString().contains("stepId=s2")));
    }

    @Test
    public void aFloatingStepsTapEndsItAndItsCloseImageDismissesIt() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined"));
        // A FLOATER step is shown as a FlowDialog, whose container holds the layout's views.
        FlowDialog floater = (FlowDialog) awaitDialog();
        // Waits for any request with stepId s3 before tapping.
        await(r -> "s3".equals(field(r, "stepId")));
        // A tap on the first image (confirmed once no second tap follows) acts for the step and ends it
        tapOnce(floater.container.getChildAt(0));
        // tapOnce has already waited out the double-tap timeout, so the step has ended.
        assertFalse(floater.isShowing());
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f3", "stepId", "s3", "actionType", "click", "action", "badge", "isCompleted", true)));

        // Another floating step: the close image dismisses it with no element to save
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("LeagueOpened"));
        // Waits for a newer dialog than the first floater, since f4 uses the same layout and the
        // same dialog class.
        awaitTrue(() -> "not shown", () -> ShadowDialog.getLatestDialog() != floater && ShadowDialog.getLatestDialog().isShowing());
        FlowDialog other = (FlowDialog) ShadowDialog.getLatestDialog();
        // Index 2 comes after the layout's two images; clicking it closes the step.
        other.container.getChildAt(2).performClick();
        assertFalse(other.isShowing());
        await(r -> "s4".equals(field(r, "stepId")));
        // s4 has at least one request, but none of type click, because the close saves no element.
        assertTrue(api.getSdkRequests().stream().noneMatch(r -> "s4".equals(field(r, "stepId")) && "click".equals(field(r, "actionType"))));
    }

    @Test
    public void aModalAndABottomSheetStepShowOnTheirEventsAndATapIsSaved() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("TeamCreated"));
        Dialog modal = awaitDialog();
        // A MODAL step is shown as a ModalStepDialog.
        assertTrue(modal instanceof ModalStepDialog);
        await(r -> "s5".equals(field(r, "stepId")) && "show".equals(field(r, "actionType")));
        tapText(modal, "Got it");
        assertFalse(modal.isShowing());
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f5", "stepId", "s5", "actionType", "click", "action", "ok", "isCompleted", true)));

        // A refused trigger request shows nothing; the next event's answer shows the sheet
        api.setSdkAccepted(false);
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ProfileOpened"));
        // The trigger request for f6 reaches the server, which setSdkAccepted(false) has set to
        // refuse it.
        await(r -> r.get("path").equals("/sdk/campaign/trigger") && r.get("body").toString().contains("f6"));
        // The SDK's client is reached through ApiProvider; here its call factory is an
        // OkHttpClient.
        Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
        // Waits until no call is running or queued, so the refused answer has been handled before
        // acceptance is restored.
        awaitTrue(() -> "requests open", () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        api.setSdkAccepted(true);
        // The latest dialog is still the dismissed modal, so the refused trigger showed nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ProfileOpened"));
        Dialog sheet = awaitDialog();
        // A BOTTOMSHEET step is shown as a BottomSheetStepDialog.
        assertTrue(sheet instanceof BottomSheetStepDialog);
        tapText(sheet, "Later");
        assertFalse(sheet.isShowing());
        // card("Later", "later") makes later the saved action.
        await(r -> "s6".equals(field(r, "stepId")) && "later".equals(field(r, "action")));
    }

    @Test
    public void aTooltipShowsAtItsElementAndWithoutTheElementIsNotShown() throws Exception {
        AnalyticsService analytics = startSdk();
        // This resumed activity is built after the one startSdk builds, and it is the screen the
        // flows show on.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Button join = new Button(screen);
        join.setTag("joinButton");
        // The button fills the content at 200 by 100, which gives it a rect in the window for the
        // tooltip to target.
        screen.setContentView(join, new ViewGroup.LayoutParams(200, 100));

        // The screen has no leaderboardTab: the step is tried, not shown, and the next one may show
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("RulesOpened"));
        awaitTried("s8");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ShareOpened"));
        Dialog tooltip = awaitDialog();
        // A TOOLTIP step is shown as a TooltipStepDialog; showBackdrop adds the dimming view.
        assertTrue(tooltip instanceof TooltipStepDialog);
        // The backdrop dims the screen but for the join button
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The backdrop is added as the last child of the screen's decor view, above its content.
        TooltipOverlayView backdrop = (TooltipOverlayView) decor.getChildAt(decor.getChildCount() - 1);
        // targetRect is the button's rect in window coordinates, the area left undimmed.
        assertEquals(ViewUtils2.getRectInWindow(join), backdrop.targetRect);
        tapText(tooltip, "Tap to join");
        assertFalse(tooltip.isShowing());
        // Closing the tooltip also detaches the backdrop from the decor view.
        assertTrue(backdrop.getParent() == null);
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f7", "stepId", "s7", "actionType", "click", "action", "tip", "isCompleted", true)));
        // s8 made no request at all, not even a show.
        assertTrue(api.getSdkRequests().stream().noneMatch(r -> "s8".equals(field(r, "stepId"))));
    }

    @Test
    public void aPipStepsTapActsForItAndAVideoThatBlocksPipIsNotShown() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("PlayerOpened"));
        // f10's video sets blocksPip, so s10 is tried and dropped before any dialog is made.
        awaitTried("s10");

        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("VideoOpened"));
        Dialog pip = awaitDialog();
        // A PIPVIDEO step is shown as a PipVideoDialog.
        assertTrue(pip instanceof PipVideoDialog);
        // The tap goes to the whole window, and the step takes it as its first node's click, saved
        // with the action clip.
        tapOnce(pip.getWindow().getDecorView());
        assertFalse(pip.isShowing());
        await(r -> r.get("path").equals("/sdk/flow/save-action") && r.get("body").equals(
                Map.of("flowId", "f9", "stepId", "s9", "actionType", "click", "action", "clip", "isCompleted", true)));
        assertTrue(api.getSdkRequests().stream().noneMatch(r -> "s10".equals(field(r, "stepId"))));
    }

    @Test
    public void aVideoStepPlaysItsDownloadedVideo() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("HighlightsOpened"));
        Dialog dialog = awaitDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        // f11's VIDEO node is built as a FlowMediaView that holds the video view.
        FlowMediaView media = (FlowMediaView) views.stream().filter(v -> v instanceof FlowMediaView).findFirst().get();
        // The video view's URI is a local file whose bytes equal CLIP as the server served it.
        assertArrayEquals(CLIP, Files.readAllBytes(new File(media.videoView.videoUri.getPath()).toPath()));
        // Once its surface is there the player is prepared from that file and plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dialog.getContext(), media.videoView.videoUri),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The media info registered just above, 1000 ms long with no preparation delay, lets the
        // shadow player prepare this URI. Without it the shadow would have no media for this data
        // source.
        media.videoView.onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // Idling runs the player's posted callbacks, so it has started before isPlaying is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(media.videoView.isPlaying());
        // Its layout over the video acts for the step
        tapText(dialog, "Watch");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aVideoWhoseSurfaceIsGoneIsNotPlayingAndPlayAndPauseDoNothing() {
        FlowVideoView video = new FlowVideoView(RuntimeEnvironment.getApplication(), null, false, false);
        // A new MediaPlayer with no data source is in the idle state, where start and pause are
        // not valid calls.
        video.mediaPlayer = new MediaPlayer();
        // EMULATE makes the shadow react to calls in invalid states as a device player would.
        shadowOf(video.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        video.onSurfaceTextureDestroyed(new SurfaceTexture(0));
        assertFalse(video.isPlaying());
        // Both calls must return without throwing once the surface is gone.
        video.play();
        video.pause();
    }

    @Test
    public void aStepWhoseVideoHasNoStyleIsNotShownAndARoundedOneWithoutABackgroundIs() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("PointsOpened"));
        // f12's video has no videoStyle, so s12 is tried and dropped.
        awaitTried("s12");

        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("StatsOpened"));
        Dialog dialog = awaitDialog();
        // f13 has cornerRadius 12 and no backgroundColor, and it still shows as a full-page
        // dialog.
        assertTrue(dialog instanceof PlotlineDialog);
        tapText(dialog, "Done");
        assertFalse(dialog.isShowing());
        // s12 left no request, not even a show.
        assertTrue(api.getSdkRequests().stream().noneMatch(r -> "s12".equals(field(r, "stepId"))));
    }

    @Test
    public void aPageWhoseHtmlTagHasAttributesAndAVideoSizedByItsHeightAreShown() throws Exception {
        AnalyticsService analytics = startSdk();
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ScoresOpened"));
        Dialog dialog = awaitDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        PlotlineWebView page = (PlotlineWebView) views.stream().filter(v -> v instanceof PlotlineWebView).findFirst().get();
        // The html is loaded exactly as given, including the attributes on its html tag.
        assertEquals("<html lang=\"en\"><body>Stats</body></html>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(views.stream().anyMatch(v -> v instanceof FlowMediaView));
        tapText(dialog, "Done");
        assertFalse(dialog.isShowing());
    }

    /** A tap confirmed once no second tap follows. */
    private static void tapOnce(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events land at (5, 5), and the up comes 50 ms after the down, so they form a short
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advancing past the double-tap timeout (300 ms by default, so 400 ms here) lets a gesture
        // detector's delayed single-tap confirmation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** The step was taken up and dropped (no dialog was made of it), so the next step may show. */
    private static void awaitTried(String stepId) throws InterruptedException {
        // The overlay manager's current step id shows the step was taken up, and the inactive
        // overlay shows that nothing is on screen for it.
        awaitTrue(() -> "step " + stepId + " not tried", () -> stepId.equals(AdOverlayManager.getStepId()) && !PlotlineSdk.getInstance().isOverlayActive());
    }

    /**
     * The card holds one BUTTON whose deepLink is the elementId, saved as the click action; for
     * example, card("Got it", "ok") is saved with the action ok.
     */
    private static Map<String, Object> card(String label, String elementId) {
        return Map.of("type", "CONTAINER", "children", List.of(Map.of("type", "BUTTON", "value", label,
                "clickAction", Map.of("deepLink", elementId, "payload", "END"))));
    }

    private static void tapText(Dialog dialog, String text) {
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        // A Button is a TextView, so button labels match too. The first exact match is clicked,
        // and get() throws if there is none.
        views.stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text))
                .findFirst().get().performClick();
        // Idling runs the click's posted effects, such as the dismissal, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tracker is made (and the SDK set up) as the services start; the flows show on the resumed activity. */
    private static AnalyticsService startSdk() throws InterruptedException {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        analytics.getServiceId(EventTracker.PLOTLINE);
        // This server's init data is handled (an earlier test's SDK may be enabled already)
        awaitTrue(() -> "init not handled", () -> PlotlineSdk.getInstance().getListenerWrapper().flowTriggers.containsKey("WalletOpened"));
        Robolectric.buildActivity(FragmentActivity.class).setup();
        analytics.setIdentity(new UserIdentity(42, new HashMap<>(Map.of("city", "Pune"))));
        return analytics;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        // Walks depth-first and adds each parent before its children; a view that is not a
        // ViewGroup ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    private static Object field(Map<String, Object> request, String key) {
        // Returns null when the body is not a map, so such requests never match a field.
        return request.get("body") instanceof Map ? ((Map<?, ?>) request.get("body")).get(key) : null;
    }

    private static Dialog awaitDialog() throws InterruptedException {
        awaitTrue(() -> "no dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void await(Predicate<Map<String, Object>> matches) throws InterruptedException {
        // On timeout the failure message lists every request the server has recorded.
        awaitTrue(() -> "requests: " + api.getSdkRequests(), () -> api.getSdkRequests().stream().anyMatch(matches));
    }

    private static void awaitTrue(Supplier<String> message, BooleanSupplier done) throws InterruptedException {
        // A 30-second deadline. The condition is checked before each pass, so one that is already
        // true returns at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + message.get(), System.currentTimeMillis() < end);
            // Idling the main looper lets posted UI work run while network calls go on in other
            // threads, with a 20 ms pause between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
