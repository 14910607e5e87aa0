package o

// Folds into a running hash; the element itself is not used, only the source hasher's value.
class KeyedHashAccumulator(private val owner: KeyedHasher<*, *>) : (Int, Any?) -> Int {
  /**
   * With hash 1 and source value 2 this gives 33; overflow wraps silently.
   */
  override fun invoke(hash: Int, chunk: Any?): Int = hash * 31 + owner.getSource().getHashValue()
}
