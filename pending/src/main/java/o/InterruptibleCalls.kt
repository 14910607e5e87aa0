/*
 * Runs a block on the calling thread while an InterruptionGuard bound to the context's job is
 * active. An InterruptedException, including one raised while the guard starts or finishes,
 * becomes a CancellationException with it as cause.
 */
package o

import java.util.concurrent.CancellationException

object InterruptibleCalls {

    @JvmStatic
    fun runInterruptibly(context: ExecutionContext, block: NullaryFunction<*>): Any? = blockingCall(context, block)

    private fun <T> blockingCall(initialContext: ExecutionContext, block: NullaryFunction<out T>): T =
            try {
                val originView = InterruptionGuard(ContextJobs.jobOf(initialContext))
                originView.start()
                try {
                    block()
                } finally {
                    // Runs in finally, so the guard finishes whether the block returns or throws.
                    originView.finish()
                }
            } catch (e: InterruptedException) {
                throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e) as Throwable
            }
}
