package com.alneren.video.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.models.PlayerType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import common.PlayerListener;
import common.VideoSession;

/** The concurrent-session-limit client against a stand-in session server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CSLSessionHandlerTest {
    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private volatile int status = 200;
    private final List<Map<String, Object>> errors = new ArrayList<>();
    private Context context;

    @Before
    public void startServer() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sessionmanagement/sessions/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                requests.add(exchange.getRequestMethod() + " " + body.getString("sessionId") + " " + body.getString("userId"));
            } catch (Exception e) {
                requests.add("bad body");
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private VideoSource source(int ttl) {
        VideoSource source = new VideoSource();
        source.setSessionDetails(new SessionDetails("http://127.0.0.1:" + server.getAddress().getPort(), "s1", ttl));
        return source;
    }

    @Test
    public void deletesStaleSessionSendsHeartbeatAndEnds() throws Exception {
        context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE).edit().putString("SESSION_ID_KEY", "old").commit();
        CSLSessionHandler handler = new CSLSessionHandler("u1", source(3), new TestPlayerView(context));
        assertEquals("DELETE old u1", requests.poll(5, TimeUnit.SECONDS));
        assertEquals("PUT s1 u1", requests.poll(5, TimeUnit.SECONDS));
        handler.endSession();
        assertEquals("DELETE s1 u1", requests.poll(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertNull(handler.getPrefs().getString("SESSION_ID_KEY", null));
    }

    @Test
    public void thirdRejectedHeartbeatReportsInvalidSession() throws Exception {
        status = 460;
        new CSLSessionHandler("u1", source(0), new TestPlayerView(context));
        for (int i = 0; i < 3; i++) {
            assertEquals("PUT s1 u1", requests.poll(5, TimeUnit.SECONDS));
        }
        assertEquals("DELETE s1 u1", requests.poll(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals("INVALID_SESSION", errors.get(0).get("errorCode"));
        assertTrue(((String) errors.get(0).get("errorMessage")).length() > 0);
    }

    /** A player view that records the events the handler sends it. */
    private class TestPlayerView extends PlayerView {
        TestPlayerView(Context context) { super(context); }
        @Override public void sendEvent(String type, Map<String, Object> options) { if (type.equals("onError")) errors.add(options); }
        @Override public void enterFullscreen() { }
        @Override public void exitFullscreen() { }
        @Override public void setListener(PlayerListener playerListener) { }
        @Override public void showControls() { }
        @Override public void hideControls() { }
        @Override public void initialize() { }
        @Override public boolean isInitialized() { return false; }
        @Override public boolean isPlaying() { return false; }
        @Override public boolean isReady() { return false; }
        @Override public boolean isBuffering() { return false; }
        @Override public boolean handleEvent() { return false; }
        @Override public void prepare(VideoSource source) { }
        @Override public void load(VideoSource source) { }
        @Override public void prepare() { }
        @Override public void play() { }
        @Override public void pause() { }
        @Override public void stopPlayback() { }
        @Override public void release() { }
        @Override public void addListener(PlayerListener listener) { }
        @Override public void seekTo(int position) { }
        @Override public float getPlaybackRate() { return 1f; }
        @Override public void setPlayBackRate(float rate) { }
        @Override public void setRepeatMode(int repeatMode) { }
        @Override public void setResizeMode(int resizeMode) { }
        @Override public void setScalingMode(int scalingMode) { }
        @Override public long getCurrentPosition() { return 0; }
        @Override public long getPosition() { return 0; }
        @Override public long getBufferedPosition() { return 0; }
        @Override public long getDuration() { return 0; }
        @Override public Map<String, Object> getPlayerInfo() { return null; }
        @Override public Object getSessionData() { return null; }
        @Override public void setSeekOffset(int offset) { }
        @Override public void setVolume(float volume) { }
        @Override public void updateProgress(long adProgress, long adDuration) { }
        @Override public void setBitRateRange(int min, int max) { }
        @Override public void setVideoSession(VideoSession sessionObject) { }
        @Override public void setTextTracks(ArrayList<Map<String, Object>> tracks) { }
        @Override public void setSelectedTextTrack(String trackType, Object value) { }
        @Override public void setSelectedAudioTrack(String trackType, Object value) { }
        @Override public void setSelectedVideoTrack(String trackType, Object value) { }
        @Override public void setVideoSource(VideoSource videoSource) { }
        @Override public VideoSource getVideoSource() { return null; }
        @Override public PlayerType getPlayerType() { return PlayerType.ALNEREN; }
    }
}
