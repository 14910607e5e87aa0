package com.alneren.video.base;

/**
 * Which IMA SDK, if any, builds the server-side ad stream.
 */
public enum DAISDKType {
    NO_SDK,
    IMA_DAI_CORE,
    IMA_DAI_EXTENSION;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The type named by the React Native side, ignoring case; NO_SDK for any other value.
         */
        public static DAISDKType fromValue(String value) {
            for (DAISDKType type : values()) {
                if (type.name().equalsIgnoreCase(value)) return type;
            }
            return NO_SDK;
        }
    }
}
