/*
 * Tells whether a number's text form is exactly 13 characters long.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.internal.Intrinsics;

public final class NumberExtensionsKt {
    // Number of characters in the decimal representation.
    private static final int count(Number number) {
        return number.toString().length();
    }

    /**
     * Signs and decimal points count toward the length: 1234567890123 and -123456789012 both pass,
     * while 1234567890 does not.
     */
    public static final boolean isInMilliSec(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        return count(number) == 13;
    }
}
