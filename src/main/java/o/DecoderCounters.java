/*
 * Mutable set of decoder statistics exposed as public fields with no checks.
 * addVideoFrameProcessingOffset adds an offset to a running total and raises a count by one, so
 * total divided by count gives the mean offset in microseconds: offsets 100 and 300 give 400 / 2 =
 * 200. toString prints every counter in a fixed layout.
 */
package o;

import androidx.media3.common.util.Util;

public final class DecoderCounters {
    public int decoderInits;
    public int decoderReleases;
    public int droppedBuffers;
    public int droppedInputBuffers;
    public int maxConsecutiveDroppedBuffers;
    public int droppedToKeyframeEvents;
    public int queuedInputBuffers;
    public int renderedOutputBuffers;
    public int skippedInputBuffers;
    public int skippedOutputBuffers;
    public long totalVideoFrameProcessingOffsetUs;
    public int videoFrameProcessingOffsetCount;

    public void addVideoFrameProcessingOffset(long totalOffsetUs) {
        updateOffset(totalOffsetUs, 1);
    }

    /**
     * Both fields change together so the total and the count stay paired; no synchronization is
     * applied.
     */
    private void updateOffset(long totalOffsetUs, int offsetCount) {
        this.totalVideoFrameProcessingOffsetUs += totalOffsetUs;
        this.videoFrameProcessingOffsetCount += offsetCount;
    }

    @Override
    public String toString() {
        // formatInvariant formats without regard to the device locale, so the numbers print the
        // same way on every device.
        return Util.formatInvariant("DecoderCounters {\n decoderInits=%s,\n decoderReleases=%s\n queuedInputBuffers=%s\n skippedInputBuffers=%s\n renderedOutputBuffers=%s\n skippedOutputBuffers=%s\n droppedBuffers=%s\n droppedInputBuffers=%s\n maxConsecutiveDroppedBuffers=%s\n droppedToKeyframeEvents=%s\n totalVideoFrameProcessingOffsetUs=%s\n videoFrameProcessingOffsetCount=%s\n}", Integer.valueOf(this.decoderInits), Integer.valueOf(this.decoderReleases), Integer.valueOf(this.queuedInputBuffers), Integer.valueOf(this.skippedInputBuffers), Integer.valueOf(this.renderedOutputBuffers), Integer.valueOf(this.skippedOutputBuffers), Integer.valueOf(this.droppedBuffers), Integer.valueOf(this.droppedInputBuffers), Integer.valueOf(this.maxConsecutiveDroppedBuffers), Integer.valueOf(this.droppedToKeyframeEvents), Long.valueOf(this.totalVideoFrameProcessingOffsetUs), Integer.valueOf(this.videoFrameProcessingOffsetCount));
    }
}
