package com.instabug.apm.webview.webview_trace.util;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UrlNormalizer implements WebViewTraceUrlSanitizer {
    public static final Companion Companion = new Companion(null);

    @Override
    public String invoke(String str) {
        // Null input is returned as null.
        if (str != null) {
            return addHttpsIfMissing(str);
        }
        return null;
    }

    // Prefixes "https://" when the string has no URI scheme.
    private final String addHttpsIfMissing(String str) {
        if (!new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE).matches(str)) {
            return "https://" + str;
        }
        return str;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker dispatchhoverevent) {
            this();
        }
    }
}
