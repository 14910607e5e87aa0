/*
 * Wraps one long id immutably; instances are equal and hash alike exactly when their ids match,
 * and print as the id's decimal digits.
 */
package app;

/** The "other_user_id" value of app.ChatOpenedEvent, written from its call. */
public final class OtherUserIdProvider {
    private final long value;

    public OtherUserIdProvider(long value) {
        this.value = value;
    }

    public long getOtherUserId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserIdProvider && this.value == ((OtherUserIdProvider) other).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the long's two halves into one int.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
