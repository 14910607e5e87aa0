/*
 * Supplies an Asn1Value on demand; building it may throw IOException.
 */
package app;

import java.io.IOException;

public interface FormatProvider {

    Asn1Value getFormat() throws IOException;

}
