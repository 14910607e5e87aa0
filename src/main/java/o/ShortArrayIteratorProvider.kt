package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [ShortArray].
 */
class ShortArrayIteratorProvider(
    private val array: ShortArray,
) : () -> Iterator<Short> {

    /**
     * Each call starts a fresh iterator; earlier ones are unaffected.
     */
    override fun invoke(): Iterator<Short> = ShortElements.iterator(array)
}
