package o;

public abstract class Ranked {
    public abstract Object apply(Object other);
    
    @Override
    public String toString() {
        return new StringBuilder()
            .append(ObjectIdentity.className(this))
            .append('@')
            .append(ObjectIdentity.hexHash(this))
            .toString();
    }
    
    /**
     * @return the rank of this object, or null if it has none.
     */
    public abstract Rank<?> getRank();
    
    /**
     * @return true only when both ranks are present and this one's value is lower.
     */
    public final boolean isLessThan(Ranked other) {
        final Rank<?> rank = getRank();
        if (rank == null) {
            return false;
        }
        
        // Reached only when this object has a rank, so a null other throws only in that case.
        final Rank<?> otherRank = other.getRank();
        if (otherRank == null) {
            return false;
        }
        
        return rank.value() < otherRank.value();
    }
}
