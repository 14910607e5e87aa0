/*
 * Keeps one wrapper per preferences name and loads a full copy of the delegate's entries when that
 * wrapper is created. Getters read only that copy, under a lock on the map. An editor records each
 * change twice: on a platform editor and in its own pending maps. commit and apply first merge the
 * pending changes into the copy under the same lock, then queue the platform editor's commit on a
 * single shared thread.
 */
package o;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SharedPreferences wrapper that serves reads from an in-memory copy and writes
 * the changes through to the underlying preferences on a background thread.
 */
public final class SharedPrefsCache implements SharedPreferences {
    /**
     * A single thread runs queued delegate commits one at a time, in the order they were
     * submitted.
     */
    private static final ExecutorService EXECUTOR;
    /**
     * Keyed by preferences name; every access synchronizes on this map.
     */
    private static final Map<String, SharedPrefsCache> INSTANCES;
    private final SharedPreferences delegate;
    private final String name;
    /**
     * Guarded by its own monitor, which both the getters and EditorImpl lock.
     */
    private final Map<String, Object> cache;

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        EXECUTOR = newSingleThreadExecutor;
        INSTANCES = new HashMap();
    }

    private SharedPrefsCache(SharedPreferences delegate, String name) {
        this.delegate = delegate;
        this.name = name;
        this.cache = new HashMap();
        // The copy is taken once; later writes made straight to the delegate, not through this
        // wrapper's editor, never reach the cache.
        Map<String, ?> sysPrefs = delegate.getAll();
        cache.putAll(sysPrefs);
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns a new map, so callers cannot change the cache through it.
        return copyCache();
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean contains(String key) {
        // A key stored with a null value, for example via putString(key, null), counts as absent
        // here.
        return getCached(key) != null;
    }

    public HashMap<String, Object> copyCache() {
        synchronized (cache) {
            return new HashMap(this.cache);
        }
    }

    private Object getCached(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // If the key holds a value of another type, the cast throws ClassCastException instead of
        // returning the default.
        Boolean bool = (Boolean)getCached(key);
        return bool != null ?(boolean) bool : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Integer num = (Integer)getCached(key);
        return num != null ?(int) num : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Long l = (Long)getCached(key);
        return l != null ?(long) l : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Float f = (Float)getCached(key);
        return f != null ? f : defaultValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Returns the set object held in the cache itself, not a copy.
        Set<String> set = (Set<String>) getCached(key);
        return set != null ? set : defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value =(String)getCached(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public Editor edit() {
        // Each edit gets a fresh delegate editor, so changes from separate editors stay apart
        // until each one commits.
        Editor sysEdit = this.delegate.edit();
        return new EditorImpl(sysEdit);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
        // Listeners are attached to the delegate, so they are notified when the queued delegate
        // commit runs, after the cache has already changed.
        this.delegate.registerOnSharedPreferenceChangeListener(l);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
        this.delegate.unregisterOnSharedPreferenceChangeListener(l);
    }

    public static final SharedPreferences getInstance(SharedPreferences preferences, String name) {
        return Companion.getInstance(preferences, name);
    }

    public static final class Companion {
        // One cached wrapper per preferences name, created on first request.
        public static SharedPreferences getInstance(SharedPreferences sharedPreferences, String name) {
            // Repeated calls with the same name return the first instance; the preferences passed
            // on later calls are ignored.
            Map<String, SharedPrefsCache> map = INSTANCES;
            synchronized (map) {
                SharedPrefsCache instance = map.get(name);
                if (instance == null) {
                    instance = new SharedPrefsCache(sharedPreferences, name);
                    map.put(name, instance);
                }
                return instance;
            }
        }
    }

    /**
     * Inner class, so it updates the enclosing wrapper's cache directly.
     */
    public final class EditorImpl implements Editor {
        private final Editor delegate;
        private final Map<String, Object> pendingValues;
        private Set<String> removedKeys;
        /**
         * Set by clear() and reset after the next commit.
         */
        private boolean clearRequested;

        public EditorImpl(Editor delegate) {
            this.delegate = delegate;
            this.pendingValues = new HashMap();
            this.removedKeys = new HashSet();
        }

        @Override
        public Editor putString(String key, String value) {
            this.pendingValues.put(key, value);
            this.delegate.putString(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            this.pendingValues.put(key, values);
            this.delegate.putStringSet(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            this.pendingValues.put(key, value);
            this.delegate.putInt(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            this.pendingValues.put(key, value);
            this.delegate.putLong(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            this.pendingValues.put(key, value);
            this.delegate.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            this.pendingValues.put(key, value);
            this.delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            // Dropping any pending put means put then remove in one editor leaves the key absent.
            // Remove then put keeps the new value, because removals are applied before puts.
            this.removedKeys.add(key);
            this.pendingValues.remove(key);
            this.delegate.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            // At commit the whole cache is emptied first and the pending puts are applied after,
            // so puts made in this editor survive a clear.
            this.clearRequested = true;
            this.delegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Returns true without waiting, because the delegate write is only queued.
            commitInternal();
            return true;
        }

        @Override
        public void apply() {
            commitInternal();
        }

        // Updates the in-memory copy right away, then persists asynchronously.
        private final void commitInternal() {
            // Holding the cache lock stops readers from seeing a partly applied edit. It also
            // means delegate commits are queued in the same order as the cache updates.
            synchronized (cache) {
                commitChanges();
                fallbackCommit();
            }
        }

        private final void commitChanges() {
            // After a clear, the removed keys need no separate pass, since the cache is already
            // empty.
            if (clearRequested) {
                cache.clear();
                clearRequested = false;
            } else {
                cache.keySet().removeAll(this.removedKeys);
            }
            // Emptying the pending state lets the editor be reused; a second commit applies only
            // changes made after the first.
            this.removedKeys.clear();
            cache.putAll(this.pendingValues);
            this.pendingValues.clear();
        }

        private final void fallbackCommit() {
            try {
                // The delegate's commit result is discarded.
                EXECUTOR.submit(() -> {
                    this.delegate.commit();
                });
            } catch (Exception e) {
                getName();
            }
        }
    }
}
