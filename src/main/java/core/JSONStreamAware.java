/*
 * Extends the minidev stream-aware contract with style-aware writing to any Appendable.
 */
package core;

import java.io.IOException;

public interface JSONStreamAware extends net.minidev.json.JSONStreamAware {
    void writeJSONString(Appendable appendable, net.minidev.json.JSONStyle style) throws IOException;
}
