/*
 * Declares an abstract value with a name, a long value and a long duration, built through an
 * abstract Builder whose builder() factory returns a MeasurementImpl.Builder.
 */
package o;

public abstract class Measurement
{
    public static abstract class Builder
    {

        public abstract Measurement build();

        public abstract Builder setDuration(long l);

        public abstract Builder setName(String s);

        public abstract Builder setValue(long l);

        public Builder()
        {
        }
    }


    public static Builder builder()
    {
        return new MeasurementImpl.Builder();
    }

    public abstract long getDuration();

    public abstract String getName();

    public abstract long getValue();
}
