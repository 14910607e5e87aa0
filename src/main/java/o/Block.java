package o;

/** Block without arguments that answers a value (o/ThreadUtils runs it on a new thread). */
public interface Block<R> {
    R invoke();
}
