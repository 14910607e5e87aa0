package o;

import android.content.Context;
import android.content.SharedPreferences;

import common.DeviceInfo;

/**
 * The device's stores as o.CacheManager reads them (written from its calls): its preferences, the API cache's
 * entries ("cache") and the session's ("session"), each a settings file of its own; and its storage of cached API
 * answers (the device's cache.CacheStore), which clearAll() empties.
 */
public final class DeviceStorage {
    private final DeviceInfo device;

    public DeviceStorage(DeviceInfo device) {
        this.device = device;
    }

    public Preferences preferences() {
        return new Preferences(device.getContext());
    }

    public Storage storage() {
        return new Storage(device);
    }

    public static final class Preferences {
        private final Context context;

        Preferences(Context context) {
            this.context = context;
        }

        public KeyValueStore cache() {
            return new KeyValueStore(context.getSharedPreferences("cache", Context.MODE_PRIVATE));
        }

        public KeyValueStore session() {
            return new KeyValueStore(context.getSharedPreferences("session", Context.MODE_PRIVATE));
        }
    }

    public static final class Storage {
        private final DeviceInfo device;

        Storage(DeviceInfo device) {
            this.device = device;
        }

        public void clearAll() {
            device.getStorage().cacheStore().apiCache().deleteAll();
        }
    }
}
