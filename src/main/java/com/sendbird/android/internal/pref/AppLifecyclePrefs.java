/*
 * Provides a single shared key-value store for app-wide settings, backed by a static
 * SharedPreferences handle that init opens once. Every get, put and remove call forwards to
 * BasePrefs.DefaultImpls, which fetches the handle through getPreferences and skips the work or
 * returns null until init has succeeded. For that reason init must run before the store is used.
 * migrateFromLocalCachePrefs copies three keys out of LocalCachePrefs, so both stores need to be
 * initialised before it is called.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecyclePrefs implements BasePrefs {
    public static final AppLifecyclePrefs INSTANCE = new AppLifecyclePrefs();
    
    /**
     * The static handle is shared by every caller and stays null until init succeeds.
     */
    private static SharedPreferences pref;

    private AppLifecyclePrefs() {}
    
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
     * Returns null before init, and the DefaultImpls helpers treat that as "do nothing" or
     * "absent".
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
        // Only the first successful call opens the file, and later calls return true straight
        // away.
        if(pref == null) {
          ExecutorService service = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
          try {
            // Calling get() blocks the caller until the worker has assigned pref, so pref is set
            // when init returns true. A failure or interruption in the task ends up in the catch
            // block.
            service.submit(new Callable<Boolean>() {
              @Override
              public Boolean call() {
                Intrinsics.checkNotNullParameter(context, "$context");
                // The application context is used so the stored handle is not tied to the Context
                // passed in.
                AppLifecyclePrefs.pref = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                return true;
              }
            }).get();
          } catch (Throwable e) {
            // The executor is shut down on both paths. On failure pref stays null, so a later init
            // call tries again.
            service.shutdown();
            return false;
          }
          service.shutdown();
          return true;
        } else return true;
      }
    }
    
    public void migrateFromLocalCachePrefs() {
       // Each key is copied only when LocalCachePrefs holds it, and an absent source key leaves
       // this store unchanged. The source values are not removed.
       String currentAppId = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_APPID");
       if (currentAppId != null) {
           INSTANCE.putString("KEY_CURRENT_APPID", currentAppId);
       }
       Boolean sqlCipherEnabled = LocalCachePrefs.INSTANCE.getBoolean("KEY_SQLCIPHER_ENABLED");
       if (sqlCipherEnabled != null) {
           INSTANCE.putBoolean("KEY_SQLCIPHER_ENABLED", sqlCipherEnabled.booleanValue());
       }
       String currentApiHost = LocalCachePrefs.INSTANCE.getString("KEY_CURRENT_API_HOST");
       if (currentApiHost != null) {
           INSTANCE.putString("KEY_CURRENT_API_HOST", currentApiHost);
       }
  }

    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.app_lifecycle_preference";
    }
}
