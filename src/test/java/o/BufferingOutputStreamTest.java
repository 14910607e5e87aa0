/*
 * Tests BufferingOutputStream, which stages bytes in an array from a Glide LruArrayPool before
 * passing them to a target stream. Writes of mixed sizes must arrive complete and in order, and a
 * close whose flush fails must still close the target and rethrow.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IO group: bytes through the pooled buffer come out whole and in order; a failing flush still closes the stream. */
@RunWith(RobolectricTestRunner.class)
public class BufferingOutputStreamTest {

    @Test
    public void singleBytesAndRangesLongerThanTheBufferArriveInOrder() throws IOException {
        byte[] data = new byte[20];
        for (int i = 0; i < data.length; i++) {
            // Multiples of 7 give each position its own value, wrapping past 127, so any
            // reordering or loss changes the array.
            data[i] = (byte) (i * 7);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferingOutputStream stream = new BufferingOutputStream(out, new LruArrayPool(), 8);

        stream.write(data[0]);
        stream.write(data, 1, 5);
        // With an 8-byte buffer the first six bytes fit, while this 14-byte range is larger than
        // the whole buffer.
        stream.write(data, 6, 14);
        stream.close();

        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void aFailingWriteSurfacesOnCloseAndTheTargetIsClosed() throws IOException {
        // A one-element array lets the anonymous stream record the close.
        boolean[] closed = {false};
        OutputStream failing = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                throw new IOException("disk full");
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        BufferingOutputStream stream = new BufferingOutputStream(failing, new LruArrayPool(), 8);
        // The single byte stays in the buffer, so the target's first failing call comes from the
        // flush inside close().
        stream.write(1);

        assertThrows(IOException.class, stream::close);
        assertTrue(closed[0]);
    }
}
