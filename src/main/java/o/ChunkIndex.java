/*
 * Seek map over a media stream split into chunks, held as four parallel arrays indexed by chunk:
 * byte size, byte offset, duration and start time in microseconds. getSeekPoints uses a binary
 * search over timesUs to find the chunk that starts at or before a time. It returns that chunk's
 * start, plus the next chunk's start when the time falls between the two.
 */
package o;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap
{
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    private final long totalDurationUs;
    
    public ChunkIndex(final int[] sizes, final long[] offsets, final long[] durationsUs, final long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        // Total duration is the last chunk's start plus its duration. Starts 0 and 2000000 with
        // durations 2000000 and 1500000 give 3500000; with no chunks the total is 0.
        if (this.length > 0) {
            final int length = this.length - 1;
            this.totalDurationUs = durationsUs[length] + timesUs[length];
            return;
        }
        this.totalDurationUs = 0L;
    }
    
    public int indexForTime(final long n) {
        // Gives the last chunk starting at or before the time, or 0 when the time comes before
        // every chunk. timesUs must be sorted in ascending order.
        return Util.binarySearchFloor(this.timesUs, n, true, true);
    }
    
    public boolean isSeekable() {
        return true;
    }
    
    public long getDurationUs() {
        return this.totalDurationUs;
    }
    
    public SeekMap.SeekPoints getSeekPoints(final long n) {
        final int indexForTime = this.indexForTime(n);
        final SeekPoint timePoint = new SeekPoint(this.timesUs[indexForTime], this.offsets[indexForTime]);
        // One point is enough when the chunk starts at or after the requested time, or when no
        // later chunk exists. With starts 0, 2000000 and 4000000 and a request for 3000000, chunk
        // 1 is found and the pair 2000000 and 4000000 is returned.
        if (timePoint.timeUs >= n || indexForTime == this.length - 1) {
            return new SeekMap.SeekPoints(timePoint);
        }
        return new SeekMap.SeekPoints(timePoint, new SeekPoint(this.timesUs[indexForTime + 1], this.offsets[indexForTime + 1]));
    }
    
    @Override
    public String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
