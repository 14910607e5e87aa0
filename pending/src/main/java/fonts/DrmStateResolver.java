package fonts;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.C;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

/**
 * Utility class to check supported DRM type and DRM security level
 */

public final class DrmStateResolver {

    /**
     * Widevine is tried first, and PlayReady only when the Widevine scheme is unsupported. Only
     * UnsupportedSchemeException is caught, so other MediaDrm failures propagate to the caller.
     */
    public static DrmState resolve() {
        DrmState widevine = tryWidevine();
        if (widevine != null) return widevine;
        DrmState playReady = tryPlayReady();
        if (playReady != null) return playReady;
        // When neither scheme is supported, the result is NONE paired with LEVEL_1.
        return new DrmState(DRMType.NONE, DRMSecurityLevel.LEVEL_1);
    }

    private static DrmState tryPlayReady() {
        try {
            MediaDrm mediaDrm = new MediaDrm(C.PLAYREADY_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            Checks.checkExpressionNotNull(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMSecurityLevel level = DRMSecurityLevel.fromValue(securityLevel);
            Checks.checkExpressionNotNull(level, "fromValue(securityLevel)");
            return new DrmState(DRMType.WIDEVINE, level);
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            // Null tells resolve to try the next scheme.
            return null;
        }
    }

    private static DrmState tryWidevine() {
        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            Checks.checkExpressionNotNull(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMSecurityLevel level = DRMSecurityLevel.fromValue(securityLevel);
            Checks.checkExpressionNotNull(level, "fromValue(securityLevel)");
            return new DrmState(DRMType.WIDEVINE, level);
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
