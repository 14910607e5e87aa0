/*
 * Stores and reads typed values in one private preferences file, FirebasePerfSharedPrefs, through
 * a lazily created shared instance. Every accessor first rejects a null key, then asks initialize
 * to load the file from the default FirebaseApp context if it is not loaded yet. Because that load
 * only runs later on the executor, the first accesses may return absent or false. Getters report a
 * missing key, or a value of another type, as absent. The volatile prefs field is the only state
 * shared between the executor thread and callers.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PerfSharedPrefs {
    /**
     * Runs the load tasks queued by initialize; with the instance from getInstance it is a single
     * thread, so queued tasks run one at a time, in order.
     */
    private final ExecutorService executor;
    private static PerfSharedPrefs instance;
    /**
     * Written on the executor thread and read by callers on any thread; volatile makes the
     * assignment visible to them without a lock.
     */
    private volatile SharedPreferences prefs;

    static {
        PerfRuntime.initialize();
    }

    public PerfSharedPrefs(ExecutorService executorService) {
        executor = executorService;
    }

    public static PerfSharedPrefs getInstance() {
        synchronized (PerfSharedPrefs.class) {
            // The class lock makes this check and the creation one step, so concurrent callers all
            // receive the same instance.
            if (instance == null) {
                // Create a new instance with a single-thread ExecutorService
                instance = new PerfSharedPrefs(Executors.newSingleThreadExecutor());
            }
            return instance;
        }
    }

    public void initialize(final Context context) {
        synchronized (this) {
            // The preferences are loaded on the executor, not on the calling thread.
            if (prefs == null && context != null) {
                executor.execute(
                        () -> {
                            // Checked again because each call made while prefs is still null
                            // queues its own task; on a single-thread executor the later tasks
                            // find the file already set and do nothing.
                            if (prefs == null && context != null) {
                                prefs = context.getSharedPreferences(
                                        "FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                            }
                        });
            }
        }
    }

    public Optional<Boolean> getBoolean(String key) {
        if (key == null) {
            return Optional.absent();
        }
        // initialize only queues the load, so prefs may still be null right after it returns, and
        // this call then reports absent; each accessor below behaves the same way.
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return Optional.absent();
            }
        }
        // Needed because getBoolean returns its default false for a missing key, which could not
        // be told apart from a stored false.
        if (!prefs.contains(key)) {
            return Optional.absent();
        }
        // A key stored with another type, such as a string, makes getBoolean throw
        // ClassCastException, which is reported as absent.
        try {
            return Optional.of(prefs.getBoolean(key, false));
        } catch (ClassCastException ex) {
            ex.getMessage();
            return Optional.absent();
        }
    }

    public void remove(String key) {
        if (key == null) {
            return;
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().remove(key).apply();
    }

    public boolean putBoolean(String key, boolean value) {
        if (key == null) {
            return false;
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        // apply queues the disk write and returns at once, so true means the change is in memory,
        // not that it is saved.
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public Optional<String> getString(String key) {
        if (key == null) {
            return Optional.absent();
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return Optional.absent();
            }
        }
        if (!prefs.contains(key)) {
            return Optional.absent();
        }
        try {
            return Optional.of(prefs.getString(key, ""));
        } catch (ClassCastException ex) {
            ex.getMessage();
            return Optional.absent();
        }
    }

    public boolean putString(String key, String value) {
        if (key == null) {
            return false;
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        // A null value deletes the key, so a later getString for it returns absent.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return true;
        }
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public Optional<Float> getFloat(String key) {
        if (key == null) {
            return Optional.absent();
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return Optional.absent();
            }
        }
        if (!prefs.contains(key)) {
            return Optional.absent();
        }
        try {
            return Optional.of(prefs.getFloat(key, 0.0F));
        } catch (ClassCastException ex) {
            ex.getMessage();
            return Optional.absent();
        }
    }

    public boolean putFloat(String key, float value) {
        if (key == null) {
            return false;
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public Optional<Long> getLong(String key) {
        if (key == null) {
            return Optional.absent();
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return Optional.absent();
            }
        }
        if (!prefs.contains(key)) {
            return Optional.absent();
        }
        try {
            return Optional.of(prefs.getLong(key, 0L));
        } catch (ClassCastException ex) {
            ex.getMessage();
            return Optional.absent();
        }
    }

    public boolean putLong(String key, long value) {
        if (key == null) {
            return false;
        }
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    // Returns null when no FirebaseApp has been initialized.
    private static Context getContext() {
        try {
            // This first call only probes for the default app; it throws IllegalStateException
            // when none exists.
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        return FirebaseApp.getInstance().getApplicationContext();
    }
}
