/*
 * Keeps recycled Segments in lock-free stacks, one chosen per thread by its id. Each stack is an
 * AtomicReference to a head linked through next; take swaps in the LOCK sentinel while it pops,
 * and a thread meeting LOCK allocates or drops instead of waiting.
 */
package common;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    private static final int HASH_BUCKET_COUNT;
    private static final int MAX_SIZE;
    private static final AtomicReference<Segment>[] hashBuckets;
    // Marks a bucket that another thread is currently using.
    private static final Segment LOCK;

    static {
        MAX_SIZE = 65536;
        LOCK = new Segment(new byte[0], 0, 0, false, false);
        // Gives the smallest power of two not below the processor count: 6 processors give
        // highestOneBit(11) = 8, so masking the thread id with count − 1 picks a bucket.
        HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        AtomicReference<Segment>[] buckets = new AtomicReference[HASH_BUCKET_COUNT];
        for (int i = 0; i < HASH_BUCKET_COUNT; i++) {
            buckets[i] = new AtomicReference<>();
        }
        hashBuckets = buckets;
    }

    public static final Segment take() {
        AtomicReference<Segment> bucket = currentBucket();
        Segment lock = LOCK;
        Segment first = bucket.getAndSet(lock);
        // Another thread holds this bucket, so a new segment is made and the bucket is left as it
        // is.
        if (first == lock) {
            return new Segment();
        }
        if (first == null) {
            bucket.set(null);
            return new Segment();
        }
        // Storing the next segment both pops the head and releases the lock.
        bucket.set(first.next);
        first.next = null;
        // Limit is cleared because, while pooled, it held the bucket's byte count.
        first.limit = 0;
        return first;
    }

    public static final void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        AtomicReference<Segment> bucket = currentBucket();
        Segment lock = LOCK;
        Segment first = bucket.get();
        if (first == lock) {
            return;
        }
        // The head segment's limit holds the byte count of the bucket.
        int size = first != null ? first.limit : 0;
        if (size >= MAX_SIZE) {
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // Each push adds 8192 to the head's count: an empty bucket gives 8192, the next 16384; at
        // 65536 further segments are refused, so a bucket holds at most eight.
        segment.limit = size + 8192;
        if (bucket.compareAndSet(first, segment)) {
            return;
        }
        // A lost race drops the segment, unlinked again.
        segment.next = null;
    }

    private static AtomicReference<Segment> currentBucket() {
        Thread thread = Thread.currentThread();
        return hashBuckets[(int) ((HASH_BUCKET_COUNT - 1) & thread.getId())];
    }
}
