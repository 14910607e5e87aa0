package o;

/**
 * Provides instances of {@code T}.
 *
 * @param <T> The type of object being provided.
 */
public interface ValueProvider<T> {

  /**
   * Returns an instance of {@code T}.
   *
   * @return an instance of {@code T}.
   */
  T get();
}
