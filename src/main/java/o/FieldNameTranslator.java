/*
 * Maps a reflected field to a name string, and each implementation chooses the mapping.
 */
package o;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
