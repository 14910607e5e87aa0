/*
 * Holds one boolean, compared by value, with the same equals and hashCode rules as a boxed
 * Boolean.
 */
package app;

/** The "isAdmin" value of app.MessageLongPressEvent, written from its call. */
public final class AdminStatus {
    private final boolean value;

    public AdminStatus(boolean value) {
        this.value = value;
    }

    /**
     * The accessor is value(), not getValue() as in the sibling wrappers.
     */
    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdminStatus && this.value == ((AdminStatus) other).value;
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
