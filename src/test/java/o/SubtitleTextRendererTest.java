/*
 * Drives SubtitleTextRenderer by hand, as a player would. It checks format support, enables the
 * renderer on a stream holding one SubRip sample followed by end of stream, and renders at chosen
 * positions until the callback's latest cue list reaches the expected size. The cue must show at
 * 0.5 s, clear by 2.5 s, and the renderer must then report itself ended.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTextRendererTest {
    private static final Format SRT = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).build();

    /** One SubRip sample at time 0 (a cue from 0 to 2 s), then the end of the stream. */
    private static final class OneSampleStream implements SampleStream {
        /**
         * Counts reads: 0 before the format, 1 after it, and 2 once the sample has been handed
         * out; every later read returns end of stream.
         */
        private int read;

        @Override public boolean isReady() { return true; }
        @Override public void maybeThrowError() {}
        @Override public int skipData(long positionUs) { return 0; }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
            // The format is returned first, and again whenever the caller sets
            // FLAG_REQUIRE_FORMAT; Math.max keeps the count from dropping back to 1 after the
            // sample was read.
            if (read == 0 || (readFlags & FLAG_REQUIRE_FORMAT) != 0) {
                formatHolder.format = SRT;
                read = Math.max(read, 1);
                return C.RESULT_FORMAT_READ;
            }
            // The post-increment compares the old value, so only the read at count 1 gives the
            // sample, and it moves the count to 2.
            if (read++ == 1) {
                byte[] sample = "1\n00:00:00,000 --> 00:00:02,000\nHello\n".getBytes(StandardCharsets.UTF_8);
                buffer.timeUs = 0;
                buffer.setFlags(C.BUFFER_FLAG_KEY_FRAME);
                buffer.ensureSpaceForWrite(sample.length);
                buffer.data.put(sample);
            } else {
                buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
            }
            return C.RESULT_BUFFER_READ;
        }
    }

    /** Renders at the position until the listener's latest cues match, the decoder working on its own thread. */
    private static void renderUntil(SubtitleTextRenderer renderer, long positionUs, List<List<Cue>> seen, int cueCount) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        // The loop stops only when the last delivered list has cueCount entries, so an earlier
        // list of another size does not end the wait. The 30-second deadline turns a hang into an
        // assertion error that lists what was seen.
        while (seen.isEmpty() || seen.get(seen.size() - 1).size() != cueCount) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + cueCount + " cue(s) at " + positionUs + " us; seen " + seen);
            }
            renderer.render(positionUs, 0);
            Thread.sleep(5);
        }
    }

    @Test
    public void showsTheDecodedCueForItsTimeThenClearsItAndEnds() throws Exception {
        List<List<Cue>> seen = new ArrayList<>();
        SubtitleTextRenderer renderer = new SubtitleTextRenderer(cueGroup -> seen.add(cueGroup.cues), null);

        assertEquals(C.FORMAT_HANDLED, RendererCapabilities.getFormatSupport(renderer.supportsFormat(SRT)));
        // A text type that no decoder reads, and a type that is not text.
        assertEquals(C.FORMAT_UNSUPPORTED_SUBTYPE, RendererCapabilities.getFormatSupport(renderer.supportsFormat(
                new Format.Builder().setSampleMimeType("text/x-unknown").build())));
        assertEquals(C.FORMAT_UNSUPPORTED_TYPE, RendererCapabilities.getFormatSupport(renderer.supportsFormat(
                new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build())));

        renderer.init(0, PlayerId.UNSET);
        // The renderer is enabled at position 0 with zero start position and offset, so stream
        // time equals render time and the cue spans 0 to 2 000 000 us.
        renderer.enable(RendererConfiguration.DEFAULT, new Format[] {SRT}, new OneSampleStream(), 0, false, true, 0, 0);
        // The player marks the last stream final; only then does the stream's end reach the decoder.
        renderer.setCurrentStreamFinal();
        renderer.start();

        renderUntil(renderer, 500_000, seen, 1);
        assertEquals("Hello", seen.get(seen.size() - 1).get(0).text.toString());

        // 2 500 000 us is past the cue's 2-second end, so the renderer must deliver an empty cue
        // list.
        renderUntil(renderer, 2_500_000, seen, 0);
        long deadline = System.currentTimeMillis() + 30_000;
        // The renderer can report ended after the cues clear, so rendering continues at the same
        // position under its own deadline.
        while (!renderer.isEnded() && System.currentTimeMillis() < deadline) {
            renderer.render(2_500_000, 0);
            Thread.sleep(5);
        }
        assertTrue("renderer did not end after the stream's end", renderer.isEnded());
        // disable needs the renderer stopped first, hence stop before disable.
        renderer.stop();
        renderer.disable();
    }
}
