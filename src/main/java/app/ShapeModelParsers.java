/*
 * Turns the remaining fields of one shape item into Lottie's model object. Each reader assumes the
 * item's object is already open and its type already read, loops over fields until the object
 * ends, maps each name to an index through its Options table, and skips unknown names with their
 * values. Fields absent from the JSON keep their starting values (mostly null, hidden false, index
 * 0). The item reader closes the object afterwards.
 */
package app;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.AnimatableParsers;
import o.ShapeStrokeParser;

/**
 * The readers of the shape items that no file holds (Lottie's are package-private), written from the item reader's
 * call: each reads the rest of one item's object, after its type, into Lottie's model.
 */
class ShapeModelParsers {
    /**
     * Names for a path item; selectName returns each name's position here, from 0 for "nm" to 3
     * for "hd", or -1 for a name not listed.
     */
    private static final JsonReader.Options PATH_NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
    /**
     * Shared by ellipse and rectangle; "r" is read for both, though only the rectangle uses it.
     */
    private static final JsonReader.Options SHAPE_NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd", "d");
    /**
     * Trim-path names: start, end and offset at 1 to 3, the trim mode at 4.
     */
    private static final JsonReader.Options TRIM_NAMES = JsonReader.Options.of("nm", "s", "e", "o", "m", "hd");
    private static final JsonReader.Options MERGE_NAMES = JsonReader.Options.of("nm", "mm", "hd");
    /**
     * Repeater names: copies ("c"), offset ("o") and the per-copy transform ("tr").
     */
    private static final JsonReader.Options REPEATER_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
    /**
     * Gradient names, indexes 0 to 12; indexes 7 to 11 (width, caps, joins, miter limit, dashes)
     * matter only for a stroke.
     */
    private static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e",
            "r", "w", "lc", "lj", "ml", "d", "hd");
    /**
     * Names inside the nested "g" object: the stop count at 0 and the stops' keyframes at 1.
     */
    private static final JsonReader.Options COLOR_NAMES = JsonReader.Options.of("p", "k");

    /**
     * Reads name, index, animated shape and hidden flag; an item without "ks" yields a path whose
     * shape is null.
     */
    static ShapePath parsePath(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        int index = 0;
        AnimatableShapeValue shape = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(PATH_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    shape = AnimatableParsers.parseShape(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapePath(name, index, shape, hidden);
    }

    /** An ellipse ("el") or a rectangle ("rc"): position, size and, for the rectangle, its corner radius. */
    static ContentModel parseEllipseOrRectangle(JsonReader reader, LottieComposition composition, boolean ellipse,
            int direction) throws IOException {
        // Any field the JSON lacks stays null here; a rectangle without "r" gets a null roundness.
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        AnimatableFloatValue roundness = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Position goes through the path-value reader, so it may move along a path
                    // rather than only between keyframed points.
                    position = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatableParsers.parsePoint(reader, composition);
                    break;
                case 3:
                    roundness = AnimatableParsers.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                case 5:
                    // the direction, where it follows the type
                    direction = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // a direction of 3 draws the ellipse counter-clockwise
        return ellipse ? new CircleShape(name, position, size, direction == 3, hidden)
                : new RectangleShape(name, position, size, roundness, hidden);
    }

    static ShapeTrimPath parseTrim(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        // Stays null when "m" is absent.
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(TRIM_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The false flag reads start, end and offset as plain values, not scaled as
                    // lengths.
                    start = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    end = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    offset = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 4:
                    // 1 trims the shapes together, 2 each on its own; another id throws
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }

    /**
     * No animated field is read here, so no composition is needed.
     */
    static MergePaths parseMerge(JsonReader reader) throws IOException {
        String name = null;
        // Stays null when "mm" is absent.
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(MERGE_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new MergePaths(name, mode, hidden);
    }

    static Repeater parseRepeater(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        // Copies and offset are animatable floats; the transform places each copy.
        AnimatableFloatValue copies = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(REPEATER_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    copies = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    // The "tr" value is a whole transform object, read by Lottie's transform
                    // reader.
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new Repeater(name, copies, offset, transform, hidden);
    }

    /** A gradient fill ("gf") or stroke ("gs"); the stroke's width, caps, joins and dashes as the stroke reader's. */
    static ContentModel parseGradient(JsonReader reader, LottieComposition composition, boolean stroke)
            throws IOException {
        String name = null;
        AnimatableGradientColorValue color = null;
        AnimatableIntegerValue opacity = null;
        GradientType gradientType = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        // Winding unless "r" says otherwise; only the fill uses it.
        Path.FillType fillType = Path.FillType.WINDING;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        // Stays 0 without "ml"; only the stroke uses it.
        float miterLimit = 0f;
        // Starts empty and is filled through the dash reader; a stroke with no "d" passes an empty
        // list.
        List<AnimatableFloatValue> dashes = new ArrayList<>();
        AnimatableFloatValue dashOffset = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // {"p": the number of colour stops, "k": the stops}
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        int key = reader.selectName(COLOR_NAMES);
                        if (key == 0) {
                            points = reader.nextInt();
                        } else if (key == 1) {
                            color = AnimatableParsers.parseGradientColor(reader, composition, points);
                        } else {
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 3:
                    // 1 selects linear; any other number, such as 2, selects radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableParsers.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableParsers.parsePoint(reader, composition);
                    break;
                case 6:
                    // 1 keeps winding; any other number selects even-odd.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    width = AnimatableParsers.parseFloat(reader, composition);
                    break;
                case 8:
                    // The 1-based cap number indexes the enum from its first constant: 1 picks the
                    // first, 2 the second; 0 or a number past the constant count throws
                    // ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    // Join numbers map the same way, 1-based into the join enum.
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 10:
                    // Read as a double and narrowed to float.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 11:
                    // Passes the dashes list to the stroke reader's dash reader and keeps what it
                    // returns as the dash offset.
                    dashOffset = ShapeStrokeParser.parseDashes(reader, composition, dashes);
                    break;
                case 12:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Without "o" the opacity is fixed at 100 by a single keyframe.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        // A stroke ignores the fill type; a fill ignores width, caps, joins, miter limit and
        // dashes.
        if (stroke) {
            return new GradientStroke(name, gradientType, color, opacity, startPoint, endPoint, width, capType,
                    joinType, miterLimit, dashes, dashOffset, hidden);
        }
        // The two nulls leave those GradientFill arguments unset.
        return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, null, null, hidden);
    }
}
