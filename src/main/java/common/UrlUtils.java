package common;

import android.util.Patterns;

/**
 * URL checks used by the video SDK.
 */
public final class UrlUtils {

    /** True for a web address, as {@link Validator#isValid} (common.UriUtils parses such a string as it is). */
    public static boolean isValidUrl(String url) {
        return Validator.isValid(url);
    }

    public static final class Validator {
        /**
         * True for a web address (http, https, rtsp or ftp, or no scheme); an ssai:// stream
         * request is not one.
         */
        public static boolean isValid(String url) {
            return url != null && Patterns.WEB_URL.matcher(url).matches();
        }
    }
}
