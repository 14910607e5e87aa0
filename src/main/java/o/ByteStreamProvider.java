/*
 * Describes a byte store that can hand back its whole contents or open a stream to write new ones.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteStreamProvider {
    byte[] getBytes() throws IOException;

    OutputStream openOutputStream() throws IOException;
}
