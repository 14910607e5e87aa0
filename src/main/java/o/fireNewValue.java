package o;

/** The event that o.convertToConstraintSet accepts. */
public interface fireNewValue {
}
