/*
 * Represents a log list whose JSON could not be parsed, as an invalid result that wraps the
 * parser's exception. Equality and hashing depend only on that exception, and the text form adds
 * the exception's description to a fixed message.
 */
package o;

import kotlinx.serialization.SerializationException;

public final class BadLogListFormat extends LogListResult.Invalid {
    private final SerializationException cause;

    public BadLogListFormat(SerializationException serializationException) {
        super();
        // A null exception is rejected here, so `hashCode` and `toString` can use `cause` without
        // a null check.
        Checks.checkNotNullParameter(serializationException, "exception");
        this.cause = serializationException;
    }

    @Override
    public String toString() {
        return "log-list.json badly formatted with " + ExceptionText.describe((Exception) this.cause);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadLogListFormat)) {
            return false;
        }
        if (!Checks.areEqual(this.cause, ((BadLogListFormat) obj).cause)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches `equals`, which compares only `cause`, so equal instances give equal hashes.
        return this.cause.hashCode();
    }
}
