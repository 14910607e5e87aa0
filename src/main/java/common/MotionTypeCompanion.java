package common;

/** The "isAdmin" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class MotionTypeCompanion {
    private final boolean value;

    public MotionTypeCompanion(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MotionTypeCompanion && this.value == ((MotionTypeCompanion) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
