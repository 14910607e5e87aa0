/*
 * Converts an object to text, either returned as a String or written to a Writer, which may throw
 * IOException.
 */
package o;

import java.io.IOException;
import java.io.Writer;

public interface TextSerializer {
    String toStringValue(Object value);

    void write(Object src, Writer writer) throws IOException;
}
