/*
 * Configures the 24-bit-to-float processor through ExoPlayer's AudioProcessor calls and checks the
 * output encoding and the scaled sample values. It also checks that 16-bit input is refused at
 * configure.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PcmToFloatProcessorTest {
    /** 24-bit samples become floats scaled by 2^-31 through ExoPlayer's audio processor chain calls. */
    @Test
    public void converts24BitPcmToFloat() throws Exception {
        PcmToFloatProcessor processor = new PcmToFloatProcessor();
        AudioProcessor.AudioFormat out = processor.configure(new AudioProcessor.AudioFormat(48000, 1, C.ENCODING_PCM_24BIT));
        assertEquals(C.ENCODING_PCM_FLOAT, out.encoding);
        // Under the AudioProcessor contract a configured format takes effect on flush, so input is
        // queued only afterwards.
        processor.flush();
        // Two mono samples of three little-endian bytes each: 0x800000, the most negative 24-bit
        // value, and 0x400000.
        ByteBuffer in = ByteBuffer.wrap(new byte[] {0, 0, (byte) 0x80, 0, 0, 0x40}).order(ByteOrder.nativeOrder());
        processor.queueInput(in);
        ByteBuffer output = processor.getOutput();
        // 0x800000 placed in the top of an int is 0x80000000 = -2^31, and times 2^-31 that gives
        // -1.0; 0x400000 becomes 2^30, giving 0.5.
        assertEquals(-1.0f, output.getFloat(), 0f);
        assertEquals(0.5f, output.getFloat(), 0f);
    }

    @Test(expected = AudioProcessor.UnhandledAudioFormatException.class)
    public void sixteenBitInputIsRefused() throws Exception {
        new PcmToFloatProcessor().configure(new AudioProcessor.AudioFormat(48000, 1, C.ENCODING_PCM_16BIT));
    }
}
