/*
 * Pairs the raw app token with the string generated from it. The factory keeps the raw token so it
 * can tell when the app token has changed without running the generator again.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import kotlin.jvm.internal.Intrinsics;

final class HashedToken {
    private final String hashedToken;
    private final String currentToken;

    public HashedToken(String currentToken, String hashedToken) {
        // Both strings are required; the factory creates an instance only after both are known to
        // be non-null.
        Intrinsics.checkNotNullParameter(currentToken, "currentToken");
        Intrinsics.checkNotNullParameter(hashedToken, "hashedToken");
        this.currentToken = currentToken;
        this.hashedToken = hashedToken;
    }

    public final String getHashedToken() {
        return this.hashedToken;
    }

    public final String getCurrentToken() {
        return this.currentToken;
    }
}
