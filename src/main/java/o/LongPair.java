/*
 * Holds an immutable pair of longs built through Builder, whose fields default to 0, so an unset
 * field reads back as 0L; the package-private constructor takes second before first, and build()
 * keeps that order.
 */
package o;

public final class LongPair {

    private final long first;
    private final long second;

    static {
        // Builds and discards an instance when the class is loaded.
        newBuilder().build();
    }

    LongPair(long second, long first) {
        this.second = second;
        this.first = first;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getSecond() {
        return second;
    }

    public long getFirst() {
        return first;
    }

    public static final class Builder {
        private long second;
        private long first;

        Builder() {
            this.second = 0L;
            this.first = 0L;
        }

        public LongPair build() {
            return new LongPair(second, first);
        }

        public Builder setSecond(long second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(long first) {
            this.first = first;
            return this;
        }
    }

}
