/*
 * Declares reading a SyncSource and transforming its bytes, both throwing IOException.
 */
package o;

import java.io.IOException;

public interface Synced {
    ReadResult read(SyncSource source) throws IOException;

    byte[] transform(SyncSource source, byte[] data) throws IOException;
}
