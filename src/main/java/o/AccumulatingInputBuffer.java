/*
 * Batches several DecoderInputBuffer samples into one buffer by copying their data end to end. The
 * first appended sample sets timeUs and the key-frame flag, and every appended sample updates
 * lastTimeUs. canAppend caps a batch by sample count, decode-only status and total size. clear
 * resets the count so a new batch can start.
 */
package o;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AccumulatingInputBuffer
extends DecoderInputBuffer {
    private int count;
    private long lastTimeUs;
    /**
     * The default cap is 32 samples. setMaxSampleCount only accepts positive values.
     */
    private int maxSampleCount = 32;

    public AccumulatingInputBuffer() {
        // Mode 2 lets ensureSpaceForWrite replace the data buffer with a larger direct buffer.
        super(2);
    }

    @Override
    public void clear() {
        super.clear();
        this.count = 0;
    }

    public void setMaxSampleCount(int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    public long getFirstTimestampUs() {
        return this.timeUs;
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
        // Encrypted samples, samples with supplemental data and end-of-stream samples fail these
        // argument checks.
        Assertions.checkArgument(!decoderInputBuffer.isEncrypted());
        Assertions.checkArgument(!decoderInputBuffer.hasSupplementalData());
        Assertions.checkArgument(!decoderInputBuffer.isEndOfStream());
        if (!this.canAppend(decoderInputBuffer)) {
            return false;
        }
        int previousCount = this.count;
        this.count = previousCount + 1;
        // Only the first sample sets the batch timestamp and decides the key-frame flag.
        if (previousCount == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.isKeyFrame()) {
                this.setFlags(1);
            }
        }
        if (decoderInputBuffer.isDecodeOnly()) {
            // canAppend keeps every sample in a batch on the same decode-only status, so this flag
            // describes the whole batch.
            this.setFlags(Integer.MIN_VALUE);
        }
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        if (byteBuffer != null) {
            // Room is made for the whole remaining source, and put then copies it and moves the
            // source position to its limit.
            this.ensureSpaceForWrite(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.lastTimeUs = decoderInputBuffer.timeUs;
        return true;
    }

    private boolean canAppend(DecoderInputBuffer decoderInputBuffer) {
        if (!this.hasSamples()) {
            return true;
        }
        // A later sample must respect the count limit, match this batch on isDecodeOnly(), and keep the
        // data within 3,072,000 bytes. For example, at position 3,000,000 an 80,000-byte sample is
        // refused.
        if (this.count >= this.maxSampleCount) {
            return false;
        }
        if (decoderInputBuffer.isDecodeOnly() != this.isDecodeOnly()) {
            return false;
        }
        Buffer buffer = decoderInputBuffer.data;
        // If either buffer is null, the size limit is not checked.
        return buffer == null || this.data == null || this.data.position() + buffer.remaining() <= 3072000;
    }
}
