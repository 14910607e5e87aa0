package o;

import java.util.Objects;

/** The "interaction" value that o.RestrictUnfollowEvent sends. */
public final class MotionSceneCompanion {
    private final String value;

    public MotionSceneCompanion(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MotionSceneCompanion && Objects.equals(this.value, ((MotionSceneCompanion) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
