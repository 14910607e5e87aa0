/*
 * Wraps one int phonebook size as an immutable value; equality compares the ints, the hash is the
 * int itself, and toString prints the number, so 250 becomes "250".
 */
package app;

/** The "SizeOfPhonebook" value of app.PhonebookSyncComplete, written from its call. */
public final class SizeOfPhonebook {
    private final int value;

    public SizeOfPhonebook(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeOfPhonebook && this.value == ((SizeOfPhonebook) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
