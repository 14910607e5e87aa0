/*
 * Wraps a nullable String with value-based equals and hashCode and a labelled toString. The field
 * has no initializer and nothing in the class assigns it, so it starts null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class GuruTeamTypeString {
    private String value;

    public final String getValue() {
        return this.value;
    }

    /**
     * The same instance returns true at once; otherwise the other object must be a
     * GuruTeamTypeString whose value Intrinsics.areEqual accepts, and that check counts two nulls
     * as equal.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof GuruTeamTypeString)) {
                return false;
            }
            object = (GuruTeamTypeString)object;
            if (!Intrinsics.areEqual(this.value, ((GuruTeamTypeString)object).value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls hashCode on value, treating null as 0; $values must match String.equals.
     */
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public String toString() {
        return "_Guru_Team_Type_String__(value=" + this.value + ')';
    }
}
