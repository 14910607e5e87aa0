/*
 * Decides for each error whether a retried stream waits retryDelayMillis and tries again or gives
 * up with that error. Attempts are counted in a shared IntRef.
 */
package o

import io.reactivex.Observable as AsyncValue
import io.reactivex.ObservableSource as AsyncValueSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class RetryDelayLambda(
    private val retryCount: Ref.IntRef,
    private val maxRetries: Int,
    private val retryDelayMillis: Int
) : Function1<Throwable, AsyncValueSource<out Long>> {
    override fun invoke(throwable: Throwable): AsyncValueSource<out Long> {
        // The counter is raised before the check, so with maxRetries 2 the third failure emits the
        // error.
        retryCount.element++
        return if (retryCount.element <= maxRetries) {
            AsyncValue.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
        } else {
            AsyncValue.error(throwable)
        }
    }
}
