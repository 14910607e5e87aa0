package o

/** Iterators over byte arrays. */
object ByteElements {
    fun iterator(array: ByteArray): Iterator<Byte> = array.iterator()
}
