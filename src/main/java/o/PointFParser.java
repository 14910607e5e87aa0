/*
 * Parses a pair of JSON numbers into a Lottie ScaleXY, reading them as percentages and multiplying
 * by a caller-supplied scale.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class PointFParser implements JsonValueParser
{
    /**
     * A private constructor means this shared instance is the only one.
     */
    public static final PointFParser INSTANCE;
    
    static {
        INSTANCE = new PointFParser();
    }
    
    @Override
    public Object parseValue(final JsonReader jsonReader, final float n) throws IOException {
        return this.parse(jsonReader, n);
    }
    
    private PointFParser() {}
    
    // Reads two percentages, optionally wrapped in an array, and scales them; extra values are skipped.
    public ScaleXY parse(final JsonReader jsonReader, final float n) throws IOException {
        // The array wrapper is optional, and endArray is called only when beginArray was.
        final boolean b = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (b) {
            jsonReader.beginArray();
        }
        final float n2 = (float)jsonReader.nextDouble();
        final float n3 = (float)jsonReader.nextDouble();
        // Any values after the first two are dropped so that endArray finds the array closed.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (b) {
            jsonReader.endArray();
        }
        // For example, [50, 200] with n = 2 gives ScaleXY(1.0, 4.0).
        return new ScaleXY(n2 / 100.0f * n, n3 / 100.0f * n);
    }
}
