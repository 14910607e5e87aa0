package o

/** Renders a value as text (Arrow's Show, as o.Box's show takes it); default() uses the value's toString. */
interface Show<in A> {
    fun display(a: A): String

    companion object {
        fun <A> default(): Show<A> = object : Show<A> {
            override fun display(a: A): String = a.toString()
        }
    }
}
