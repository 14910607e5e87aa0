package com.alneren.video;

import o.Logger;

/**
 * The video SDK's process-wide holder of the logger its players and helpers write to.
 */
public final class FcSdk {
    public static final Logger logger = new Logger();

    private static final FcSdk INSTANCE = new FcSdk();

    public static FcSdk getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }
}
