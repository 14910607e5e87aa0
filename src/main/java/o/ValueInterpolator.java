/*
 * Holds a value and, through interpolate, hands seven motion arguments to its own ValueBuilder,
 * then asks getValue for the result; in this class getValue returns the held value.
 */
package o;

public class ValueInterpolator<T> {
    private final ValueBuilder<T> builder = new ValueBuilder<>();
    protected T value;

    public ValueInterpolator() {
        this.value = null;
    }

    public ValueInterpolator(T value) {
        this.value = value;
    }

    public T getValue(ValueBuilder<T> builder2) {
        return this.value;
    }

    public final T interpolate(float motionTypeInt, float time, T sunPosition, T earthPosition, float sunSpin, float earthSpin, float orbitRadius) {
        return getValue(this.builder.interpolate(motionTypeInt, time, sunPosition, earthPosition, sunSpin, earthSpin, orbitRadius));
    }
}
