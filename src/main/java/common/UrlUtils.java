package common;

import android.util.Patterns;

/**
 * URL checks used by the video SDK.
 */
public final class UrlUtils {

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
