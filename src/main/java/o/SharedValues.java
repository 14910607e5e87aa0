package o;

/** The values that o.changeValue.onEvent receives. */
public interface SharedValues {
}
