/*
 * Tests the session-limit handler against a loopback REST server, started fresh for each test,
 * which logs each session request as a "METHOD session user" string. Each test builds a
 * VideoSource whose session details point at that server, with session id s1 and a chosen ttl. It
 * also builds a player view whose listener collects onError property maps into errors. The
 * server's session table decides what happens: a held session gets heartbeats, while one the
 * server lacks is refused after retries and reported as an error. A stored id in the
 * USER_SESSION_PREF preferences is deleted before the new session starts.
 */
package com.alneren.video.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.players.alneren.AlneRenExoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.rest.LocalRestServer;

/** The concurrent-session-limit client against the REST stand-in's session server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CSLSessionHandlerTest {
    /**
     * Created in startServer and closed in stopServer for each test; port 0 lets the system pick a
     * free port.
     */
    private LocalRestServer server;
    /**
     * Filled by the listener that playerView adds; errors reach it through the main looper.
     */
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
        // The URL carries this test's port; the ttl argument sets the heartbeat timing.
        source.setSessionDetails(new SessionDetails("http://127.0.0.1:" + server.getPort(), "s1", ttl));
        return source;
    }

    @Test
    public void deletesStaleSessionSendsHeartbeatAndEnds() throws Exception {
        // The server now holds s1 for u1, so heartbeats are accepted.
        server.putSession("u1", "s1");
        // commit writes synchronously, so the stale id is stored before the handler is built.
        context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE).edit().putString("SESSION_ID_KEY", "old").commit();
        // The constructor starts the session work: it deletes the stale stored id first, then
        // sends the first PUT for s1.
        CSLSessionHandler handler = new CSLSessionHandler("u1", source(3), playerView());
        assertEquals("DELETE old u1", server.nextSessionRequest(5));
        assertEquals("PUT s1 u1", server.nextSessionRequest(5));
        // Ending the session sends a DELETE for s1.
        handler.endSession();
        assertEquals("DELETE s1 u1", server.nextSessionRequest(5));
        // The stored id is removed on the client's own thread once the server has answered.
        for (long end = System.currentTimeMillis() + 30_000; handler.getPrefs().getString("SESSION_ID_KEY", null) != null
                && System.currentTimeMillis() < end; ) {
            // The poll checks every 20 ms for up to 30 s, because the removal happens off the test
            // thread.
            Thread.sleep(20);
        }
        assertNull(handler.getPrefs().getString("SESSION_ID_KEY", null));
        // This confirms that the server itself dropped s1 when it got the DELETE.
        assertFalse(server.holdsSession("s1"));
    }

    @Test
    public void sessionTheServerDoesNotHoldIsRefusedAndReported() throws Exception {
        // No putSession call is made, so the server does not hold s1.
        new CSLSessionHandler("u1", source(0), playerView());
        // The client tries PUT three times, and then sends a DELETE, before it reports the error.
        for (int i = 0; i < 3; i++) {
            assertEquals("PUT s1 u1", server.nextSessionRequest(5));
        }
        assertEquals("DELETE s1 u1", server.nextSessionRequest(5));
        // The error event is posted to the main looper; idling runs it so that errors gets filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals("INVALID_SESSION", errors.get(0).get("errorCode"));
        assertTrue(((String) errors.get(0).get("errorMessage")).length() > 0);
    }

    @Test
    public void ttlUnderThreeSecondsIsTheHeartbeatInterval() throws Exception {
        server.putSession("u1", "s1");
        CSLSessionHandler handler = new CSLSessionHandler("u1", source(2), playerView());
        // With a ttl of 2, the first PUT waits for the interval: none comes within the wait of 1,
        // and one comes within the wait of 5.
        assertNull(server.nextSessionRequest(1));
        assertEquals("PUT s1 u1", server.nextSessionRequest(5));
        handler.endSession();
    }

    /** The app's player view, with a listener that keeps the errors the handler sends it. */
    private AlneRenExoPlayerView playerView() {
        AlneRenExoPlayerView view = new AlneRenExoPlayerView(context);
        // Only onError events are kept.
        view.addEventListener(event -> {
            if (event.getType().equals("onError")) errors.add(event.getPropertyMap());
        });
        return view;
    }
}
