/*
 * Wraps one value and lets callers map, flatMap, or apply a wrapped function to it; show and
 * toString render it as Id(value) through a Show.
 */
package o

data class Box<out a>(private val content: a) : Kind<Any?, a> {

    companion object {

        fun <a> of(o: a): Box<a> = Box(o)
    }

    fun get(): a = content

    fun <B> map(f: (a) -> B): Box<B> = Box(f(get()))

    /**
     * f must return a Box, since any other Kind fails this cast.
     */
    fun <B> flatMap(f: (a) -> Kind<Any?, B>): Box<B> = f(get()) as Box<B>

    fun <B> ap(ff: Kind<Any?, (a) -> B>): Box<B> = (ff as Box<(a) -> B>).flatMap { f -> this.map(f) }

    fun show(forward: Show<a>): String {
        return StringBuilder().apply {
            append("Id(")
            append(forward.display(content))
            append(')')
        }.toString()
    }

    override fun toString(): String {
        return show(Show.default())
    }
}
