/*
 * Provides a singleton key-value store for user-scoped settings, backed by a static
 * SharedPreferences handle that init opens once on a worker thread. All reads and writes forward
 * to BasePrefs.DefaultImpls, which does nothing or returns null while that handle is null, so init
 * has to run first. Repeated init calls return true without reopening the file.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class UserLifecyclePrefs implements BasePrefs {
    public static final UserLifecyclePrefs INSTANCE = new UserLifecyclePrefs();
    
    /**
     * The handle is null until the first successful init and is shared by all callers.
     */
    private static SharedPreferences pref;

    private UserLifecyclePrefs() {}

    public void clearAll() {
        BasePrefs.DefaultImpls.clearAll(this);
    }

    public Boolean getBoolean(String key) {
        return BasePrefs.DefaultImpls.getBoolean(this, key);
    }

    public Integer getInt(String key) {
        return BasePrefs.DefaultImpls.getInt(this, key);
    }

    public Long getLong(String key) {
        return BasePrefs.DefaultImpls.getLong(this, key);
    }

    public String getString(String key) {
        return BasePrefs.DefaultImpls.getString(this, key);
    }

    public void putBoolean(String key, boolean value) {
        BasePrefs.DefaultImpls.putBoolean(this, key, value);
    }

    public void putInt(String key, int value) {
        BasePrefs.DefaultImpls.putInt(this, key, value);
    }

    public void putLong(String key, long value) {
        BasePrefs.DefaultImpls.putLong(this, key, value);
    }

    public void putString(String key, String value) {
        BasePrefs.DefaultImpls.putString(this, key, value);
    }

    public void remove(String key) {
        BasePrefs.DefaultImpls.remove(this, key);
    }

    /**
     * Returns null before init, and the helpers treat that as an absent store.
     */
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = pref;
        if (sharedPreferences != null) {
            if (sharedPreferences != null) return sharedPreferences;
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }
        return null;
    }

    // Loads the preferences on a worker thread and waits for it to finish.
    public boolean init(final Context context) {
        synchronized(this) {
          Intrinsics.checkNotNullParameter(context, "context");
          // The synchronized block and this null check together stop two threads from opening the
          // file at the same time.
          if(pref == null) {
            ExecutorService service = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
            try {
              // The caller blocks on get() until the worker assigns pref, so the handle is set
              // once init returns true.
              service.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                  Intrinsics.checkNotNullParameter(context, "$context");
                  pref = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                  return true;
                }
              }).get();
            } catch (Throwable e) {
              // On failure the executor is shut down and pref stays null, so a later call can
              // retry.
              service.shutdown();
              return false;
            }
            service.shutdown();
            return true;
          } else return true;
        }
    }

    /**
     * init opens this file name.
     */
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.user_lifecycle_preference";
    }
}
