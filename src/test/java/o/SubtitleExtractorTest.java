/*
 * Writes a small SubRip file to the cache directory and plays it through a real ExoPlayer built
 * with only a text renderer. The progressive source is forced to use the tree's SubtitleExtractor,
 * and the test waits for the first non-empty cue. The listener records the text of the first cue
 * in each non-empty group, skipping the empty groups the player sends when cues clear.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.text.subrip.SubripDecoder;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleExtractorTest {
    /** ExoPlayer 2.19.1 plays a local SubRip file whose samples come from the tree's extractor; its cue shows. */
    @Test
    public void aPlayerShowsTheCueOfALocalSubtitleFile() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File srt = new File(context.getCacheDir(), "cues.srt");
        Files.write(srt.toPath(), "1\n00:00:00,000 --> 00:00:05,000\nHello\n\n".getBytes(StandardCharsets.UTF_8));
        // The renderers factory ignores the video, audio and metadata outputs, so the player has a
        // single text renderer on the playback handler's looper.
        ExoPlayer player = new ExoPlayer.Builder(context, (handler, video, audio, text, metadata) ->
                new Renderer[] {new TextRenderer(text, handler.getLooper())}).build();
        List<String> shown = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onCues(CueGroup cueGroup) {
                if (!cueGroup.cues.isEmpty()) {
                    shown.add(String.valueOf(cueGroup.cues.get(0).text));
                }
            }
        });
        // The default selection flag lets the default track selector pick this text track even
        // though no preferred language is set.
        Format format = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context),
                () -> new Extractor[] {new SubtitleExtractor(new SubripDecoder(), format)})
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(srt))));
        player.prepare();
        player.play();
        // The loop runs at most 750 rounds of 20 ms, about 15 seconds. Each round sleeps so the
        // playback thread can work, then runs the main looper's queued tasks, where the listener's
        // callbacks are delivered.
        for (int i = 0; i < 750 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The player is released before the assertion, so a failed check does not leave its
        // threads running.
        player.release();
        assertEquals("Hello", shown.get(0));
    }
}
