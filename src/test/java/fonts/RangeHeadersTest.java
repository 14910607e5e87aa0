/*
 * Checks building a Range value from a start and a length, and reading a total length from
 * Content-Length and Content-Range.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HTTP range headers (RFC 9110 14.2, 14.4): the request's Range and the response's length. */
@RunWith(RobolectricTestRunner.class)
public class RangeHeadersTest {

    @Test
    public void rangeValuesAreInclusiveAndTheWholeResourceNeedsNone() {
        // The end is inclusive: start 100 plus length 50, minus one, gives bytes 100 to 149.
        assertEquals("bytes=100-149", RangeHeaders.buildRangeHeader(100, 50));
        assertEquals("bytes=100-", RangeHeaders.buildRangeHeader(100, -1));
        assertNull(RangeHeaders.buildRangeHeader(0, -1));
    }

    @Test
    public void theLengthComesFromEitherHeaderAndTheLargerWinsWhenTheyDiffer() {
        assertEquals(500, RangeHeaders.parseTotalLength("bytes 0-99/500"));
        assertEquals(-1, RangeHeaders.parseTotalLength("bytes 0-99/*"));
        // With no Content-Length, the span 0-99 gives 100 bytes; on the next line, 150 beats that
        // 100 because the larger value wins.
        assertEquals(100, RangeHeaders.resolveContentLength(null, "bytes 0-99/500"));
        assertEquals(150, RangeHeaders.resolveContentLength("150", "bytes 0-99/500"));
        // An unreadable length with no range header gives -1.
        assertEquals(-1, RangeHeaders.resolveContentLength("abc", null));
    }
}
