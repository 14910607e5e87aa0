/*
 * Chooses which setSelectorEnabled implementation to build for a config, based on the mode field
 * and the level read from tintDrawable.ag$a.
 */
package o;

import java.io.IOException;

public final class ModeSelectingFactory implements setSelectorEnabled.Instrument {
    private boolean enabled;
    private int mode = 0;

    @Override
    public final setSelectorEnabled Instrument(setSelectorEnabled.valueOf config) throws IOException {
        // Mode 1 forces the first path; mode 0 uses it only from API level 31
        if (tintDrawable.ag$a >= 23 && (this.mode == 1 || (this.mode == 0 && tintDrawable.ag$a >= 31))) {
            int type = setCheckMarkDrawable.values(config.values.extraCallbackWithResult);
            tintDrawable.ag$a(type);
            getCompoundPaddingLeft.$values();
            return new clearPressedItem.values(type, this.enabled).InstrumentAction(config);
        }
        // Fallback path, also taken whenever the level is below 23 or mode is any value other than
        // 0 or 1.
        return new setSelector.valueOf().Instrument(config);
    }
}
