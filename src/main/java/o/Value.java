package o;

/** Value that a PreferenceBinder is set to (o/PreferenceBinder). */
public interface Value {
}
