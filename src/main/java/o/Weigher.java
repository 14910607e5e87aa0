package o;

/** Calculates the weight of the key-value pair. */
public interface Weigher<K, V> {

  /**
   * Measures an associated entry's weight.
   *
   * @param key The key in this entry.
   * @param value The value in this entry.
   */
  int weigh(K key, V value);
}
