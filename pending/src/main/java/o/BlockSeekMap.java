/*
 * Maps seek times to byte positions in a stream of fixed-size blocks that starts at `dataStart`.
 * The constructor counts the whole blocks up to the end position and derives the duration.
 * `getSeekPoints` then finds the block for a time, clamps it to the valid range, and may add the
 * following block as a second point.
 */
package o;

final class BlockSeekMap implements SeekMap {
    private final long blockCount;
    private final long dataStart;
    private final long durationUs;
    private final BlockFormat info;
    private final int frameRate;

    @Override
    public boolean isSeekable() {
        return true;
    }

    /**
     * `j` is the position where block data starts and `j2` is its end. Integer division drops a
     * trailing partial block, so with a block size of 4 and 4002 bytes the count is 1000.
     */
    public BlockSeekMap(BlockFormat format, int i, long j, long j2) {
        this.info = format;
        this.frameRate = i;
        this.dataStart = j;
        long j3 = (j2 - j) / format.blockSize;
        this.blockCount = j3;
        this.durationUs = timeUsFor(j3);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long j) {
        // With rateHz 8000 and frameRate 8, a request for 2500 gives (8000×2500)/(8×1,000,000) =
        // 2, so block 2 at dataStart + 2×blockSize. The result is clamped to 0…blockCount−1.
        long blockIndex = NumberUtil.constrain((this.info.rateHz * j) / (((long) this.frameRate) * 1000000), 0, this.blockCount - 1);
        long j2 = this.dataStart + (this.info.blockSize * blockIndex);
        long blockTimeUs = timeUsFor(blockIndex);
        SeekPoint seekPoint = new SeekPoint(blockTimeUs, j2);
        // A second point is added only when the chosen block starts before the target and a next
        // block exists. A request past the end therefore gets just the last block.
        if (blockTimeUs < j) {
            long j3 = blockIndex + 1;
            if (blockIndex != this.blockCount - 1) {
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timeUsFor(j3), this.dataStart + (this.info.blockSize * j3)));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    private long timeUsFor(long j) {
        return NumberUtil.scale(j * ((long) this.frameRate), 1000000, this.info.rateHz);
    }
}
