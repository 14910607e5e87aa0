package o;

/** Shape appearance that a ShapeAppearanceObserver is set to (o/ShapeAppearanceObserver). */
public interface ShapeAppearance {
}
