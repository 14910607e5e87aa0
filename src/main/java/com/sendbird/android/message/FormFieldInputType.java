/*
 * Lists form field input kinds with their lowercase payload strings, and resolves a possibly null
 * string to one of them.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");

    public static final FormFieldInputType.Companion Companion = new FormFieldInputType.Companion((DefaultConstructorMarker) null);
    @NotNull
    private final String value;

    private FormFieldInputType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The lookup ignores case and tolerates null, and the first constant in declaration order
         * wins. "EMAIL" gives EMAIL, while null or an unmatched string such as "date" falls back
         * to TEXT, so the result is never null.
         */
        @NotNull
        public final FormFieldInputType from(@Nullable String value) {
            FormFieldInputType result = null;
            for (FormFieldInputType type : FormFieldInputType.values()) {
                if (StringsKt.equals(type.getValue(), value, true)) {
                    result = type;
                    break;
                }
            }
            if (result == null) {
                result = FormFieldInputType.TEXT;
            }
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
