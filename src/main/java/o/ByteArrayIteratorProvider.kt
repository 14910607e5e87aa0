package o

/**
 * Provides a new iterator over the array each time it is invoked.
 *
 * @param array the [ByteArray].
 */
class ByteArrayIteratorProvider(
    private val array: ByteArray,
) : () -> Iterator<Byte> {

    /**
     * Every invocation yields a new iterator over the stored array.
     */
    override fun invoke(): Iterator<Byte> = ByteElements.iterator(array)
}
