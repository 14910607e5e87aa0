/*
 * Reads one Lottie shape-fill JSON object into a ShapeFill. It walks the object's keys with
 * selectName against NAMES, where the index of the matched name picks which field to read, and it
 * skips any other key together with its value. The reader must already be inside the object, since
 * no beginObject is called here. Missing fields keep their defaults: no name or color, fill
 * disabled, not hidden, winding fill and full opacity.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {
    /**
     * The order here matters, because selectName returns the position in this list: 0 nm name, 1 c
     * color, 2 o opacity, 3 fillEnabled, 4 r fill rule, 5 hd hidden.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o",
            "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader jsonReader, LottieComposition composition)
            throws IOException {
        String name = null;
        AnimatableIntegerValue opacity = null;
        AnimatableColorValue color = null;
        boolean fillEnabled = false;
        int fillTypeValue = 1;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                if (index != 5) {
                                    // An unmatched key gives -1 and lands here; both the name and
                                    // its value must be skipped to reach the next key.
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                                } else {
                                    hidden = jsonReader.nextBoolean();
                                }
                            } else {
                                fillTypeValue = jsonReader.nextInt();
                            }
                        } else {
                            fillEnabled = jsonReader.nextBoolean();
                        }
                    } else {
                        opacity = AnimatableParsers.parseInteger(jsonReader, composition);
                    }
                } else {
                    color = AnimatableParsers.parseColor(jsonReader, composition);
                }
            } else {
                name = jsonReader.nextString();
            }
        }
        // Fully opaque when no opacity is given
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(Integer.valueOf(100))));
        }
        // A fill rule of 1, which is also the default when r is absent, gives WINDING; any other
        // number, such as 2, gives EVEN_ODD.
        return new ShapeFill(name, fillEnabled, fillTypeValue == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity, hidden);
    }
}
