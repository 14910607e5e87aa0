package com.instabug.apm.webview.webview_trace.util;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import o.dispatchHoverEvent;

public final class UrlNormalizer implements UrlSanitizer {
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

        public Companion(dispatchHoverEvent dispatchhoverevent) {
            this();
        }
    }
}
