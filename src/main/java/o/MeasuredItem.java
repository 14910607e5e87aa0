package o;

/** Item that a VelocityListener is told about (o/VelocityListener). */
public interface MeasuredItem {
}
