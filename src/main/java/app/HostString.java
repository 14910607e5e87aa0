/*
 * Wraps a non-null String with value-based equals and hashCode and a labelled toString;
 * checkNotNullParameter throws at construction if given null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class HostString {
    private final String value;

    public HostString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof HostString)) {
                return false;
            }
            object = (HostString)object;
            if (!Intrinsics.areEqual(this.value, ((HostString)object).value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls value.hashCode() with no null check, which holds because the constructor refuses null;
     * equal strings give equal hashes, matching equals.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Host_String(value=" + this.value + ')';
    }
}
