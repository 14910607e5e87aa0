/*
 * Reads one shape-group item object from Lottie JSON. It scans fields only until "ty" names the
 * item type, keeping any "d" direction seen on the way, then hands the same open object to the
 * matching type reader, which reads the fields that follow. Whatever that reader leaves, or every
 * remaining field when the type is unknown or missing, is skipped before the object is closed, so
 * the caller's reader always ends just past this item.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import o.NamedContentParser;
import o.ShapeParser;
import o.ShapeStrokeParser;
import o.ShapeFillParser;

/**
 * Reads one item of a shape group: its "ty" picks the reader (written from the group reader's call; Lottie's own is
 * package-private). An item of an unknown type, or without a type, reads to null.
 */
class ShapeContentParser {
    /**
     * selectName returns 0 for "ty", 1 for "d" and -1 for any other name, which the default branch
     * skips along with its value.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ty", "d");

    static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        // the direction, read before the type, is passed to the star reader
        int direction = 2;
        reader.beginObject();
        // Stopping at the type leaves later fields unread for the type reader; for example
        // {"d":3,"ty":"el",...} gives direction 3 to the ellipse reader.
        while (type == null && reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    type = reader.nextString();
                    break;
                case 1:
                    direction = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Stays null for an unknown type or an object with no "ty", and the caller receives that
        // null.
        ContentModel model = null;
        if ("gr".equals(type)) {
            model = ShapeGroupParser.parse(reader, composition);
        } else if ("st".equals(type)) {
            model = ShapeStrokeParser.parse(reader, composition);
        } else if ("fl".equals(type)) {
            model = ShapeFillParser.parse(reader, composition);
        } else if ("sr".equals(type)) {
            model = ShapeParser.parse(reader, composition, direction);
        } else if ("rd".equals(type)) {
            model = NamedContentParser.parse(reader, composition);
        } else if ("tr".equals(type)) {
            model = AnimatableTransformParser.parse(reader, composition);
        } else if ("sh".equals(type)) {
            model = ShapeModelParsers.parsePath(reader, composition);
        } else if ("el".equals(type) || "rc".equals(type)) {
            model = ShapeModelParsers.parseEllipseOrRectangle(reader, composition, "el".equals(type), direction);
        } else if ("tm".equals(type)) {
            model = ShapeModelParsers.parseTrim(reader, composition);
        } else if ("mm".equals(type)) {
            model = ShapeModelParsers.parseMerge(reader);
        } else if ("rp".equals(type)) {
            model = ShapeModelParsers.parseRepeater(reader, composition);
        } else if ("gf".equals(type) || "gs".equals(type)) {
            model = ShapeModelParsers.parseGradient(reader, composition, "gs".equals(type));
        }
        // Drains whatever the chosen reader left, and every remaining field for an unknown type,
        // so endObject meets the object's end.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
