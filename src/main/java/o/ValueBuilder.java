/*
 * interpolate overwrites all seven public fields in one call, so right after a call they hold
 * exactly its arguments. Nothing here computes from them.
 */
package o;

/** Holds the arguments of the last interpolation that ValueInterpolator asked for (o/ValueInterpolator). */
public class ValueBuilder<T> {
    public float motionType;
    public float time;
    public T start;
    public T end;
    public float startSpin;
    public float endSpin;
    public float radius;

    public ValueBuilder<T> interpolate(float motionType, float time, T start, T end, float startSpin, float endSpin, float radius) {
        this.motionType = motionType;
        this.time = time;
        this.start = start;
        this.end = end;
        this.startSpin = startSpin;
        this.endSpin = endSpin;
        this.radius = radius;
        // Returning this lets a caller read a field straight off the call, as in
        // interpolate(...).time.
        return this;
    }
}
