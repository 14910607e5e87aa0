// Stand-in for the Amazon Pay SDK's error (not served): an Amazon Pay page that fails answers its result with the
// error's type under APAY_ERROR (o.AmazonPayIntents); fromIntent reads it back, null when the answer carries none.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    public static final String APAY_ERROR = "APAY_ERROR";

    public enum ErrorType { AUTH_ERROR, PAYMENT_ERROR }

    /** The error's type. */
    public final ErrorType a;

    private APayError(ErrorType type) {
        this.a = type;
    }

    public static APayError fromIntent(Intent data) {
        String type = data == null ? null : data.getStringExtra(APAY_ERROR);
        return type == null ? null : new APayError(ErrorType.valueOf(type));
    }
}
