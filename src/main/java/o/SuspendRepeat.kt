package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

public object SuspendRepeat {
    // Runs the block again for as long as it resumes its continuation with true.
    @JvmStatic
    public suspend fun repeatWhileTrue(block: (Continuation<Boolean>) -> Unit) {
        do {
            // Each pass suspends until block resumes the continuation; resuming it twice in one
            // pass throws IllegalStateException.
            val again = suspendCoroutine<Boolean> { continuation ->
                try {
                    block(continuation)
                } catch (throwable: Throwable) {
                    // Exceptions thrown by block itself come out of repeatWhileTrue instead of
                    // escaping the suspend lambda.
                    continuation.resumeWithException(throwable)
                }
            }
        } while (again)
    }
}
