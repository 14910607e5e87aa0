package o

/** A value built on its first read ([getValue]), once. */
class LazyValues<T> private constructor(init: () -> T) {
    private val made by lazy(init)

    fun getValue(): T = made

    companion object {
        fun <T> of(init: () -> T) = LazyValues(init)
    }
}
