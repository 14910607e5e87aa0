/*
 * Probes the device's DRM support, trying Widevine first and PlayReady second, and reports the
 * first scheme that opens along with the security level it reports; with neither it reports no
 * DRM.
 */
package fonts;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.C;

import kotlin.jvm.internal.Intrinsics;

import app.DrmInfo;
import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

/**
 * Utility class to check supported DRM type and DRM security level
 */

public final class DrmStateResolver {

    /**
     * The fallback pairs DRMType.NONE with LEVEL_1, so callers must check the type, not the level,
     * to learn that no scheme is available.
     */
    public static DrmInfo resolve() {
        DrmInfo widevine = tryWidevine();
        if (widevine != null) return widevine;
        DrmInfo playReady = tryPlayReady();
        if (playReady != null) return playReady;
        return new DrmInfo(DRMType.NONE, DRMSecurityLevel.LEVEL_1);
    }

    private static DrmInfo tryPlayReady() {
        try {
            // The constructor throws UnsupportedSchemeException when the device lacks this scheme,
            // which the catch turns into null so resolve moves on.
            MediaDrm mediaDrm = new MediaDrm(C.PLAYREADY_UUID);
            String securityLevel;
            try {
                securityLevel = mediaDrm.getPropertyString("securityLevel");
            } finally {
                // Releasing in finally frees the MediaDrm even if reading the property throws.
                mediaDrm.release();
            }
            Intrinsics.checkNotNullExpressionValue(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMSecurityLevel level = DRMSecurityLevel.fromValue(securityLevel);
            // A null level from fromValue makes this check throw rather than return null, so that
            // exception escapes resolve instead of falling through.
            Intrinsics.checkNotNullExpressionValue(level, "fromValue(securityLevel)");
            return new DrmInfo(DRMType.PLAYREADY, level);
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static DrmInfo tryWidevine() {
        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String securityLevel;
            try {
                securityLevel = mediaDrm.getPropertyString("securityLevel");
            } finally {
                mediaDrm.release();
            }
            Intrinsics.checkNotNullExpressionValue(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMSecurityLevel level = DRMSecurityLevel.fromValue(securityLevel);
            Intrinsics.checkNotNullExpressionValue(level, "fromValue(securityLevel)");
            return new DrmInfo(DRMType.WIDEVINE, level);
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
