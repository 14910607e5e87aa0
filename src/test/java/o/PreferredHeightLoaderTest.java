package o;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PreferredHeightLoaderTest {
    private static final int FRAME_SIZE = 100;
    private static final int FRAMES = 20;

    /** A FLAC stream of fixed 4096-sample frames: a seek lands on the frame that holds the target sample. */
    @Test
    public void seeksToTheFrameHoldingTheTargetSample() throws IOException {
        byte[] data = new byte[FRAME_SIZE * FRAMES];
        for (int i = 0; i < FRAMES; i++) {
            int at = i * FRAME_SIZE;
            // sync code with fixed blocks; block size 4096, mono, rate and sample size from the stream info
            byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC0, 0, (byte) i};
            System.arraycopy(header, 0, data, at, header.length);
            data[at + header.length] = (byte) Util.crc8(data, at, at + header.length, 0);
        }
        FlacStreamMetadata metadata = new FlacStreamMetadata(4096, 4096, FRAME_SIZE, FRAME_SIZE, 44100, 1, 16,
                4096L * FRAMES, new ArrayList<>(), new ArrayList<>());
        PreferredHeightLoader seeker = new PreferredHeightLoader(metadata, 0xFFF8, 0, data.length);

        // sample 7.5 * 4096 is in the eighth frame
        seeker.setSeekTargetUs(30720L * C.MICROS_PER_SECOND / 44100);
        PositionHolder holder = new PositionHolder();
        long position = 0;
        for (int steps = 0; seeker.isSeeking() && steps < 50; steps++) {
            ByteArrayInputStream stream = new ByteArrayInputStream(data, (int) position, data.length - (int) position);
            DefaultExtractorInput input = new DefaultExtractorInput((buffer, offset, length) -> {
                int read = stream.read(buffer, offset, length);
                return read < 0 ? C.RESULT_END_OF_INPUT : read;
            }, position, data.length);
            // the seek goes on from the position it asks for, or ends where it left the input
            position = seeker.handlePendingSeek(input, holder) == Extractor.RESULT_SEEK ? holder.position
                    : input.getPosition();
        }
        assertEquals(7 * FRAME_SIZE, position);
    }
}
