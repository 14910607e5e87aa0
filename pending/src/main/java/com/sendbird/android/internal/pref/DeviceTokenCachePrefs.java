/*
 * Caches push device tokens in a private SharedPreferences file, storing one string set per
 * PushTokenType under that type's value plus a timestamp of the last deletion. All reads go
 * through getDeviceTokens, which yields an empty set when nothing usable is stored. Append and
 * remove read the current set, combine it with the given tokens and write the whole set back with
 * apply(). The mutating methods synchronize on the instance so their read-then-write steps do not
 * interleave, while reads are unsynchronized.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.push.PushTokenType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import helpers.Checks;
import helpers.CollectionOps;
import helpers.SetOps;

public final class DeviceTokenCachePrefs {

  private final SharedPreferences preferences;

  public DeviceTokenCachePrefs(Context context) {
    Checks.checkParameter(context, "context");
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    SharedPreferences sharedPreferences = context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", 0);
    Checks.checkExpression(sharedPreferences, "context.getSharedPrefere\u2026HE, Context.MODE_PRIVATE)");
    this.preferences = sharedPreferences;
  }

  public long getDeviceTokenLastDeletedAt$sendbird_release() {
    // Returns 0 when no deletion time has ever been stored.
    return this.preferences.getLong("device_token_last_deleted_at", 0L);
  }

  /**
   * Sums the stored set sizes over every PushTokenType, so 2 tokens under one type and 1 under
   * another gives 3.
   */
  public int getDeviceTokenCount$sendbird_release() {
    PushTokenType[] pushTokenTypeList = PushTokenType.values();
    int tokenCount = 0;
    for (PushTokenType pushTokenType: pushTokenTypeList) {
      tokenCount += this.getDeviceTokens$sendbird_release(pushTokenType).size();
    }

    return tokenCount;
  }

  public Set<String> getDeviceTokens$sendbird_release(PushTokenType pushTokenType) {
    Checks.checkParameter(pushTokenType, "pushTokenType");
    // A new empty set is the default when the type's key is absent.
    Set stringSet = this.preferences.getStringSet(pushTokenType.getValue(), new LinkedHashSet());
    Set deviceTokens;
    if(stringSet != null) {
      deviceTokens = CollectionOps.toSet(stringSet);
      if(deviceTokens != null) {
        return deviceTokens;
      }
    }

    // Reached when either the stored set or its conversion is null, so callers never receive null.
    deviceTokens = SetOps.emptySet();
    return deviceTokens;
  }

  public void setDeviceTokenLastDeletedAt$sendbird_release(long deletedAtMillis) {
    this.preferences.edit().putLong("device_token_last_deleted_at", deletedAtMillis).apply();
  }

  public void appendDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
    // Holding the lock across the read and the write keeps two concurrent appends or removes on
    // this instance from overwriting each other's result.
    synchronized(this) {
      Checks.checkParameter(pushTokenType, "pushTokenType");
      Checks.checkParameter(tokens, "tokens");
      // Replaces the whole stored set with the result of SetOps.plus over the current tokens and
      // the new ones.
      this.preferences.edit().putStringSet(pushTokenType.getValue(), SetOps.plus(this.getDeviceTokens$sendbird_release(pushTokenType), tokens)).apply();
    }
  }

  public void removeDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
    synchronized(this) {
      Checks.checkParameter(pushTokenType, "pushTokenType");
      Checks.checkParameter(tokens, "tokens");
      // The tokens are turned into a set before SetOps.minus is applied, and the result replaces
      // the stored set.
      this.preferences.edit().putStringSet(pushTokenType.getValue(), SetOps.minus(this.getDeviceTokens$sendbird_release(pushTokenType), (Iterable)CollectionOps.toSet(tokens))).apply();
    }
  }

  public void removeAllDeviceTokens$sendbird_release() {
    synchronized(this) {
      SharedPreferences.Editor edit = this.preferences.edit();
      PushTokenType[] pushTokenTypes = PushTokenType.values();

      for (PushTokenType pushTokenType : pushTokenTypes) {
        // Only the per-type token keys are removed, so the last-deleted timestamp survives, unlike
        // clearAll.
        edit.remove(pushTokenType.getValue());
      }

      edit.apply();
    }
  }

  public void clearAll$sendbird_release() {
    synchronized(this) {
      // Wipes every key in this file, including the last-deleted timestamp.
      this.preferences.edit().clear().apply();
    }
  }
}
