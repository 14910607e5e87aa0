package app

/** Gives its current value on each get (app.ValueProvider's provider; app.DelegateInvoker reads it). */
interface ValueSource<out T> {
    fun get(): T
}
