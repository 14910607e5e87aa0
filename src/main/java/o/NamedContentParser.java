/*
 * Parses one Lottie JSON object whose "nm", "r" and "hd" keys give a name, an animatable float and
 * a hidden flag, producing RoundedCorners, or null when hidden is true.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class NamedContentParser {
    /**
     * The option order defines the indices the switch tests: "nm" is 0, "r" is 1, "hd" is 2.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");

    public static RoundedCorners parse(JsonReader reader, LottieComposition composition) throws IOException {
        boolean hd = false;
        String name = null;
        AnimatableFloatValue shape = null;
        // Expects the reader already inside the object: it loops while hasNext and never opens or
        // closes it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    shape = AnimatableValueParser.parseFloat(reader, composition, true);
                    break;
                case 2:
                    hd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // A hidden element yields null even after its values were read, so callers must handle a
        // null result.
        if (hd) {
            return null;
        }
        return new RoundedCorners(name, shape);
    }
}
