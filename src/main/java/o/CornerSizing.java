package o;

/** Size of a corner for given bounds (o/ScaleFraction, o/LabelPlacer). */
public interface CornerSizing {
    float sizeFor(android.graphics.RectF bounds);
}
