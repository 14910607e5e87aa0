/*
 * Holds one MiniProfile user and compares by it: two responses are equal when their users are
 * equal or both null, and hash code and text come from that user alone.
 */
package o;

import java.util.Objects;

public final class MiniProfileQueryResponse {
    private final MiniProfile user;

    public MiniProfileQueryResponse(MiniProfile miniProfile) {
        this.user = miniProfile;
    }

    public final MiniProfile getUser() {
        return this.user;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniProfileQueryResponse)) {
            return false;
        }
        if (!Objects.equals(this.user, ((MiniProfileQueryResponse) obj).user)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null user hashes to 0, which matches equals treating two null users as equal.
        return Objects.hashCode(this.user);
    }

    public String toString() {
        return "MiniProfileQueryResponse(user=" + this.user + ")";
    }
}
