package o;

/**
 * One-method callback through which implementers receive a ShapeAppearance.
 */
public interface ShapeAppearanceObserver {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
