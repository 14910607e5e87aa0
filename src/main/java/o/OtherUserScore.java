/*
 * Holds one double score, fixed at construction, that compares, hashes and prints as that number.
 */
package o;

/** The "otherUserScore" value of o.BandClickedEvent, written from its call. */
public final class OtherUserScore {
    private final double value;

    public OtherUserScore(double value) {
        this.value = value;
    }

    public double getScore() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, in step with
        // Double.hashCode.
        return other instanceof OtherUserScore && Double.compare(this.value, ((OtherUserScore) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
