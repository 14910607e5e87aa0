/*
 * A do-nothing CustomTabsClient$1: InstrumentAction never calls the callback, valueOf always
 * returns null, and $values does nothing.
 */
package o;

import java.io.File;

public class newSessionInternal implements CustomTabsClient$1 {
    @Override
    public void InstrumentAction(BrowserActionsFallbackMenuAdapter$1 key, CustomTabsClient$1.valueOf callback) {
    }

    @Override
    public File valueOf(BrowserActionsFallbackMenuAdapter$1 key) {
        return null;
    }

    @Override
    public void $values() {
    }
}
