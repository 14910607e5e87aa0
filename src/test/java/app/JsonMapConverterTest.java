/*
 * Checks two JSON readers. JsonMapConverter, used through the MapSerializer interface, must turn a
 * map into JSON text and back into an equal map, and must answer malformed text with null.
 * PollWaitInterval.parse must pull nextRequestWaitMillis out of a response read from a Reader, as
 * a number or a numeric string, and throw an IOException when the field is missing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import o.PollWaitInterval;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON group: a map through JSON text and back (nested objects and arrays), malformed text; a poll response's wait. */
@RunWith(RobolectricTestRunner.class)
public class JsonMapConverterTest {

    @Test
    public void aMapComesBackFromItsJsonWithNestedMapsAndLists() {
        MapSerializer converter = new JsonMapConverter();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", "G42");
        data.put("members", Arrays.asList(1, 2));
        data.put("owner", Collections.singletonMap("id", "u1"));

        // Map and list equality compare elements with equals, so 1 and 2 must come back as Integer
        // values, not as another number type.
        Map<String, Object> back = converter.deserialize(converter.serialize(data));

        assertEquals(data, back);
        // Malformed text gives null rather than an exception.
        assertNull(converter.deserialize("{not json"));
    }

    @Test
    public void thePollWaitIsReadAsNumberOrStringAndItsAbsenceFails() throws IOException {
        // Other fields, such as the array under "a", are skipped.
        assertEquals(1500, PollWaitInterval.parse(new StringReader("{\"a\":[1],\"nextRequestWaitMillis\":1500}")).getWaitMillis());
        assertEquals(250, PollWaitInterval.parse(new StringReader("{\"nextRequestWaitMillis\":\"250\"}")).getWaitMillis());
        IOException e = assertThrows(IOException.class, () -> PollWaitInterval.parse(new StringReader("{\"other\":1}")));
        assertEquals("Response is missing nextRequestWaitMillis field.", e.getMessage());
    }
}
