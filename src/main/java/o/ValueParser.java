/*
 * Reads values from a Lottie JSON stream: colours from arrays of fractional channels, points
 * written as bare number pairs, nested arrays or x/y objects, and floats given as numbers or
 * arrays. Every point coordinate is multiplied by the caller's scale.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ValueParser {
  private static final JsonReader.Options KEYS = JsonReader.Options
      .of("x", "y");

  static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    // Each channel is a fraction scaled by 255 and truncated, so 0.5 gives 127; values after blue
    // are skipped and alpha is always 255.
    int r = (int) (255 * reader.nextDouble());
    int g = (int) (255 * reader.nextDouble());
    int b = (int)  (255 * reader.nextDouble());
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  static List<PointF> parseListOfPoints(JsonReader reader, float scale)
      throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // Consumes inner arrays until a non-array token appears; each is opened here, so parsePoint
    // sees a NUMBER and reads the pair through parseNumberPoint.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return points;
  }

  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  /**
   * Expects the caller to have entered the enclosing array; it skips values after the pair but
   * leaves closing that array to the caller.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.hasNext()) {
      reader.skipValue();
    }

    return new PointF(x * scale, y * scale);
  }

  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();

    return new PointF(x * scale, y * scale);
  }

  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    float x = 0f;
    float y = 0f;
    reader.beginObject();
    while (reader.hasNext()) {
      // A missing key leaves its coordinate at 0 and unknown keys are skipped with their values;
      // {"x":2,"y":3} at scale 2 gives (4, 6).
      switch (reader.selectName(KEYS)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new PointF(x * scale, y * scale);
  }

  static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      case BEGIN_ARRAY:
        reader.beginArray();
        // An array yields its first number and discards the rest.
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }}
