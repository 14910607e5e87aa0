package app;

/**
 * A slot's callback in app.UnwindStack: receives the value pushed with it when the stack unwinds.
 * Its Stub is the value kind an app.ValueProvider gives.
 */
public interface ValueCallback<T> {
    void invoke(T value);

    final class Stub<T> {
    }
}
