/*
 * Converts high-resolution PCM input into float output (encoding 4). onConfigure accepts only
 * encodings that Util.isEncodingHighResolutionPcm reports. It stays inactive when the input is
 * already encoding 4 and otherwise keeps the sample rate and channel count. queueInput reads
 * either three- or four-byte little-endian integer samples, turns each into a float near the range
 * −1 to 1, and writes it to the output buffer.
 */
package o;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToFloatProcessor extends BaseAudioProcessor {
    /**
     * Bit pattern of NaN, compared in writeNormalizedFloat to detect a NaN result.
     */
    private static final int FLOAT_NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override // app.AudioProcessorBase
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = format.encoding;
        if (Util.isEncodingHighResolutionPcm(encoding)) {
            // NOT_SET leaves the processor inactive because the input already has the output
            // encoding.
            return encoding == 4 ? AudioProcessor.AudioFormat.NOT_SET : new AudioProcessor.AudioFormat(format.sampleRate, format.channelCount, 4);
        }
        throw new AudioProcessor.UnhandledAudioFormatException(format);
    }

    @Override // app.AudioProcessorBase
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = inputAudioFormat.encoding;
        ByteBuffer outputBuffer;
        // Only these two input encodings are handled; any other throws IllegalStateException.
        if (encoding != 536870912) {
            if (encoding != 805306368) {
                throw new IllegalStateException();
            }
            // Four bytes per input sample.
            outputBuffer = replaceOutputBuffer(size);
            while (position < limit) {
                // Bytes are combined little-endian; for example, bytes 00 00 00 40 form
                // 0x40000000, which scales to 0.5.
                writeNormalizedFloat((byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16) | ((byteBuffer.get(position + 3) & 255) << 24), outputBuffer);
                position += 4;
            }
        } else {
            // Three bytes per input sample, placed in the upper bytes of an int.
            outputBuffer = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                // Putting the 24 bits at the top of the int keeps the sign and lets one 2^-31
                // scale serve both paths; bytes 00 00 C0 form 0xC0000000, which is −2^30 and
                // scales to −0.5.
                writeNormalizedFloat(((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 24), outputBuffer);
                position += 3;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    private static void writeNormalizedFloat(int sample, ByteBuffer byteBuffer) {
        // Scales the signed 32-bit sample by 2^-31; NaN is written as 0.
        int floatBits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10d));
        if (floatBits == FLOAT_NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(floatBits);
    }
}
