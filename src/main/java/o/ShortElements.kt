package o

/** Iterators over short arrays (o/ShortArrayIteratorProvider). */
object ShortElements {
    @JvmStatic
    fun iterator(array: ShortArray): Iterator<Short> = array.iterator()
}
