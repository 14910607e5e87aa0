/*
 * Plays WAV files served by a local REST server through the app's player view under Robolectric,
 * and checks the events its listener hears. setUp initializes the SDK, starts the server on a free
 * port and registers events::add before initialize; tearDown releases the view and then closes the
 * server. Each test sets a VideoSource URL and calls play. await then runs the main looper until
 * the expected event type shows up. The ad tests show that client-side ads whose tag is never
 * served, and server-side ads with no SDK type, still let the content play to its end.
 */
package com.alneren.video.players.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alneren.video.FcSdk;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.PlayerEvents;
import standin.rest.LocalRestServer;

/** The player view plays media from the local server; the app's event listener hears what happens. */
@RunWith(RobolectricTestRunner.class)
public class AlneRenExoPlayerViewTest {
    private LocalRestServer server;
    /**
     * Copy-on-write, so the loop in await iterates over a snapshot and any event added meanwhile
     * does not throw.
     */
    private final List<PlayerEvents.VideoEvent> events = new CopyOnWriteArrayList<>();
    private AlneRenExoPlayerView view;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FcSdk.initialize(app, false);
        server = LocalRestServer.start(0);
        view = new AlneRenExoPlayerView(app);
        // The listener is registered before initialize, so events raised during initialization are
        // caught too.
        view.addEventListener(events::add);
        view.initialize();
    }

    @After
    public void tearDown() {
        view.release();
        server.close();
    }

    @Test
    public void playsLocalFileToTheEnd() throws Exception {
        // 4000 samples at 8 kHz last 0.5 s, which gives the duration of about 500 ms checked
        // below.
        server.putMedia("clip.wav", wav(4000));
        play("clip.wav");
        PlayerEvents.VideoEvent end = await("end");
        assertTrue(types().containsAll(List.of("UrlPrepared", "video_loaded", "didSetVideo", "ready", "progress")));
        // The duration must be 500 ms, give or take 20 ms.
        assertEquals(500, view.getDuration(), 20);
        assertEquals("end", end.getType());
    }

    @Test
    public void missingFileIsReportedAsError() throws Exception {
        // Nothing is stored under missing.wav, so the server answers with an HTTP error status.
        play("missing.wav");
        PlayerEvents.VideoEvent error = await("onError");
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", error.getPropertyMap().get("errorCode"));
        // failedUrls holds the full URL that url() builds.
        assertTrue(((List<?>) error.getPropertyMap().get("failedUrls")).contains(url("missing.wav")));
    }

    @Test
    public void clientSideAdsWithoutTheirServerLeaveTheContentToPlay() throws Exception {
        server.putMedia("clip.wav", wav(4000));
        VideoSource source = new VideoSource();
        source.setUrl(url("clip.wav"));
        source.getCsai().setEnabled(true);
        // vast.xml is never put on the server, so the ad tag request fails.
        source.getCsai().setAdTagUrl(url("vast.xml"));
        view.setVideoSource(source);
        view.play();
        assertEquals("end", await("end").getType());
    }

    @Test
    public void serverSideAdsWithoutAnSdkTypeLeaveTheContentToPlay() throws Exception {
        server.putMedia("clip.wav", wav(4000));
        VideoSource source = new VideoSource();
        source.setUrl(url("clip.wav"));
        source.getSsai().setEnabled(true);
        // A provider is set but no SDK type.
        source.getSsai().setProvider(SSAI.getTag());
        view.setVideoSource(source);
        view.play();
        assertEquals("end", await("end").getType());
    }

    private void play(String name) throws Exception {
        VideoSource source = new VideoSource();
        source.setUrl(url(name));
        view.setVideoSource(source);
        view.play();
    }

    private String url(String name) {
        // Media is served under /media/ on the loopback port.
        return "http://127.0.0.1:" + server.getPort() + "/media/" + name;
    }

    private List<String> types() {
        return events.stream().map(PlayerEvents.VideoEvent::getType).toList();
    }

    /** Runs the main looper (the player's) until the event comes, for up to 20 s. */
    private PlayerEvents.VideoEvent await(String type) throws InterruptedException {
        // The deadline is 20 s in nanoseconds. Each round scans the events, advances the main
        // looper by 10 ms and sleeps 2 ms, which leaves time for the background loading threads.
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(2)) {
            for (PlayerEvents.VideoEvent event : events) {
                if (event.getType().equals(type)) return event;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The failure message lists every event type seen so far.
        throw new AssertionError("no " + type + " in " + types());
    }

    /** A mono 16-bit PCM WAV file of the given samples at 8 kHz. */
    public static byte[] wav(int samples) {
        // The buffer holds a 44-byte header plus 2 bytes per sample; the sample bytes stay zero,
        // so the audio is silence.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus the data bytes; the fmt chunk is 16 bytes: PCM (1), one channel,
        // 8000 Hz, byte rate 16000 (8000 × 2), block align 2, 16 bits. For 4000 samples the data
        // is 8000 bytes, RIFF is 8036 and the file is 8044 bytes.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }
}
