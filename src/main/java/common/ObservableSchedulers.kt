package common

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** Subscribes (does the work) on the executor. */
fun <T> Observable<T>.runOn(executor: Executor): Observable<T> = subscribeOn(Schedulers.from(executor))

/** Delivers the results on the executor. */
fun <T> Observable<T>.deliverOn(executor: Executor): Observable<T> = observeOn(Schedulers.from(executor))
