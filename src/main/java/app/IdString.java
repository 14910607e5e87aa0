/*
 * Wraps a non-null String with value-based equals and hashCode and a labelled toString; a null
 * argument makes the constructor throw.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class IdString {
    private final String value;

    public IdString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IdString)) {
                return false;
            }
            object = (IdString)object;
            if (!Intrinsics.areEqual(this.value, ((IdString)object).value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * No null check is needed here because checkNotNullParameter already rejected null; equal
     * strings hash alike, as equals requires.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Id_String(value=" + this.value + ')';
    }
}
