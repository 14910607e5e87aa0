/*
 * Immutable pair of a DRM type and a security level, compared and hashed by value.
 */
package app;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

public final class DrmInfo {
    private final DRMType drmType;
    private final DRMSecurityLevel securityLevel;

    public DrmInfo(DRMType drmType, DRMSecurityLevel securityLevel) {
        this.drmType = drmType;
        this.securityLevel = securityLevel;
    }
    
    public final DRMType getDrmType() {
        return this.drmType;
    }
    
    public final DRMSecurityLevel getSecurityLevel() {
        return this.securityLevel;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrmInfo)) {
            return false;
        } else {
            DrmInfo that = (DrmInfo)other;
            // Both fields are compared with ==, so two instances are equal only when they hold the
            // very same type and level objects.
            if (this.drmType != that.drmType) {
                return false;
            } else {
                return this.securityLevel == that.securityLevel;
            }
        }
    }
    
    public int hashCode() {
        // Both fields must be non-null here; for example, the hash is the type's hash times 31
        // plus the level's hash.
        return this.drmType.hashCode() * 31 + this.securityLevel.hashCode();
    }
    
    public String toString() {
        return "DRMInfra(drmType=" + this.drmType + ", securityLevel=" + this.securityLevel + ')';
    }
}
