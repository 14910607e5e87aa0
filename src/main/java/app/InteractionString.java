/*
 * Wraps a non-null String with value-based equals and hashCode and a labelled toString;
 * checkNotNullParameter makes construction with null throw.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionString {
    private final String value;

    public InteractionString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof InteractionString)) {
                return false;
            }
            object = (InteractionString)object;
            if (!Intrinsics.areEqual(this.value, ((InteractionString)object).value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls value.hashCode() with no null guard, which holds because the constructor refuses null;
     * equal strings hash the same, matching equals.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Interaction_String(value=" + this.value + ')';
    }
}
