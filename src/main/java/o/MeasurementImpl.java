/*
 * Measurement values are built through the nested Builder, whose fields stay null until set; build
 * checks them and passes them to the private constructor, whose final fields feed the getters,
 * equals, hashCode and toString.
 */
package o;

/**
 * The value class behind Measurement.builder() (o/Measurement), in the shape an AutoValue processor generates:
 * immutable, equal by name, value and duration; build() refuses a builder without all three.
 */
final class MeasurementImpl extends Measurement {
    private final String name;
    private final long value;
    private final long duration;

    private MeasurementImpl(String name, long value, long duration) {
        this.name = name;
        this.value = value;
        this.duration = duration;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public String toString() {
        return "Measurement{name=" + this.name + ", value=" + this.value + ", duration=" + this.duration + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Measurement counts, not only this class, because the other side is read through its
        // getters.
        if (!(o instanceof Measurement)) {
            return false;
        }
        Measurement that = (Measurement) o;
        // name is never null here, since setName rejects null and build requires it.
        return this.name.equals(that.getName()) && this.value == that.getValue() && this.duration == that.getDuration();
    }

    @Override
    public int hashCode() {
        // Each field is XORed into h, which is then multiplied by 1000003, so swapping the order
        // of fields changes the hash.
        int h = 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // A long is folded to an int by XORing its high and low halves, e.g. (1L << 32) | 5 gives
        // 1 ^ 5 = 4.
        h ^= (int) ((this.value >>> 32) ^ this.value);
        h *= 1000003;
        h ^= (int) ((this.duration >>> 32) ^ this.duration);
        return h;
    }

    static final class Builder extends Measurement.Builder {
        private String name;
        /**
         * Boxed Long, so null means not set and a set value of 0 still passes build.
         */
        private Long value;
        private Long duration;

        @Override
        public Measurement.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Measurement.Builder setValue(long value) {
            this.value = value;
            return this;
        }

        @Override
        public Measurement.Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public Measurement build() {
            // Every absent property is added, so one exception names them all, e.g. a builder with
            // only a name throws "Missing required properties: value duration".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.value == null) {
                missing += " value";
            }
            if (this.duration == null) {
                missing += " duration";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing value and duration cannot throw, because the checks above reject null.
            return new MeasurementImpl(this.name, this.value, this.duration);
        }
    }
}
