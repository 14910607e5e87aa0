package o;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * DecoderInputBuffer subclass with one public, mutable timeUs field that callers set and read.
 */
public final class TimedDecoderInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedDecoderInputBuffer() {
        super(1);
    }
}
