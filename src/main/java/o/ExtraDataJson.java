/*
 * Turns the "extraData" entry of a React Native options map into a JSON string by writing its
 * dynamic value through JsonWriterHelper into an in-memory StringWriter.
 */
package o;

import android.util.JsonWriter;

import com.facebook.react.bridge.JsonWriterHelper;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.io.IOException;
import java.io.StringWriter;

public class ExtraDataJson {
    /**
     * Returns null for null options, a null or absent extraData entry, or a write failure.
     */
    public static String toJson(ReadableMap options) {
        if (options != null && options.hasKey("extraData") && options.getType("extraData") != ReadableType.Null) {
            try {
                StringWriter stringWriter = new StringWriter();
                JsonWriter jsonWriter = new JsonWriter(stringWriter);
                // Both writers are closed before toString so the document is finished when read.
                // An IOException from any of these steps falls through to the null return.
                JsonWriterHelper.value(jsonWriter, options.getDynamic("extraData"));
                jsonWriter.close();
                stringWriter.close();
                return stringWriter.toString();
            } catch (IOException e) {
            }
        }
        return null;
    }
}
