package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [IntArray].
 */
class IntArrayIteratorProvider(
    private val array: IntArray,
) : () -> Iterator<IntElement> {

    /**
     * Each call returns a new iterator over the stored array.
     */
    override fun invoke(): Iterator<IntElement> = IntElements.iterator(array)
}
