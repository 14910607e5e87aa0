package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [IntArray].
 */
class IntArrayIteratorProvider(
    private val array: IntArray,
) : () -> Iterator<Int> {

    /**
     * Each call returns a new iterator over the stored array.
     */
    override fun invoke(): Iterator<Int> = array.iterator()
}
