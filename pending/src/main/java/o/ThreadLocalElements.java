/*
 * Wraps a ThreadLocal and a value in a ThreadLocalValueElement and returns it as a
 * ContextValueElement.
 */
package o;

public final class ThreadLocalElements {
    public static final <T> ContextValueElement<T> create(ThreadLocal<T> $this$asContextElement, T value) {
        return (ContextValueElement) new ThreadLocalValueElement<>(value, $this$asContextElement);
    }

}
