/*
 * Checks the animation JSON value parser on a colour and on points, and that a point given as a
 * string is rejected.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueParserTest {
    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    /** A fill colour in 0..1 components (alpha dropped, halves truncated) and points in each of their three forms. */
    @Test
    public void readsAColourAndPointsOfAnAnimation() throws IOException {
        // Green channel: 0.5 × 255 = 127.5, cut to 127, which is 0x7F.
        assertEquals(0xFFFF7F00, ValueParser.parseColor(reader("[1, 0.5, 0, 0.2]")));
        // With scale 2, the array point [3, 4] becomes (6, 8). In the object form the unknown z is
        // skipped and y, given as an array, takes its first element, so (1, 2) becomes (2, 4).
        List<PointF> points = ValueParser.parseListOfPoints(reader("[[3, 4], [{\"x\": 1, \"z\": 9, \"y\": [2, 7]}]]"), 2f);
        assertEquals(new PointF(6f, 8f), points.get(0));
        assertEquals(new PointF(2f, 4f), points.get(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPointCannotStartWithAString() throws IOException {
        ValueParser.parsePoint(reader("\"a\""), 1f);
    }
}
