/*
 * Abstract base for session replay errors that carry a string code alongside the usual message and
 * cause. code and message must be non-null; Intrinsics.checkNotNullParameter checks them after the
 * superclass constructor has run.
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionReplayException extends Exception {
    private final String code;

    public SessionReplayException(String code, String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
