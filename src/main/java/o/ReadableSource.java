/*
 * Source that produces its data through a read call that may throw IOException.
 */
package o;

import java.io.IOException;

public interface ReadableSource extends SourceBase {
    SourceData read() throws IOException;
}
