/*
 * Helpers for CleverTap push handling: converting between PushType enum values and their names,
 * building underscore-joined keys, and reading push and account ids from a Bundle.
 */
package app;

import android.os.Bundle;

import com.clevertap.android.sdk.pushnotification.PushConstants;

import java.util.ArrayList;

public class PushUtils {
    public static PushConstants.PushType[] toPushTypes(final ArrayList<String> list) {
        // A null or empty list yields this zero-length array rather than null.
        PushConstants.PushType[] types = new PushConstants.PushType[0];
        if (list == null || list.isEmpty()) {
            return types;
        }
        types = new PushConstants.PushType[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // valueOf throws IllegalArgumentException for a name matching no PushType, and
            // NullPointerException for a null element.
            types[i] = PushConstants.PushType.valueOf(list.get(i));
        }
        return types;
    }

    public static ArrayList<String> getPushTypeNames() {
        final PushConstants.PushType[] pushTypes = PushConstants.PushType.values();
        final ArrayList<String> typeNames = new ArrayList<String>();
        for (final PushConstants.PushType type : pushTypes) {
            typeNames.add(type.name());
        }
        return typeNames;
    }

    public static String joinKeys(final String prefix, final String suffix) {
        // For example, joinKeys("a", "b") gives "a_b".
        return prefix + "_" + suffix;
    }

    public static String getPushId(final Bundle bundle) {
        // Both a null bundle and a missing key yield an empty string.
        return (bundle != null) ? bundle.getString("wzrk_pid", "") : "";
    }

    public static String getAccountId(final Bundle bundle) {
        return (bundle != null) ? bundle.getString("wzrk_acct_id", "") : "";
    }
}
