/*
 * Lists the two topics a push session key can cover, each paired with a lowercase string value,
 * and maps such strings back to a constant.
 */
package com.sendbird.android.internal.push;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum PushSessionKeyTopic {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    public static final Companion Companion = new Companion(null);
    private final String value;

    PushSessionKeyTopic(String str) {
        this.value = str;
    }

    public final String getValue$sendbird_release() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Case-insensitive linear match over the constants, so "Delivery_Receipt" resolves to
         * DELIVERY_RECEIPT; a string matching neither value returns null.
         */
        public final PushSessionKeyTopic from(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            for (PushSessionKeyTopic next : PushSessionKeyTopic.values()) {
                if (StringsKt.equals(next.getValue$sendbird_release(), str, true)) {
                    return next;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
