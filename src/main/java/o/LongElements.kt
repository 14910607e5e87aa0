package o

/** Element type of a LongArray's iterator (o/LongArrayIteratorProvider). */
typealias LongElement = Long

/** Iterators over long arrays (o/LongArrayIteratorProvider). */
object LongElements {
    @JvmStatic
    fun iterator(array: LongArray): Iterator<Long> = array.iterator()
}
