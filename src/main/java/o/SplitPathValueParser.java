/*
 * Reads one JSON object into an animated point: a combined path under "k" wins, otherwise the
 * separately parsed x and y are joined; the reader must sit at the object's start and is left just
 * past its end.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads an animated position: one value under "k", or x and y animated apart under "x" and "y".
 * (Written from ShapeParser's call: Lottie's own split-path reader is package-private.)
 */
public class SplitPathValueParser {
    /**
     * The order fixes the switch cases: 0 is k, 1 is x, 2 is y.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableValue<PointF, PointF> path = null;
        AnimatableFloatValue x = null;
        AnimatableFloatValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    path = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 1:
                    x = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 2:
                    y = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                // Unknown keys are skipped together with their values so the loop can go on to the
                // end of the object.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // When "k" was read, any x or y is dropped; otherwise x and y are combined as read, and
        // either is null if its key never appeared.
        return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
    }
}
