/*
 * Lists the services, each with a lowercase name and a numeric weight (chat 1000, feed 900). A
 * companion object returns all of them or looks one up by name.
 */
package com.sendbird.android.internal.constant;

import java.util.List;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum Service {
    Chat("chat", 1000),
    Feed("feed", 900);
    
    public static final Companion Companion = new Companion(null);
    /**
     * A fixed-size list filled in the static block, in declaration order: Chat, then Feed.
     */
    private static final List<Service> all;
    private final String value;
    private final int weight;

    public static final class Companion {
        private Companion() {
        }

        public final List<Service> getAll$sendbird_release() {
            return Service.all;
        }

        /**
         * Scans the values in order, comparing names without regard to case. For example,
         * from("FEED") returns Feed, while an unmatched name such as "call" runs past both entries
         * and returns null instead of throwing.
         */
        public final Service from(String value) {
            Service service;
            Intrinsics.checkNotNullParameter(value, "value");
            Service[] values = Service.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    service = null;
                    break;
                }
                service = values[i];
                if (StringsKt.equals(service.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return service;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Arrays.asList wraps a fresh values() copy, so the list cannot grow or shrink; add or
        // remove throws.
        all = Arrays.asList(values());
    }

    Service(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }
}
