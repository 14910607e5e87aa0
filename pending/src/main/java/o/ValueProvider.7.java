package o;

/**
 * Single-method source of a value of type T, fetched on each get() call.
 */
public interface ValueProvider<T> {
	T get();
}
