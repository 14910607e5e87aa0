/*
 * Mounts the video player view through the view manager of the second autolinked package and
 * checks what it plays and which events reach JS. setUp wires a React context to proxies: its
 * instance hands out an emitter that records each event name into events, and a queue
 * configuration whose queues are all one main-looper thread. Media and sessions come from a local
 * REST server, or from files in the app's files directory. Each test mounts a view in a fresh
 * activity, then drives the main looper with await or awaitPlaying until the expected event or
 * state appears.
 */
package jp.alneren;

import static androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
import static androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alneren.video.FcSdk;
import com.alneren.video.R;
import com.alneren.video.controls.views.FCPlayerControls;
import com.alneren.video.controls.views.PlayPauseButton;
import com.alneren.video.network.NetworkUtil;
import com.alneren.video.players.alneren.AlneRenExoPlayerViewTest;
import com.alneren.video.players.alneren.ExoPlayerLayout;
import com.facebook.react.PackageList;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;
import standin.rest.LocalRestServer;

/** The player view as JS mounts it through the video package's view manager: it plays a source and tells JS. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FCPlayerManagerTest.ShadowArguments.class, FCPlayerManagerTest.ShadowClockedAudioTrack.class})
public class FCPlayerManagerTest {

    /** Arguments makes native maps and arrays; on the JVM Java ones take their place. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        public static WritableArray createArray() {
            return new JavaOnlyArray();
        }
    }

    /**
     * Robolectric's track takes all audio at once, so a clip could end between two looks at the player; here it
     * plays at the pace of the clock that the test advances.
     */
    @Implements(AudioTrack.class)
    public static class ShadowClockedAudioTrack extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        /**
         * Milliseconds of playback counted so far; this grows only across looks made while the
         * track is playing.
         */
        private long playedMs;
        /**
         * Uptime of the previous call, or -1 before the first, so the first look adds no time.
         */
        private long lastLookMs = -1;

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            // The gap since the previous look is added only if the track is playing at this look.
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && lastLookMs >= 0) playedMs += now - lastLookMs;
            lastLookMs = now;
            // The frames played are capped by the time counted: at a sample rate of 8000, 250 ms
            // counted allows 8000 × 250 / 1000 = 2000 frames, even if the base shadow reports
            // more.
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs * track.getSampleRate() / 1000);
        }
    }

    // Event names in the order the emitter proxy records them; a copy-on-write list lets the test
    // read it while events are still being added.
    private final List<String> events = new CopyOnWriteArrayList<>();
    private LocalRestServer server;
    private ReactApplicationContext context;
    private FCPlayerManager manager;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        ShadowChoreographer.setPaused(true); // the view lays out its children each frame, posting the next frame from the last
        server = LocalRestServer.start(0);
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Only receiveEvent is recorded, by its second argument, the event name; any other emitter
        // call answers false.
        RCTEventEmitter emitter = (RCTEventEmitter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RCTEventEmitter.class}, (p, m, a) -> m.getName().equals("receiveEvent") && events.add((String) a[1]));
        // Any exception raised on this queue thread is rethrown as a RuntimeException, so it is
        // not swallowed.
        MessageQueueThreadImpl main = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
            throw new RuntimeException(e);
        });
        // Every method of the configuration returns the same thread, so the UI, native-module and
        // JS queues all run on the main looper.
        ReactQueueConfiguration queues = (ReactQueueConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ReactQueueConfiguration.class}, (p, m, a) -> main);
        // The fake instance answers getJSModule with the emitter, whatever module is asked for,
        // and getReactQueueConfiguration with the queues. Boolean methods get false because a
        // proxy that returns null for a primitive result throws NullPointerException; everything
        // else gets null.
        context.initializeWithInstance((CatalystInstance) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CatalystInstance.class}, (p, m, a) -> m.getName().equals("getJSModule") ? emitter
                        : m.getName().equals("getReactQueueConfiguration") ? queues : m.getReturnType() == boolean.class ? false : null));
        FcSdk.initialize(context, false);
        // Index 1 of the autolinked package list is taken as the video package, and its first view
        // manager must be an FCPlayerManager or the cast fails.
        List<ViewManager> managers = new PackageList(null).getPackages().get(1).createViewManagers(context);
        manager = (FCPlayerManager) managers.get(0);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void playsMountedSourceToItsEndAndStopsItsLimitedSession() throws Exception {
        assertEquals("RNFCVideoPlayer", manager.getName());
        server.putMedia("clip.wav", AlneRenExoPlayerViewTest.wav(4000));
        server.putSession("u7", "s7");
        // The session's base URL points at the same server, so the server records its PUT and
        // DELETE requests.
        JavaOnlyMap source = JavaOnlyMap.of("url", "http://127.0.0.1:" + server.getPort() + "/media/clip.wav",
                "contextParams", JavaOnlyMap.of("userId", "u7"),
                "session", JavaOnlyMap.of("baseUrl", "http://127.0.0.1:" + server.getPort(), "sessionId", "s7", "ttl", 3));

        RNFCVideoPlayer player = mount(JavaOnlyMap.of("videoSource", source, "onMount", true));
        await("end");
        assertTrue(events.containsAll(List.of("playerAttached", "ready", "progress")));
        // indexOf gives the first occurrence, so the first ready must come before the first end.
        assertTrue(events.indexOf("ready") < events.indexOf("end"));
        // A request reads back as its method, session id and user id.
        assertEquals("PUT s7 u7", server.nextSessionRequest(5)); // the heartbeat of the source's session
        mount(JavaOnlyMap.of("videoSource", source, "onMount", true)); // another view of the same source keeps the session
        assertEquals("PUT s7 u7", server.nextSessionRequest(5));

        manager.receiveCommand(player, FCPlayerManager.COMMAND_STOP_PLAYBACK, JavaOnlyArray.of(source));
        String request;
        // Heartbeats sent before the stop may still arrive, so PUTs are skipped until the first
        // other request, which must be the DELETE.
        do {
            request = server.nextSessionRequest(5);
        } while (request.startsWith("PUT"));
        assertEquals("DELETE s7 u7", request);
        assertFalse(server.holdsSession("s7"));
    }

    @Test
    public void losingTheNetworkPausesPlaybackAndTellsJs() throws Exception {
        server.putMedia("long.wav", AlneRenExoPlayerViewTest.wav(80000));
        RNFCVideoPlayer player = mount(JavaOnlyMap.of("onMount", true, "videoSource",
                JavaOnlyMap.of("url", "http://127.0.0.1:" + server.getPort() + "/media/long.wav")));
        await("ready");
        awaitPlaying(player);

        // Only callbacks whose class name starts with NetworkUtil's name, such as its nested and
        // anonymous classes, are driven; callbacks that other code registered are left alone.
        for (ConnectivityManager.NetworkCallback watch : shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (watch.getClass().getName().startsWith(NetworkUtil.class.getName())) {
                watch.onAvailable(null);
                watch.onLost(null);
            }
        }
        // The loss reaches JS as onError, and the player no longer plays.
        await("onError");
        assertFalse(player.isPlaying());
    }

    @Test
    public void defaultControlsPauseAndResumeLocalFileAndTellJs() throws Exception {
        File clip = new File(context.getFilesDir(), "clip.wav");
        Files.write(clip.toPath(), AlneRenExoPlayerViewTest.wav(80000));
        RNFCVideoPlayer player = mount(JavaOnlyMap.of("onMount", true, "videoSource", JavaOnlyMap.of("url", Uri.fromFile(clip).toString())));
        await("ready");
        awaitPlaying(player);
        View playPause = player.findViewById(R.id.fc_play_pause);

        // Startup events are dropped, so await sees only the pause and play that the clicks cause.
        events.clear();
        playPause.performClick();
        await("pause");
        assertFalse(player.isPlaying());
        // The content description names the action a tap would take: Play while paused, Pause
        // while playing.
        assertEquals("Play", playPause.getContentDescription());
        playPause.performClick();
        await("play");
        assertTrue(player.isPlaying());
        assertEquals("Pause", playPause.getContentDescription());

        FCPlayerControls controls = player.getControls();
        // setPlayer runs on a new thread. FutureTask wraps what it throws in an ExecutionException
        // whose cause must be IllegalStateException, so the controls refuse to be wired off the
        // main thread.
        FutureTask<Void> offMain = new FutureTask<>(() -> controls.setPlayer(player), null);
        new Thread(offMain).start();
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
    }

    /** A play/pause button around its icon, as a layout gives it: a tap toggles the player and the icon follows its play and pause. */
    @Test
    public void playPauseButtonTogglesThePlayerAndFollowsItsPlayAndPause() throws Exception {
        File clip = new File(context.getFilesDir(), "clip.wav");
        Files.write(clip.toPath(), AlneRenExoPlayerViewTest.wav(80000));
        RNFCVideoPlayer player = mount(JavaOnlyMap.of("onMount", true, "videoSource", JavaOnlyMap.of("url", Uri.fromFile(clip).toString())));
        await("ready");
        awaitPlaying(player);
        // The button is built as a layout would build it, with an empty attribute set, and the
        // icon carries the play/pause id.
        PlayPauseButton button = new PlayPauseButton(player.getContext(), Robolectric.buildAttributeSet().build());
        ImageView icon = new ImageView(player.getContext());
        icon.setId(R.id.fc_play_pause);
        button.addView(icon);
        player.addView(button);
        button.setPlayer(player);

        events.clear();
        // The tap lands on the icon, not on the button, and must still pause the player.
        icon.performClick();
        await("pause");
        assertFalse(player.isPlaying());
        // Playback resumes from the player side, so the icon's description can change only by
        // following the player's events.
        player.setPlay(true);
        await("play");
        assertEquals("Pause", icon.getContentDescription());
    }

    /** JS clears the resize mode: the video is fitted in the view again, as with "contain". */
    @Test
    public void clearedResizeModeFallsBackToContain() throws Exception {
        File clip = new File(context.getFilesDir(), "clip.wav");
        Files.write(clip.toPath(), AlneRenExoPlayerViewTest.wav(4000));
        RNFCVideoPlayer player = mount(JavaOnlyMap.of("onMount", true, "videoSource", JavaOnlyMap.of("url", Uri.fromFile(clip).toString())));
        await("ready");
        ExoPlayerLayout layout = find(player, ExoPlayerLayout.class);
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("resizeMode", "cover")));
        assertEquals(RESIZE_MODE_ZOOM, layout.getResizeMode());
        // A null value clears the prop, and the layout must go back to fit instead of keeping
        // zoom.
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("resizeMode", null)));
        assertEquals(RESIZE_MODE_FIT, layout.getResizeMode());
    }

    // Searches depth-first in pre-order: the view itself is checked before its children, and null
    // comes back when nothing in the tree matches.
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private RNFCVideoPlayer mount(JavaOnlyMap props) {
        // Each mount builds a fresh activity, so two mounts in one test are two separate screens.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ThemedReactContext themed = new ThemedReactContext(context, screen, "main", -1);
        RNFCVideoPlayer player = manager.createView(7, themed, null, null, null);
        manager.updateProperties(player, new ReactStylesDiffMap(props));
        screen.setContentView(player);
        return player;
    }

    /** Runs the main looper until the player plays: its first "ready" may come before playback is asked for. */
    private void awaitPlaying(RNFCVideoPlayer player) throws InterruptedException {
        // The deadline is 20 s of wall time. Each round checks before idling, so a view already
        // playing returns at once; the 2 ms sleep gives loader and server threads real time.
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(2)) {
            if (player.isPlaying()) return;
            // idleFor advances SystemClock.uptimeMillis, which is the clock the audio track shadow
            // paces playback by.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        throw new AssertionError("not playing after " + events);
    }

    /** Runs the main looper (the player's) until JS hears the event, for up to 20 s. */
    private void await(String type) throws InterruptedException {
        // This is the same loop as awaitPlaying. An event heard earlier in the test also counts,
        // which is why tests clear events before waiting on a repeat.
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(2)) {
            if (events.contains(type)) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        throw new AssertionError("no " + type + " in " + events);
    }
}
