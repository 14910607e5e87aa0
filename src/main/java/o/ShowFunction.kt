package o

/** Renders a value as text (Arrow 0.x's Show under the name o.Quintuple's describe takes); ofAny() uses the value's toString. */
interface ShowFunction<in A> {
    fun show(a: A): String

    companion object {
        fun <A> ofAny(): ShowFunction<A> = object : ShowFunction<A> {
            override fun show(a: A): String = a.toString()
        }
    }
}
