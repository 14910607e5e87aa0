/*
 * Reads one Lottie font JSON object into a Font, picking up the family, name and style strings by
 * their position in NAMES. Keys not in NAMES are skipped, and any of the three that are absent
 * from the object stay null.
 */
package o;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontJsonParser {
    /**
     * selectName returns the index of the matched name in this list, so the order here must stay
     * in step with switch cases 0 to 3.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    static Font parse(JsonReader reader) throws IOException {
        reader.beginObject();

        String family = null;
        String name = null;
        String style = null;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    // the ascent is read but not used
                    reader.nextDouble();
                    break;
                default:
                    // For a key not in NAMES, selectName returns -1 without consuming it, so both
                    // the name and its value must be skipped to reach the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // Lottie's font also holds an ascent; this reader leaves it at 0.
        return new Font(family, name, style, 0f);
    }
}
