package com.ixtelin.androidsdk.core.utils;

import android.util.Log;

/** Stand-in for the campaign SDK's logger: writes to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
