package o;

/** The interpolator that o.InterpolatorProvider hands out. */
public interface InterpolatorFactory {
}
