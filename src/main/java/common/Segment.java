package common;

/**
 * A piece of a byte buffer that SegmentPool hands out and takes back: 8192 bytes, the readable
 * range pos..limit, whether its array is shared with another segment (a shared one is never
 * pooled), whether this segment owns the array, and its links in a list.
 */
public final class Segment {
    final byte[] data;
    int pos;
    int limit;
    final boolean shared;
    final boolean owner;
    Segment next;
    Segment prev;

    Segment() {
        this(new byte[8192], 0, 0, false, true);
    }

    Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
