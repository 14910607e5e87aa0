/*
 * Reorders, duplicates or drops channels of audio with two-byte samples (encoding 2), following an
 * int map from output position to input channel. setChannelMap only stores a pending map, and
 * onConfigure checks it against the input format. onFlush then makes it the active map that
 * queueInput reads, so a new map takes effect only after a configure and a flush. onReset clears
 * both maps.
 */
package o;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    private int[] outputChannels;
    private int[] pendingOutputChannels;

    /**
     * Keeps a reference to the caller's array rather than a copy.
     */
    public void setChannelMap(int[] channelMap) {
        this.pendingOutputChannels = channelMap;
    }

    @Override // app.AudioProcessorBase
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.pendingOutputChannels;
        // Without a map the processor reports NOT_SET and stays inactive.
        if (channelMap == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        if (format.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        // Example: on stereo input, {1, 0} swaps the channels and counts as a change, while {0, 1}
        // is the identity and returns NOT_SET.
        boolean changed = format.channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channel = channelMap[i];
            // A map entry naming a channel the input lacks is rejected for this format.
            if (channel >= format.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(format);
            }
            changed = (channel != i) | changed;
        }
        if (changed) {
            return new AudioProcessor.AudioFormat(format.sampleRate, channelMap.length, 2);
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override // app.AudioProcessorBase
    public void queueInput(ByteBuffer byteBuffer) {
        int[] channels = Assertions.checkNotNull(this.outputChannels);
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is the input frame count times the output frame size; for example, 400 bytes
        // of stereo input with map {0} gives 100 frames × 2 bytes = 200.
        ByteBuffer outputBuffer = replaceOutputBuffer(((limit - position) / inputAudioFormat.bytesPerFrame) * outputAudioFormat.bytesPerFrame);
        while (position < limit) {
            for (int channel : channels) {
                // Absolute reads leave the input position untouched; channel c's sample sits c × 2
                // bytes into the current frame.
                outputBuffer.putShort(byteBuffer.getShort(position + (channel * 2)));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    @Override // app.AudioProcessorBase
    protected void onFlush() {
        // The pending map becomes active only here.
        this.outputChannels = this.pendingOutputChannels;
    }

    @Override // app.AudioProcessorBase
    protected void onReset() {
        this.outputChannels = null;
        this.pendingOutputChannels = null;
    }
}
