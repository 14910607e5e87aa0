package o;

/** Callback that TintListBase.dispatch is given (o/TintListBase). */
public interface DispatchCallback {
}
