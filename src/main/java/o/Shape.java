package o;

/** A size measured against bounds, as o.OffsetShape wraps one and adds its offset. */
public interface Shape {
    float measure(android.graphics.RectF rect);
}
