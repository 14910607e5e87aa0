package o;

/** Bounds that an ObservableValue reports (o/ObservableValue); no caller reads a member. */
public interface Bounds {
}
