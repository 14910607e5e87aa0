/*
 * Supplies the buffer size that ExoPlayer's DefaultAudioSink asks for, chosen by the event type
 * passed in. Type 0 multiplies the required minimum by multiplier and clamps it between
 * minBufferSize and maxBufferSize, each converted to bytes for the stream's sample rate and frame
 * size. Type 1 sizes from maxBitrate and type 2 from minBitrate, both scaled by the encoding's
 * per-second rate. The chosen base is then scaled by playback speed, raised to at least
 * minBytesRequired and rounded up to whole frames.
 */
package o;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

public class AudioBufferSizeProvider implements DefaultAudioSink.AudioTrackBufferSizeProvider {
    /**
     * Extra factor applied to minBitrate only for encoding 5 in getBitrateBufferSize.
     */
    public final int bitrateScale;
    protected final int maxBitrate;
    protected final int maxBufferSize;
    protected final int minBitrate;
    protected final int minBufferSize;
    protected final int multiplier;

    /**
     * Copies the Builder's int settings, so later changes to that builder do not reach this
     * provider.
     */
    protected AudioBufferSizeProvider(Builder builder) {
        this.minBufferSize = builder.minBufferSize;
        this.maxBufferSize = builder.maxBufferSize;
        this.multiplier = builder.multiplier;
        this.minBitrate = builder.minBitrate;
        this.maxBitrate = Builder.getMaxBitrate(builder);
        this.bitrateScale = Builder.getBitrateScale(builder);
    }

    /**
     * Example: type 0, minBytesRequired 1000, frame size 4, 44100 Hz, speed 1.5 gives a base of
     * 44100, then 66150, rounded up to 66152.
     */
    @Override // DefaultAudioSink.AudioTrackBufferSizeProvider
    public int getBufferSizeInBytes(int minBytesRequired, int outputEncoding, int bufferSizeEventType, int pcmFrameSize, int sampleRate, int bitrate, double speed) {
        // Rounded up to a whole number of frames.
        return (Math.max(minBytesRequired, (int) (getBufferSize(minBytesRequired, outputEncoding, bufferSizeEventType, pcmFrameSize, sampleRate) * speed)) + pcmFrameSize - 1) / pcmFrameSize * pcmFrameSize;
    }

    protected int getBufferSize(int minBytesRequired, int outputEncoding, int bufferSizeEventType, int pcmFrameSize, int sampleRate) {
        // Only event types 0, 1 and 2 are handled; any other value throws
        // IllegalArgumentException.
        if (bufferSizeEventType == 0) {
            return getPcmBufferSize(minBytesRequired, sampleRate, pcmFrameSize);
        }
        if (bufferSizeEventType == 1) {
            return getMaxBufferSize(outputEncoding);
        }
        if (bufferSizeEventType != 2) {
            throw new IllegalArgumentException();
        }
        return getBitrateBufferSize(outputEncoding);
    }

    protected int getPcmBufferSize(int minBytesRequired, int sampleRate, int pcmFrameSize) {
        // Example at 44100 Hz with 4-byte frames and defaults: 1000 × 4 = 4000 is raised to the
        // lower bound 44100, because the bounds are 44100 and 132300.
        return Util.constrainValue(minBytesRequired * this.multiplier, bitrateToBufferSize(this.minBufferSize, sampleRate, pcmFrameSize), bitrateToBufferSize(this.maxBufferSize, sampleRate, pcmFrameSize));
    }

    protected int getBitrateBufferSize(int outputEncoding) {
        // Example for encoding 5 with defaults: 250000 × 2 = 500000, then 500000 × 80000 / 1000000
        // = 40000 bytes.
        int bufferSize = outputEncoding == 5 ? this.minBitrate * this.bitrateScale : this.minBitrate;
        // The long arithmetic avoids int overflow; checkedCast throws IllegalArgumentException if
        // the result does not fit in an int.
        return Ints.checkedCast((long) bufferSize * getEncodingBitrate(outputEncoding) / 1000000L);
    }

    protected int getMaxBufferSize(int outputEncoding) {
        int encodingBitrate = getEncodingBitrate(outputEncoding);
        // Example for encoding 5: 50000000 × 80000 / 1000000 = 4000000 bytes.
        return Ints.checkedCast((long) this.maxBitrate * encodingBitrate / 1000000L);
    }

    protected static int bitrateToBufferSize(int size, int sampleRate, int pcmFrameSize) {
        // Treats size as microseconds: 250000 × 44100 × 4 / 1000000 = 44100 bytes, a quarter
        // second of audio at that rate and frame size.
        return Ints.checkedCast((long) size * sampleRate * pcmFrameSize / 1000000L);
    }

    /**
     * Maps each supported encoding to the per-second rate used above; an encoding not listed
     * throws IllegalArgumentException.
     */
    protected static int getEncodingBitrate(int encoding) {
        if (encoding == 5) {
            return 80000;
        }
        if (encoding == 6) {
            return 768000;
        }
        if (encoding == 8) {
            return 2250000;
        }
        if (encoding == 18) {
            return 768000;
        }
        switch (encoding) {
            case 7:
                return 192000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            default:
                switch (encoding) {
                    case 15:
                        return 8000;
                    case 16:
                        return 256000;
                    case 17:
                        return 336000;
                    default:
                        throw new IllegalArgumentException();
                }
        }
    }

    /**
     * Holds the defaults that build() passes to a new provider.
     */
    public static class Builder {
        private int bitrateScale = 2;
        private int maxBitrate = 50000000;
        private int maxBufferSize = 750000;
        private int minBitrate = 250000;
        private int minBufferSize = 250000;
        private int multiplier = 4;

        static int getMaxBitrate(Builder builder) {
            return builder.maxBitrate;
        }

        static int getBitrateScale(Builder builder) {
            return builder.bitrateScale;
        }

        public AudioBufferSizeProvider build() {
            return new AudioBufferSizeProvider(this);
        }
    }
}
