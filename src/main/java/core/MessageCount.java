/*
 * Immutable wrapper around an int message count, whose equality and hashing depend only on that
 * int.
 */
package core;

public final class MessageCount {
    private final int count;

    public MessageCount(int count) {
        this.count = count;
    }

    public final int count() {
        return this.count;
    }

    /**
     * Same value as count(), offered under a second accessor name.
     */
    public final int getValue() {
        return this.count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCount)) {
            return false;
        }
        return this.count == ((MessageCount) obj).count;
    }

    /**
     * The count itself serves as the hash, e.g. a count of 5 hashes to 5, which stays consistent
     * with equals.
     */
    public int hashCode() {
        return this.count;
    }

    public String toString() {
        return "_No_Of_Messages_Int__(value=" + this.count + ')';
    }
}
