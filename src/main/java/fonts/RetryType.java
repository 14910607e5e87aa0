package fonts;

import androidx.media3.common.PlaybackException;

/**
 * How the player view answers a playback error (the "retryType" of its "onError" event): retry the
 * source where it is, restart it from the restart source, or hand the error on.
 */
public enum RetryType {
    AUTO_RETRY,
    AUTO_RESTART,
    NONE;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Network and live-window errors are retried in place; decoder and renderer errors restart
         * the source; any other code (parsing, DRM, the ad load error) goes to the listeners.
         */
        public static String fromErrorCode(int errorCode) {
            if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
                    || (errorCode >= 2000 && errorCode < 3000)) {
                return AUTO_RETRY.name();
            }
            if (errorCode >= 4000 && errorCode < 6000) {
                return AUTO_RESTART.name();
            }
            return NONE.name();
        }
    }
}
