/*
 * Converts an object into a ConvertedValue for a target reflective Type.
 */
package o;

import java.lang.reflect.Type;

public interface ValueConverter {
    ConvertedValue convert(Object obj, Type type);
}
