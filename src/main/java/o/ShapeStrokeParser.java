/*
 * Parses a Lottie shape-stroke JSON object into a ShapeStroke. It reads the name, color, width,
 * opacity, line cap and join, miter limit, hidden flag and dash list by their short keys. parse
 * walks the keys once, matching each against NAMES by index. The "d" key passes the caller's
 * dashes list to parseDashes, which fills the list and returns the dash offset. Unknown keys are
 * skipped, and any dash or gap entry marks the composition as having a dash pattern.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeStrokeParser {
  /**
   * The order of these names fixes the indices that selectName returns. Reordering them would
   * silently remap the switch cases 0 to 8.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
  private static final JsonReader.Options CHILD_NAMES =
      JsonReader.Options.of("n", "v");

  public static ShapeStroke parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    // Any key missing from the JSON leaves its default (null, 0 or false), which is passed to
    // ShapeStroke unchanged.
    String name = null;
    List<AnimatableFloatValue> dashes = new ArrayList<>();
    AnimatableFloatValue offset = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;
    AnimatableIntegerValue opacity = null;

    // No beginObject is called here, so the caller must already have opened the stroke object and
    // must close it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableParsers.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableParsers.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableParsers.parseInteger(reader, composition);
          break;
        case 4:
          // JSON cap and join codes are 1-based. For example, lc 2 selects values()[1], the second
          // constant, while 0 or a code past the last constant throws
          // ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          // A repeated "d" key appends more dashes to the same list and replaces the offset with
          // the newer one.
          offset = parseDashes(reader, composition, dashes);
          break;
        default:
          reader.skipValue();
      }
    }

    if (opacity == null) {
      // Opacity defaults to a constant 100 when absent.
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    // The offset argument comes before the dash list here. Both may be empty or null when the
    // stroke has no "d" key.
    return new ShapeStroke(
        name,
        offset,
        dashes,
        color,
        opacity,
        width,
        capType,
        joinType,
        miterLimit,
        hidden);
  }

  /**
   * Reads the "d" list of a stroke into the dashes and returns its offset ("o"), or null.
   */
  public static AnimatableFloatValue parseDashes(JsonReader reader, LottieComposition composition,
      List<AnimatableFloatValue> dashes) throws IOException {
    AnimatableFloatValue offset = null;
    reader.beginArray();
    while (reader.hasNext()) {
      reader.beginObject();
      AnimatableFloatValue dash = null;
      // Each entry needs an "n" key. Switching on a null string throws NullPointerException.
      String n = null;
      while (reader.hasNext()) {
        switch (reader.selectName(CHILD_NAMES)) {
          case 0:
            n = reader.nextString();
            break;
          case 1:
            dash = AnimatableParsers.parseFloat(reader, composition);
            break;
          default:
            reader.skipName();
            reader.skipValue();
        }
      }

      reader.endObject();

      // Entries named anything other than o, d or g are read and then discarded. With several "o"
      // entries, the last one wins.
      switch (n) {
        case "o":
          offset = dash;
          break;
        case "d":
        // Dash and gap values share one list in array order, so their alternation in the JSON
        // becomes the on/off sequence.
        case "g":
          composition.setHasDashPattern(true);
          dashes.add(dash);
          break;
      }
    }
    reader.endArray();
    // The same AnimatableFloatValue object is appended a second time, so both slots animate
    // together.
    if (dashes.size() == 1) {
      // If there is only 1 value then it is assumed to be equal parts on and off.
      dashes.add(dashes.get(0));
    }
    return offset;
  }
}
