/*
 * Wraps one boolean that is fixed at construction and that equals, hashCode and toString all read,
 * so flags with the same value are equal and hash alike.
 */
package app;

/** The "block_flag" value of app.MessageCtaClicked, written from its call. */
public final class BlockFlag {
    private final boolean value;

    public BlockFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockFlag && this.value == ((BlockFlag) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints only the boolean, as "true" or "false".
        return String.valueOf(this.value);
    }
}
