/*
 * Holds two independent tests. One takes a segment from SegmentPool, recycles it and takes it
 * again to check reuse and reset, then checks that recycling refuses a segment that still has a
 * next link and does not pool a shared one. The other wraps a ForwardingSink over a Buffer in
 * ExceptionHandlingSink and turns on a failure flag. It then checks what reaches the callback, the
 * buffer and close.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o.ExceptionHandlingSink;
import okio.Buffer;
import okio.ForwardingSink;
import org.junit.Test;

/** The okio-like group: the segment pool's reuse and its refusal of a linked segment; the sink that hands IO errors to a callback. */
public class SegmentPoolAndSinkTest {

    @Test
    public void aRecycledSegmentIsTakenAgainEmptyAndALinkedOneIsRefused() {
        Segment segment = SegmentPool.take();
        // A non-zero limit makes the reset on recycle visible when the segment is taken again.
        segment.limit = 100;
        SegmentPool.recycle(segment);
        Segment again = SegmentPool.take();
        // The segment just recycled is the one handed out next.
        assertSame(segment, again);
        assertEquals(0, again.limit);

        // With a next link the segment is still in a chain, and recycle rejects it with Kotlin's
        // require message.
        again.next = new Segment();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> SegmentPool.recycle(again));
        assertEquals("Failed requirement.", e.getMessage());
        // a shared segment is dropped, not pooled
        Segment shared = new Segment(new byte[8192], 0, 0, true, false);
        SegmentPool.recycle(shared);
        // take gives a different segment, so the shared one was not kept in the pool.
        assertNotSame(shared, SegmentPool.take());
    }

    @Test
    public void aWriteErrorGoesToTheCallbackOnceAndLaterBytesAreDropped() throws IOException {
        Buffer written = new Buffer();
        // One-element arrays let the anonymous sink change flags that the test reads afterwards.
        boolean[] fail = {false};
        boolean[] closed = {false};
        ForwardingSink delegate = new ForwardingSink(written) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                if (fail[0]) {
                    throw new IOException("disk full");
                }
                super.write(source, byteCount);
            }

            @Override
            public void close() {
                // close only records the call, so the assertion can tell whether the wrapper
                // passed it on.
                closed[0] = true;
            }
        };
        List<IOException> errors = new ArrayList<>();
        ExceptionHandlingSink sink = new ExceptionHandlingSink(delegate, e -> {
            errors.add(e);
            // The callback is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });

        sink.write(new Buffer().writeUtf8("abc"), 3);
        // Reading empties the buffer, so the later size of zero shows that nothing was forwarded
        // after the failure.
        assertEquals("abc", written.readUtf8());

        fail[0] = true;
        sink.write(new Buffer().writeUtf8("def"), 3);
        Buffer later = new Buffer().writeUtf8("ghi");
        sink.write(later, 3);
        sink.close();

        // Only the first failure reaches the callback. Later bytes are taken from their source but
        // not forwarded, and close is not passed on.
        assertEquals(1, errors.size());
        assertEquals("disk full", errors.get(0).getMessage());
        assertEquals(0, later.size());
        assertEquals(0, written.size());
        assertFalse(closed[0]);
    }
}
