/*
 * Contract for writing the closing bracket of a JSON array or object, given the number of entries
 * written. It also holds shared default separators and a single-space separator for root values.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

import java.io.IOException;

public interface EndWriter
{
    public static final Separators DEFAULT_SEPARATORS = Separators.createDefaultInstance();
    public static final SerializedString ROOT_VALUE_SEPARATOR = new SerializedString(" ");

    public abstract void writeEndArray(JsonGenerator generator, int entryCount)
        throws IOException;

    public abstract void writeEndObject(JsonGenerator generator, int entryCount)
        throws IOException;
}
