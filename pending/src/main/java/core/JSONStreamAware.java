package core;

import java.io.IOException;

/**
 * Implementers write their own JSON text to the appendable in the given style.
 */
public interface JSONStreamAware extends JsonSerializable {
    void writeJSONString(Appendable appendable, JsonOutputStyle style) throws IOException;
}
