/*
 * Loads a cached JSON array of configs for one storage key off the main thread and hands the first
 * usable entry, or null, to an optional callback. The constructor initialises the SdkManager
 * singleton, and loadValid reads storage through that same singleton. Running the task calls
 * loadValid in doInBackground, and onPostExecute then passes the result to deliver on the main
 * thread.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class CachedConfigLoader extends AsyncTask {
    public final String cacheKey;
    public final Callback callback;

    public interface Callback {
        void onResult(CachedConfig config);
    }

    public CachedConfigLoader(Context context, String key, Callback callback) {
        this.cacheKey = key;
        this.callback = callback;
        SdkManager.getInstance().init(context);
    }

    // Returns the first cached config that is enabled, not expired and valid
    public CachedConfig loadValid() {
        try {
            // If no entry exists for the key, the search ends with null. A parse error or a null
            // field further down falls into the catch and also gives null.
            CacheEntry cacheEntry = SdkManager.getInstance().getSdkComponent().getStorage().get(this.cacheKey);
            if (cacheEntry == null) {
                return null;
            }
            JSONArray array = new JSONArray(cacheEntry.json);
            for (int i = 0; i < array.length(); i++) {
                CachedConfig config = new CachedConfig(array.getJSONObject(i));
                // && binds tighter than ||, so a config qualifies when its overlay exists and is
                // enabled, or when its schedule is enabled, whatever the overlay is.
                if (config.overlay != null && config.overlay.enabled || config.schedule.enabled) {
                    // Age is measured from the single timestamp of the whole cache entry but
                    // compared with each config's own maxAgeMs. With timestamp 1000, maxAgeMs 500
                    // and now 1600, 600 > 500, so the config is skipped; at now 1400 it is kept.
                    if (System.currentTimeMillis() - cacheEntry.timestamp.longValue() > config.maxAgeMs.longValue()) {
                        CacheLog.logCheck();
                    } else {
                        CacheLog.logCheck();
                        if (CacheValidator.isValid(config.key)) {
                            if (config.schedule.enabled) {
                                // Ranges whose key fails validation are dropped, and the config's
                                // own range list is replaced in place. If no range remains, the
                                // config is passed over even when its overlay is enabled.
                                ArrayList arrayList = new ArrayList();
                                Iterator<TimeRange> it = config.schedule.ranges.iterator();
                                while (it.hasNext()) {
                                    TimeRange next = it.next();
                                    if (CacheValidator.isValid(next.key)) {
                                        arrayList.add(next);
                                    }
                                }
                                config.schedule.ranges.clear();
                                config.schedule.ranges.addAll(arrayList);
                                if (config.schedule.ranges.size() == 0) {
                                    continue;
                                }
                            }
                            return config;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadValid();
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        deliver((CachedConfig) result);
    }

    /**
     * This also runs with a null config, so a callback must accept null when no config qualified.
     */
    public void deliver(CachedConfig config) {
        super.onPostExecute(config);
        Callback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResult(config);
        }
    }
}
