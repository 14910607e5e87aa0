/*
 * Decides whether an exception's code calls for clearing user data.
 */
package com.sendbird.android.exception;

import runtime.ParamChecks;

public final class SendbirdExceptionKt {
    public static final boolean isClearUserDataErrorCode(SendbirdException e) {
        ParamChecks.checkParameter(e, "<this>");
        // True when the companion's token-revoke check accepts the code, or when the code equals
        // 400302.
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(e.getCode()) || e.getCode() == 400302;
    }
}
