package com.alneren.video.drm;

/**
 * The security level MediaDrm reports in its "securityLevel" property ("L1", "L2" or "L3").
 */
public enum DRMSecurityLevel {
    LEVEL_1("L1"),
    LEVEL_2("L2"),
    LEVEL_3("L3");

    private final String value;

    DRMSecurityLevel(String value) {
        this.value = value;
    }

    /**
     * Null for a value MediaDrm does not define.
     */
    public static DRMSecurityLevel fromValue(String value) {
        for (DRMSecurityLevel level : values()) {
            if (level.value.equals(value)) return level;
        }
        return null;
    }
}
