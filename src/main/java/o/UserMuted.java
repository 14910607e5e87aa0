/*
 * Immutable value wrapper for a muted flag, compared and hashed by that flag alone.
 */
package o;

public final class UserMuted {
    private final boolean muted;

    public UserMuted(boolean z) {
        this.muted = z;
    }

    public final boolean getIsMuted() {
        return this.muted;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UserMuted)
                && this.muted == ((UserMuted) obj).muted;
    }

    public int hashCode() {
        // Maps true to 1 and false to 0, so the two possible values hash differently.
        final int i = muted ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    public java.lang.String toString() {
        return "_Is_User_Muted_Boolean__(value=" + this.muted + ')';
    }
}
