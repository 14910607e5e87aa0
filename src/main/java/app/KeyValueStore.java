package app;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of app.PrefsStore, written from its members: typed setters and getters the store keeps, and
 * writeAll/getAll over its backing file. initialize reads the backing entries once the subclass
 * has opened its file; writeAll writes a whole map back.
 */
public abstract class KeyValueStore {
    protected final StoreCallback listener;
    protected final Map<String, Object> stored = new HashMap<>();

    protected KeyValueStore(StoreCallback listener) {
        this.listener = listener;
    }

    /** Reads what the backing file holds (its keys as stored). */
    protected void initialize() {
        stored.clear();
        Map<String, ?> all = getAll();
        if (all != null) {
            stored.putAll(all);
        }
    }

    protected abstract void writeAll(Map<String, Object> cache);

    protected abstract Map<String, ?> getAll();

    public abstract void setString(String key, String value);

    public abstract String getString(String key, String defValue);

    public abstract void setBoolean(String key, boolean value);

    public abstract boolean getBoolean(String key, boolean defaultValue);
}
