package o;

/** An action a binding hands a view; running it gives its result. */
public interface Invokable {
    Object invoke();
}
