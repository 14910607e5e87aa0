/*
 * Runs the stored block through InterruptibleCalls with the scope's coroutine context.
 */
package o

class SuspendBlockingRunner(
    val block: NullaryFunction<*>
) {
    fun run(scope: ExecutionScope): Any? {
        return InterruptibleCalls.runInterruptibly(
            scope.coroutineContext,
            block
        )
    }
}
