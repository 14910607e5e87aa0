package o

/** Iterators over long arrays (o/LongArrayIteratorProvider). */
object LongElements {
    @JvmStatic
    fun iterator(array: LongArray): Iterator<Long> = array.iterator()
}
