/*
 * Interface for computing a rate from a value and a reference, with reset, settings and a target
 * value.
 */
package o;

public interface RateControl {
    void reset();

    float computeRate(long value, long reference);

    void configure(RateConfig.Settings settings);

    void setTargetValue(long value);

    long getTargetValue();
}
