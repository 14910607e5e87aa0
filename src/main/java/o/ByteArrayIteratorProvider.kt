package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [ByteArray].
 */
class ByteArrayIteratorProvider(
    private val array: ByteArray,
) : () -> Iterator<ByteElement> {

    /**
     * Every invocation yields a new iterator over the stored array.
     */
    override fun invoke(): Iterator<ByteElement> = ByteElements.iterator(array)
}
