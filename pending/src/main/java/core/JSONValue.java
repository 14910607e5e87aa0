/*
 * Serializes any object to JSON by finding a writer for its runtime class in the shared
 * WRITER_MANAGER registry. When the registry has no writer for the class, it tries the array
 * writer, then an interface-based lookup, then the default writer, and stores the choice so later
 * calls skip the search. The escape helpers hand string escaping to a JsonOutputStyle.
 */
package core;

import java.io.IOException;

public class JSONValue {
    public static final JsonWriterRegistry WRITER_MANAGER = new JsonWriterRegistry();
    public static final JsonDefaultWriter WRITER = new JsonDefaultWriter();
    /**
     * Public and mutable, so reassigning it changes the style used by every later single-argument
     * escape call.
     */
    public static JsonOutputStyle DEFAULT_STYLE = JsonOutputStyle.DEFAULT;

    public static void writeJSONString(Object obj, Appendable appendable, JsonOutputStyle style) throws IOException {
        // A null object is written as the literal null, and no writer lookup happens.
        if (obj == null) {
            appendable.append("null");
            return;
        }
        Class cls = obj.getClass();
        JsonWriterRegistry registry = WRITER_MANAGER;
        JsonValueWriter writer = registry.getWriter(cls);
        if (writer == null) {
            if (cls.isArray()) {
                writer = JsonWriterRegistry.ARRAY_WRITER;
            } else {
                writer = registry.getWriterByInterface(obj.getClass());
                if (writer == null) {
                    writer = JsonWriterRegistry.DEFAULT_WRITER;
                }
            }
            // cache the resolved writer for this class
            registry.registerWriter(writer, cls);
        }
        writer.writeJSONString(obj, appendable, style);
    }

    public static String escape(String str) {
        return escape(str, DEFAULT_STYLE);
    }

    public static String escape(String str, JsonOutputStyle style) {
        if (str == null) {
            // Returns Java null rather than the text null, unlike writeJSONString.
            return null;
        }
        StringBuilder sb = new StringBuilder();
        style.escape(str, sb);
        return sb.toString();
    }

    public static void escape(String str, Appendable appendable, JsonOutputStyle style) {
        // A null string appends nothing.
        if (str != null) {
            style.escape(str, appendable);
        }
    }
}
