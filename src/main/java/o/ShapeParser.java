/*
 * Reads one polystar shape object from a Lottie JSON stream into a PolystarShape, taking the keys
 * in whatever order they appear. A key's index in NAMES picks the parser for its value. Fields
 * never seen stay null and hidden stays false, while unrecognised keys are skipped whole. No
 * beginObject or endObject call is made here, so the caller opens and closes the object around
 * this call.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser {
    /**
     * A key's position in this list is the case number it selects below, so inserting a key shifts
     * every later case.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    public static PolystarShape parse(JsonReader reader, LottieComposition context, int defaultDirection) throws IOException {
        // a direction of 3 marks the shape as reversed
        boolean reversed = defaultDirection == 3;
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
        // A key that repeats overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseFloat(reader, context, false);
                    break;
                case 3:
                    // Position goes through a separate parser that yields a PointF animatable
                    // rather than a float one.
                    position = SplitPathValueParser.parseSplitPath(reader, context);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, context, false);
                    break;
                case 5:
                    // Both radii are read scaled to the screen density, while the other numeric
                    // fields are read unscaled.
                    outerRadius = AnimatableValueParser.parseFloat(reader, context);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(reader, context, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(reader, context);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(reader, context, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    // An explicit d key replaces the flag taken from defaultDirection either way;
                    // e.g. d=1 clears a flag set by defaultDirection 3.
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // selectName matched no known key, so both the name and its whole value are
                    // skipped to keep the reader on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden, reversed);
    }
}
