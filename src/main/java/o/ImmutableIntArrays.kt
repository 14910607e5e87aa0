package o

// The arrays that o.ImmutableIntArray.Builder builds, written from its calls.

/** No values. */
object EmptyIntArray : ImmutableIntArray {
    override fun get(i: Int): Int = throw IndexOutOfBoundsException("index $i of 0")

    override fun size(): Int = 0
}

/** One value. */
class SingletonIntArray(private val value: Int) : ImmutableIntArray {
    override fun get(i: Int): Int = if (i == 0) value else throw IndexOutOfBoundsException("index $i of 1")

    override fun size(): Int = 1
}

/** The values of [values], which it keeps without copying. */
class RegularIntArray(private val values: IntArray) : ImmutableIntArray {
    override fun get(i: Int): Int = values[i]

    override fun size(): Int = values.size
}
