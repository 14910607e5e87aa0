/*
 * Wraps one int so that equality, hashing and printing follow that number.
 */
package o;

public final class GroupLeaderboardRankInt {
    private final int value;

    public GroupLeaderboardRankInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupLeaderboardRankInt)) {
            return false;
        }
        GroupLeaderboardRankInt groupLeaderboardRankInt = (GroupLeaderboardRankInt) other;
        // Compares the primitive directly, and an object of any other type is never equal.
        return this.value == groupLeaderboardRankInt.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself: for example, a rank of 5 hashes to 5, so equal values
        // always hash alike.
        return this.value;
    }

    @Override
    public final String toString() {
        return "_Group_leaderboard_rank_Int(value=" + this.value + ')';
    }
}
