/*
 * Wraps an int count as a value object compared and hashed by that count.
 */
package app;

public final class ReactionCount {
    private final int reactionCount;


    public ReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    /** Returns the value */
    public final int getReactionCount() {
        return reactionCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReactionCount)) return false;

        ReactionCount that = (ReactionCount) other;
        return this.reactionCount == that.reactionCount;
    }

    @Override
    public int hashCode() {
        // The count is its own hash, e.g. 7 hashes to 7, so equal counts always share a hash.
        return reactionCount;
    }

    @Override
    public String toString() {
        return "_Reaction_Count_Int_(" + "value=" + reactionCount + ')';
    }
}
