package o

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Resubscribes after intervalMs, at most retryCount times; then the last error goes through. */
class RetryWithDelay(private val retryCount: Int, private val intervalMs: Long) :
    Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> = errors.flatMap {
        if (++retries <= retryCount) Observable.timer(intervalMs, TimeUnit.MILLISECONDS) else Observable.error<Long>(it)
    }
}
