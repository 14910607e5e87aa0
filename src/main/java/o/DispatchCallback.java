package o;

/** Callback that CallbackDispatcher.dispatch is given (o/CallbackDispatcher). */
public interface DispatchCallback {
}
