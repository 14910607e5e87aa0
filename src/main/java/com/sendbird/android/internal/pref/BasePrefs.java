/*
 * Defines the contract for key-value stores that are each backed by one SharedPreferences file.
 * DefaultImpls supplies the static bodies that implementers forward to. Every helper fetches the
 * handle through getPreferences and silently skips the work when that handle is null, so writes
 * made before init are lost and reads return null. Getters return null for a missing key rather
 * than a type default, which lets callers tell "absent" apart from 0, false or "". Writes use
 * apply(), so they update memory at once and reach disk asynchronously.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public interface BasePrefs {

   void clearAll();

   Boolean getBoolean(String key);

   Integer getInt(String key);

   Long getLong(String key);

   /**
    * Names the SharedPreferences file that init opens.
    */
   String getPREFERENCE_FILE_NAME();

   /**
    * May return null until init has succeeded, and every helper checks for that.
    */
   SharedPreferences getPreferences();

   String getString(String key);

   /**
    * Returns whether the backing preferences are ready for use.
    */
   boolean init(Context context);

   void putBoolean(String key, boolean value);

   void putInt(String key, int value);

   void putLong(String key, long value);

   void putString(String key, String value);

   void remove(String key);

   public final class DefaultImpls {

      /**
       * Has an empty body, but it is called at the start of each helper.
       */
      private static void logIfRunningInMain(BasePrefs prefs) {
      }

      /**
       * Each step of the editor chain is null-checked, and the whole step is skipped if the handle
       * is missing.
       */
      public static void clearAll(BasePrefs prefs) {
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if(editor != null) {
               SharedPreferences.Editor cleared = editor.clear();
               if(cleared != null) {
                  cleared.apply();
               }
            }
         }
      }

      public static void remove(BasePrefs prefs, String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         // The contains check means a key that is absent never opens an editor.
         if(pref != null && pref.contains(key)) {
            pref.edit().remove(key).apply();
         }
      }

      public static void putString(BasePrefs prefs, String key, String value) {
         Intrinsics.checkNotNullParameter(key, "key");
         // A null value is rejected here, so a key has to be dropped with remove rather than by
         // storing null.
         Intrinsics.checkNotNullParameter(value, "value");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putString(key, value);
               if(updated != null) {
                  updated.apply();
               }
            }
         }
      }

      public static String getString(BasePrefs prefs, String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         String result = null;
         // Because the key is known to exist, the "" fallback only matters if the stored value is
         // null. A missing key yields null.
         if(pref != null && pref.contains(key)) {
            result = pref.getString(key, "");
         }
         return result;
      }

      public static void putLong(BasePrefs prefs, String key, long value) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putLong(key, value);
               if(updated != null) {
                  updated.apply();
               }
            }
         }
      }

      public static Long getLong(BasePrefs prefs, String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         Long result = null;
         if(pref != null && pref.contains(key)) {
            // A key that holds 0 gives Long 0, while a missing key gives null.
            result = Long.valueOf(pref.getLong(key, 0L));
         }
         return result;
      }

      public static void putInt(BasePrefs prefs, String key, int value) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putInt(key, value);
               if(updated != null) {
                  updated.apply();
               }
            }
         }
      }

      /**
       * Works like the other getters and returns null when the key or the handle is missing.
       */
      public static Integer getInt(BasePrefs prefs, String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         Integer result = null;
         if(pref != null) {
            logIfRunningInMain(prefs);
            if(pref.contains(key)) {
               result = Integer.valueOf(pref.getInt(key, 0));
            }
         }
         return result;
      }

      public static void putBoolean(BasePrefs prefs, String key, boolean value) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         if(pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putBoolean(key, value);
               if(updated != null) {
                  updated.apply();
               }
            }
         }
      }

      public static Boolean getBoolean(BasePrefs prefs, String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         logIfRunningInMain(prefs);
         SharedPreferences pref = prefs.getPreferences();
         Boolean result = null;
         if(pref != null && pref.contains(key)) {
            // The false default is only used once contains has confirmed the key, so an absent key
            // still returns null.
            result = Boolean.valueOf(pref.getBoolean(key, false));
         }
         return result;
      }
   }
}
