/*
 * Holds one static, mutable SharedPreferences reference; it is null until assigned.
 */
package app;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences preferences;
}
