/*
 * Copies one stream to another in 4096-byte chunks until end of stream and returns the bytes
 * copied.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
  public static long copy(InputStream from, OutputStream to)
      throws IOException {
    byte[] buf = new byte[4096];
    long total = 0;
    while (true) {
      int r = from.read(buf);
      if (r == -1) {
        break;
      }
      to.write(buf, 0, r);
      // A long total can count past the int limit of about 2 GB.
      total += r;
    }
    return total;
  }
}
