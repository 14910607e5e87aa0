package o

public interface KeyedHasher<K, A> : Hasher<KeyedContainer<K, out A>>, KeyedInstance<K, A> {
  /**
   * Hasher for the value type A, which KeyedHashAccumulator reads on every fold.
   */
  public fun getSource(): Hasher<A>
}
