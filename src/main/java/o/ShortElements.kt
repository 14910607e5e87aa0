package o

/** Element type of a ShortArray's iterator (o/ShortArrayIteratorProvider). */
typealias ShortElement = Short

/** Iterators over short arrays (o/ShortArrayIteratorProvider). */
object ShortElements {
    @JvmStatic
    fun iterator(array: ShortArray): Iterator<Short> = array.iterator()
}
