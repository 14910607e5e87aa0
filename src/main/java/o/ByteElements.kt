package o

/** An element of a byte array's iterator (o.ByteArrayIteratorProvider). */
typealias ByteElement = Byte

/** Iterators over byte arrays. */
object ByteElements {
    fun iterator(array: ByteArray): Iterator<ByteElement> = array.iterator()
}
