package app;

/** A slot's callback in app.UnwindStack: receives the value pushed with it when the stack unwinds. */
public interface ValueCallback<T> {
    void invoke(T value);
}
