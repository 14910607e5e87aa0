package o;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Merges consecutive decoder input buffers into one batch. A batch holds at most maxSampleCount
 * samples (default 32) and 3,072,000 bytes of data.
 */
public final class AccumulatingInputBuffer
extends DecoderInputBuffer {
    private int count;
    private long lastTimeUs;
    private int maxSampleCount = 32;

    public AccumulatingInputBuffer() {
        super(2);
    }

    @Override
    public void $values() {
        super.$values();
        // Resetting also zeroes the sample count, so the next append starts a new batch.
        this.count = 0;
    }

    public void setMaxSampleCount(int maxSampleCount) {
        Checks.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    public long getFirstTimestampUs() {
        return this.Instrument;
    }

    public long getLastTimestampUs() {
        return this.lastTimeUs;
    }

    public int getSampleCount() {
        return this.count;
    }

    public boolean hasSamples() {
        return this.count > 0;
    }

    public boolean append(DecoderInputBuffer decoderInputBuffer) {
        Checks.checkArgument(!decoderInputBuffer.HaptikSDK$c());
        Checks.checkArgument(!decoderInputBuffer.ah$b());
        Checks.checkArgument(!decoderInputBuffer.HaptikSDK$a());
        if (!this.canAppend(decoderInputBuffer)) {
            return false;
        }
        int previousCount = this.count;
        this.count = previousCount + 1;
        // The first sample fixes the batch's first timestamp. Every appended sample then moves the
        // last timestamp forward.
        if (previousCount == 0) {
            this.Instrument = decoderInputBuffer.Instrument;
            if (decoderInputBuffer.HaptikSDK$e()) {
                this.toString(1);
            }
        }
        if (decoderInputBuffer.ag$a()) {
            this.toString(Integer.MIN_VALUE);
        }
        ByteBuffer byteBuffer = decoderInputBuffer.InstrumentAction;
        if (byteBuffer != null) {
            this.InstrumentAction(byteBuffer.remaining());
            this.InstrumentAction.put(byteBuffer);
        }
        this.lastTimeUs = decoderInputBuffer.Instrument;
        return true;
    }

    private boolean canAppend(DecoderInputBuffer decoderInputBuffer) {
        // An empty batch accepts any sample that passed the checks in append.
        if (!this.hasSamples()) {
            return true;
        }
        // A later sample must respect the count limit, match this batch on ag$a(), and keep the
        // data within 3,072,000 bytes. For example, at position 3,000,000 an 80,000-byte sample is
        // refused.
        if (this.count >= this.maxSampleCount) {
            return false;
        }
        if (decoderInputBuffer.ag$a() != this.ag$a()) {
            return false;
        }
        Buffer buffer = decoderInputBuffer.InstrumentAction;
        return buffer == null || this.InstrumentAction == null || this.InstrumentAction.position() + buffer.remaining() <= 3072000;
    }
}
