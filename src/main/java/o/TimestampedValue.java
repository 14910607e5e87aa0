/*
 * Provides an int through ValueProvider, boxing it in get. Instances are built either directly or
 * through a Builder whose setters chain and return the builder. The Builder gathers a timestamp, a
 * value and a source and hands all three to the package-private constructor.
 */
package o;

public class TimestampedValue implements ValueProvider<Integer> {
    private final int value;

    // Only the value is kept; the timestamp and source are not stored.
    TimestampedValue(final long timestamp, final int value, final ValueSource source) {
        this(value);
    }

    private TimestampedValue(final int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Only code in the same package can start a builder or call value and source; timestamp and
     * build are public.
     */
    static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ValueSource source;
        /**
         * Unset builder fields keep their defaults (value 0, timestamp 0, source null), so calling
         * build with no setters yields a value of 0.
         */
        private int value;
        private long timestamp;

        private Builder() {
        }

        public Builder timestamp(final long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        Builder value(final int value) {
            this.value = value;
            return this;
        }

        Builder source(final ValueSource source) {
            this.source = source;
            return this;
        }

        public TimestampedValue build() {
            return new TimestampedValue(this.timestamp, this.value, this.source);
        }
    }
}
