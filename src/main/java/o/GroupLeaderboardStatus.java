/*
 * Wraps a single string in a value type, and equality, hashing and toString all derive from that
 * string alone. The constructor rejects null, so hashCode can call value.hashCode without a null
 * check.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardStatus {
    private final String value;

    public GroupLeaderboardStatus(String str) {
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupLeaderboardStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((GroupLeaderboardStatus) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.value.hashCode());
    }

    @Override
    public String toString() {
        return "_Group_leaderboard_status_String(value=" + this.value + ')';
    }
}
