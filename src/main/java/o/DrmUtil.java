/*
 * Maps a DRM-related exception to an integer error code by trying checks in a fixed order.
 * Platform exception types come first, each gated by ExoPlayer's Util.SDK_INT. ExoPlayer DRM
 * exception types come next, and the caller-supplied value is the fallback. Each platform
 * exception class is referenced only inside a nested holder class, and each holder is called only
 * after its SDK_INT check.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.Util;

public final class DrmUtil {
    public static int getErrorCode(Exception e, int value) {
        // The first matching branch wins. A MediaDrmStateException on API 21 or higher gets its
        // code from its diagnostic info rather than from a fixed number.
        if (Util.SDK_INT >= 21 && DrmStateCheck.isDrmStateException(e)) {
            return DrmStateCheck.getDrmStateErrorCode(e);
        } else if (Util.SDK_INT >= 23 && ResetCheck.isMediaDrmReset(e)) {
            return 6006;
        } else if (Util.SDK_INT >= 18 && ProvisionCheck.isNotProvisioned(e)) {
            return 6002;
        } else if (Util.SDK_INT >= 18 && ProvisionCheck.isDeniedByServer(e)) {
            return 6007;
        } else if (e instanceof UnsupportedDrmException) {
            return 6001;
        } else if (e instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
            return 6003;
        } else if (e instanceof KeysExpiredException) {
            return 6008;
        } else {
            // The fallback maps 1 to 6006, 2 to 6004 and 3 to 6002. Any other value, such as 0,
            // throws IllegalArgumentException, so callers must pass 1–3 whenever the exception
            // matches no type above.
            switch(value) {
                case 1:
                    return 6006;
                case 2:
                    return 6004;
                case 3:
                    return 6002;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    static final class ResetCheck {
        public static boolean isMediaDrmReset(Throwable throwable) {
            return throwable instanceof MediaDrmResetException;
        }
    }

    static final class DrmStateCheck {
        public static boolean isDrmStateException(Throwable throwable) {
            return throwable instanceof MediaDrm.MediaDrmStateException;
        }

        public static int getDrmStateErrorCode(Throwable throwable) {
            // The cast relies on isDrmStateException having matched first. Util parses the
            // diagnostic string into a platform code and then maps that code to the returned
            // value.
            return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException)throwable).getDiagnosticInfo()));
        }
    }

    static final class ProvisionCheck {
        public static boolean isNotProvisioned(Throwable throwable) {
            return throwable instanceof NotProvisionedException;
        }

        public static boolean isDeniedByServer(Throwable throwable) {
            return throwable instanceof DeniedByServerException;
        }
    }
}
