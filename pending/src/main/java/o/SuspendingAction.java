package o;

/**
 * Takes a value either directly or through a suspending call.
 */
public interface SuspendingAction {
    void accept(Object value);

    Object acceptSuspending(Object value, SuspendContinuation<? super UnitValue> continuation);
}
