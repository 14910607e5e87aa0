/*
 * Models how long to wait before the next poll and reads that wait from a JSON response. parse
 * scans the top-level object for nextRequestWaitMillis, accepts it as a number or a numeric
 * string, and wraps it in a fixed interval.
 */
package o;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class PollWaitInterval {
    public abstract long getWaitMillis();

    static PollWaitInterval ofMillis(final long millis) {
        return new FixedWaitInterval(millis);
    }

    public static PollWaitInterval parse(Reader pollResponse) throws IOException {
        JsonReader reader = new JsonReader(pollResponse);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    // The first matching field wins. "1500" and 1500 both give 1500 ms, while a
                    // non-numeric string makes Long.parseLong throw NumberFormatException.
                    return (reader.peek() == JsonToken.STRING) ? ofMillis(Long.parseLong(reader.nextString())) : ofMillis(reader.nextLong());
                }
                // Unrelated fields are skipped whole, including nested objects and arrays.
                reader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the Reader passed in, on success and on failure
            // alike.
            reader.close();
        }
    }
}
