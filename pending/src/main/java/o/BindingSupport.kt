package o

import kotlin.coroutines.startCoroutine

interface BindingSupport<F> {
    // Runs the block as a coroutine on the continuation and returns the collected result
    fun <A> binding(c: suspend MonadScope<F>.() -> A): HigherKind<F, A> {
        val continuation = BuilderContinuation<F, A>(monad())
        val wrapReturn: suspend BuilderContinuation<F, A>.() -> HigherKind<F, A> = { complete(c(this)) }
        // The continuation is both receiver and completion, so complete delivers c's value into
        // result().
        wrapReturn.startCoroutine(continuation, continuation)
        return continuation.result()
    }

    fun monad(): KindMonad<F>
}
