/*
 * Picks a token or a timestamp from a TokenDataSource. A non-empty token is returned as the Left
 * side of an Either. Otherwise the source's default timestamp is returned as the Right side, and
 * the result is null when neither exists.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.internal.utils.Either;

import o.getVisibleVirtualViews;

public final class TokenDataSourceKt {
    public static final Either<String, Long> getTokenOrTs(TokenDataSource tokenDataSource) {
        String nonEmptyToken;
        Either result;
        getVisibleVirtualViews.InstrumentAction(tokenDataSource, "<this>");
        String token = tokenDataSource.getToken();
        // A null token and an empty token are handled the same way, so both fall through to the
        // timestamp branch.
        if (token == null || token.length() == 0) {
            nonEmptyToken = null;
        } else {
            nonEmptyToken = token;
        }
        if (nonEmptyToken != null) {
            result = new Either.Left(nonEmptyToken);
        } else {
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            // With no usable token and no default timestamp this returns null, so callers must
            // handle a null Either as well as Left and Right.
            result = defaultTimestamp == null ? null : new Either.Right(defaultTimestamp.longValue());
        }
        return result;
    }
}
