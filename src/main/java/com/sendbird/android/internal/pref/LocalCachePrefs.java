/*
 * Provides a singleton key-value store for local-cache bookkeeping, such as channel sync tokens,
 * and follows the same lazy-init and delegation pattern as the other BasePrefs stores. get, put
 * and remove forward to BasePrefs.DefaultImpls and have no effect until init has opened the static
 * handle. clearAllLocalCachePrefs wipes the file but carries the changelog base timestamp across
 * the wipe. removeChannelSyncData drops only the channel-sync keys and leaves the rest in place.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class LocalCachePrefs implements BasePrefs {

    public static final LocalCachePrefs INSTANCE = new LocalCachePrefs();
    /**
     * The static handle stays null until init succeeds, and all BasePrefs helpers depend on it.
     */
    private static SharedPreferences pref;

    private LocalCachePrefs() {}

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
     * Returns null before init, which turns reads into null results and writes into no-ops.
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
        // Later calls skip the worker and report success once the handle exists.
        if(pref == null) {
          ExecutorService service = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
          try {
            // get() waits for the worker, so the handle is assigned before init returns true.
            service.submit(new Callable<Boolean>() {
              @Override
              public Boolean call() {
                Intrinsics.checkNotNullParameter(context, "$context");
                pref = context.getApplicationContext().getSharedPreferences(INSTANCE.getPREFERENCE_FILE_NAME(), 0);
                return true;
              }
            }).get();
          } catch (Throwable e) {
            // On failure pref stays null, so a later init call can try again.
            service.shutdown();
            return false;
          }
          service.shutdown();
          return true;
        } else return true;
      }
    }
    
    // Clears everything but keeps the changelog base timestamp.
    public void clearAllLocalCachePrefs() {
      // This must be read before clearAll, because clearing removes it. It is restored only if it
      // was present before.
      Long changelogBaseTs = getLong("KEY_CHANGELOG_BASE_TS");
      clearAll();
      if (changelogBaseTs != null) {
        INSTANCE.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs.longValue());
      }
  }
    
    public void removeChannelSyncData() {
        // remove checks contains first, so keys that were never written cost nothing. The keys
        // removed cover sync tokens, changelog sync state, the completion flag, the fastest
        // completed order and the synced channel URL lists for each ordering.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
        remove("KEY_CHANNEL_SYNC_COMPLETE");
        remove("KEY_FASTEST_COMPLETED_ORDER");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
    }

    /**
     * init opens this file name.
     */
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.local_cache_preference";
    }
}
