package app

// Reads the current value from the owner's provider.
class DelegateInvoker<A> internal constructor(private val owner: ValueProvider<A>) : () -> Any? {
    /**
     * Calls provider() on every invocation, so each call sees the current value.
     */
    override fun invoke(): Any? = owner.provider().get()
}
