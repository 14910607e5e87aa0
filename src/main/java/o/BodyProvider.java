/*
 * Source of a body that can also be aborted; reading the body may throw IOException.
 */
package o;

import java.io.IOException;

public interface BodyProvider {
 void abort();

 fireWatchers body() throws IOException;
}
