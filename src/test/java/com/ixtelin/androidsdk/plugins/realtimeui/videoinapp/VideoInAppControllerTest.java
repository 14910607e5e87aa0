/*
 * Runs VideoInAppController against the UIManager singleton, whose loggedEvents and
 * loggedAttributes record what the controller reports. Each test may write a file named
 * apx_via_<id>.mp4 in the activity's files directory, registers a campaign with downloadAndPlay
 * set, calls show and then idles the main looper. Because the singleton outlives each test, setUp
 * clears both logs first. The three tests cover a playable file clicked through its controls, an
 * unplayable file that ends the campaign on its own, and a missing file that shows nothing.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.videoinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppCampaign;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;

/** A video campaign played from its downloaded file: shown, minimised, muted and closed through its own controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoInAppControllerTest {
    /**
     * This is a process-wide singleton, so its logs carry over between tests unless setUp clears
     * them.
     */
    private final UIManager manager = UIManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialised with the fresh activity before each test.
        IxtelinSDK.initialize("", activity);
        manager.loggedEvents.clear();
        manager.loggedAttributes.clear();
    }

    private InAppCampaign campaign(String id) throws Exception {
        // downloadAndPlay marks the campaign as played from a file on disk. The campaign is
        // registered with the manager before show is called.
        InAppCampaign campaign = new InAppCampaign(new JSONObject().put("id", id).put("downloadAndPlay", true));
        manager.addCampaign(campaign);
        return campaign;
    }

    /** One second of silent 8 kHz mono PCM in a WAV file (the other tests of campaigns use it too). */
    public static void writeVideoFile(File file) throws Exception {
        // A WAV header is 44 bytes and little-endian. The RIFF size 36 + 16000 is the file length
        // minus 8 (44 + 16000 − 8). Then come a 16-byte fmt chunk, format 1 (PCM), 1 channel, 8000
        // Hz, a byte rate of 16000 (8000 × 2 bytes), a block align of 2 and 16 bits per sample.
        // Last is a data chunk of 16000 bytes, which is 8000 samples, or one second.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // All-zero samples are silence.
            out.write(new byte[16000]);
        }
    }

    @Test
    public void showMinimiseMuteClose() throws Exception {
        // The file is written under the name the controller looks up for campaign "camp" before
        // show is called.
        writeVideoFile(new File(activity.getFilesDir(), "apx_via_camp.mp4"));
        VideoInAppController controller = new VideoInAppController();
        controller.show(activity, campaign("camp"));
        // Idling runs the work that show posts to the main thread, so the player view is in the
        // window before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        assertTrue(controller.isCampaignShown());
        assertTrue(manager.isInAppShowing("IN_APP"));
        assertNotNull(decor.findViewById(R.id.player_view));

        for (int id : new int[]{R.id.apx_tcv_full_screen, R.id.apx_minimize, R.id.apx_audio_button, R.id.apx_close}) {
            decor.findViewById(id).performClick();
            // A second of looper time after each click lets the work that click posted finish
            // before the next control is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertFalse(controller.isCampaignShown());
        assertFalse(manager.isInAppShowing("IN_APP"));
        assertNull(decor.findViewById(R.id.player_view));
        // The expected list fixes the exact order: shown first, then one entry per control action,
        // and dismissed last after the close.
        assertEquals(Arrays.asList("inapp_shown:camp", "apx_video_inapp_minimised:camp",
                "apx_video_inapp_maximised:camp", "apx_video_inapp_minimised:camp",
                "apx_video_inapp_volume_button_clicked:camp", "apx_video_inapp_close_button_clicked:camp",
                "inapp_dismissed:camp"), manager.loggedEvents);
        // The fifth attribute set goes with the volume event, and the first press of the audio
        // button records mute.
        assertEquals("mute", manager.loggedAttributes.get(4).values.get("actionPerformed"));
    }

    @Test
    public void unplayableFileClosesTheCampaign() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "apx_via_bad.mp4"))) {
            // 64 zero bytes are not a playable media file.
            out.write(new byte[64]);
        }
        VideoInAppController controller = new VideoInAppController();
        controller.show(activity, campaign("bad"));
        // Playback fails off the main thread, so the loop sleeps and idles for up to 100 × 50 ms =
        // 5 s until the campaign closes.
        for (int i = 0; i < 100 && controller.isCampaignShown(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(controller.isCampaignShown());
        // Only the last event is checked, since the earlier ones depend on how far the player got
        // before failing.
        assertEquals("inapp_dismissed:bad", manager.loggedEvents.get(manager.loggedEvents.size() - 1));
    }

    @Test
    public void missingDownloadedFileShowsNothing() throws Exception {
        VideoInAppController controller = new VideoInAppController();
        // No file was written for "gone", so show fails straight away: only the failed event is
        // logged and nothing is shown.
        controller.show(activity, campaign("gone"));
        assertFalse(controller.isCampaignShown());
        assertEquals(Arrays.asList("apx_video_inapp_failed:gone"), manager.loggedEvents);
    }
}
