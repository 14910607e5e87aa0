package core;

import android.content.Intent;

/** Reads the deep link that a notification's intent carries: CleverTap's deep-link extra, else the intent's data. */
public final class AppUtils {
    private static final String DEEP_LINK_EXTRA = "wzrk_dl";

    private AppUtils() {
    }

    public static boolean hasDeepLink(Intent intent) {
        return intent.getStringExtra(DEEP_LINK_EXTRA) != null || intent.getData() != null;
    }

    public static String getDeepLink(Intent intent) {
        String link = intent.getStringExtra(DEEP_LINK_EXTRA);
        return link != null ? link : intent.getDataString();
    }
}
