package o;

/** The values that o.SharedValuesListener.onEvent receives. */
public interface SharedValues {
}
