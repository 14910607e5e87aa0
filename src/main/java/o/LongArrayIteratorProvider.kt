package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [LongArray].
 */
class LongArrayIteratorProvider(
    private val array: LongArray,
) : () -> Iterator<Long> {

    /**
     * Each call begins a separate iteration; no iterator is cached.
     */
    override fun invoke(): Iterator<Long> =
        LongElements.iterator(array)
}
