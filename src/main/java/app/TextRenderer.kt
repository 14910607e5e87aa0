package app

/** Renders a value as text (Arrow's Show, as app.Either's format takes it); standard() uses the value's toString. */
interface TextRenderer<in A> {
    fun render(a: A): String

    companion object {
        fun standard(): TextRenderer<Any?> = object : TextRenderer<Any?> {
            override fun render(a: Any?): String = a.toString()
        }
    }
}
