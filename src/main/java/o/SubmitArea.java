/*
 * Declares a resettable reader, given an ElementHandler, that consumes MediaInput through read.
 */
package o;

import java.io.IOException;

interface SubmitArea {
    void reset();

    void init(ElementHandler handler);

    boolean read(MediaInput input) throws IOException;
}
