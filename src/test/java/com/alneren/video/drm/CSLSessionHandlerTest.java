package com.alneren.video.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.PlayerListener;
import common.VideoSession;
import standin.rest.LocalRestServer;

/** The concurrent-session-limit client against the REST stand-in's session server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CSLSessionHandlerTest {
    private LocalRestServer server;
    private final List<Map<String, Object>> errors = new ArrayList<>();
    private Context context;

    @Before
    public void startServer() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server = LocalRestServer.start(0);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private VideoSource source(int ttl) {
        VideoSource source = new VideoSource();
        source.setSessionDetails(new SessionDetails("http://127.0.0.1:" + server.getPort(), "s1", ttl));
        return source;
    }

    @Test
    public void deletesStaleSessionSendsHeartbeatAndEnds() throws Exception {
        server.putSession("u1", "s1");
        context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE).edit().putString("SESSION_ID_KEY", "old").commit();
        CSLSessionHandler handler = new CSLSessionHandler("u1", source(3), new TestPlayerView(context));
        assertEquals("DELETE old u1", server.nextSessionRequest(5));
        assertEquals("PUT s1 u1", server.nextSessionRequest(5));
        handler.endSession();
        assertEquals("DELETE s1 u1", server.nextSessionRequest(5));
        Thread.sleep(200);
        assertNull(handler.getPrefs().getString("SESSION_ID_KEY", null));
        assertFalse(server.holdsSession("s1"));
    }

    @Test
    public void sessionTheServerDoesNotHoldIsRefusedAndReported() throws Exception {
        new CSLSessionHandler("u1", source(0), new TestPlayerView(context));
        for (int i = 0; i < 3; i++) {
            assertEquals("PUT s1 u1", server.nextSessionRequest(5));
        }
        assertEquals("DELETE s1 u1", server.nextSessionRequest(5));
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
