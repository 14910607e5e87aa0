/*
 * Parses Lottie animated properties into Animatable values: each entry point pairs a value parser
 * with the shared keyframe walk in parseKeyframes. parseKeyframes reads the "k" member as a static
 * value, a static number array, or an array of keyframe objects (each read by parseKeyframe). It
 * then links neighbouring keyframes so each ends at the next one's start frame. The JsonReader
 * must sit on the property's opening brace and is left past its closing brace.
 */
package o;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property ({"k": value or keyframes}) of the shape readers. Written from their calls: Lottie's
 * colour and integer readers and its keyframe reader are package-private; its value parsers are public.
 */
public class AnimatableParsers {
    /**
     * Only "k" is read from the property object; selectName gives 0 for it and -1 for any other
     * name.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("k");
    /**
     * The option order fixes the switch cases in parseKeyframe: t is 0, s 1, e 2, o 3, i 4 and h
     * 5.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h");

    /**
     * Floats go straight to Lottie's public parser instead of the local keyframe walk.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, IntegerParser.INSTANCE::parse));
    }

    static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE::parse));
    }

    /**
     * The scale passed by the keyframe walk (always 1f) is ignored; points are scaled by the
     * display density from Utils.dpScale().
     */
    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframes(reader, composition,
                (json, scale) -> ValueParser.parsePoint(json, Utils.dpScale())));
    }

    public static AnimatableShapeValue parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parseKeyframes(reader, composition,
                (json, scale) -> ShapeDataParser.INSTANCE.parse(json, Utils.dpScale())));
    }

    /** A gradient's colours: its stops come first (position, r, g, b), then as many pairs of position and opacity. */
    public static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition,
            int points) throws IOException {
        // A new parser is built for each call, since it depends on this gradient's number of
        // colour stops.
        GradientColorParser parser = new GradientColorParser(points);
        return new AnimatableGradientColorValue(parseKeyframes(reader, composition, parser::parse));
    }

    /**
     * Used by every entry point except parseFloat.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition,
            JsonValueParser parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values so the object can be read to
            // its end.
            if (reader.selectName(PROPERTY_NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                // A plain value, such as a single number, becomes one keyframe with no animation.
                keyframes.add(new Keyframe<>((T) parser.parseValue(reader, 1f)));
            } else {
                reader.beginArray();
                // A number after the opening bracket means the array itself is one value; anything
                // else is read as keyframe objects until the bracket closes.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // a static value given as an array of numbers, such as a colour
                    keyframes.add(new Keyframe<>((T) parser.parseValue(reader, 1f)));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, parser));
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        // Each keyframe ends where the next starts, and blends to its start value when it names no end value.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            // For keyframes starting at frames 0 and 30, the first gets endFrame 30.
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
        // A last keyframe that only marks the end time has no value of its own.
        Keyframe<T> last = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
        // The size check keeps a lone keyframe; with keyframes at 0 and 30 and a trailing {"t":
        // 90}, the last is dropped and the second ends at 90.
        if (keyframes.size() > 1 && (last.startValue == null || last.endValue == null)) {
            keyframes.remove(last);
        }
        return keyframes;
    }

    @SuppressWarnings("unchecked")
    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition,
            JsonValueParser parser) throws IOException {
        // The start frame stays 0 when "t" is absent, and the values stay null when "s" or "e" are
        // absent.
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = (T) parser.parseValue(reader, 1f);
                    break;
                case 2:
                    endValue = (T) parser.parseValue(reader, 1f);
                    break;
                case 3:
                    // The out and in tangents shape the ease and are read unscaled.
                    out = ValueParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    in = ValueParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    // Only an h equal to 1 marks a hold; 0 or any other number leaves normal
                    // blending.
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        // A hold keeps the start value until the next keyframe. Two tangents give a bezier ease
        // whose x values are clamped, so o.x 1.3 becomes 1 and i.x -0.2 becomes 0. In every other
        // case the blend is linear.
        if (hold) {
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (out != null && in != null) {
            // a bezier ease; its x values are kept within the keyframe
            interpolator = new PathInterpolator(Math.max(0f, Math.min(1f, out.x)), out.y,
                    Math.max(0f, Math.min(1f, in.x)), in.y);
        } else {
            interpolator = new LinearInterpolator();
        }
        // endFrame is left null here and filled in by parseKeyframes from the next keyframe's
        // start frame.
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }
}
