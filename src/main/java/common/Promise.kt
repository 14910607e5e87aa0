package common

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** The chat window's messaging helper names the RxJava 2 Observable so, with its scheduling under these names. */
typealias Promise<T> = io.reactivex.Observable<T>

/** Subscribes (does the work) on the executor. */
fun <T> Promise<T>.runOn(executor: Executor): Promise<T> = subscribeOn(Schedulers.from(executor))

/** Delivers the results on the executor. */
fun <T> Promise<T>.deliverOn(executor: Executor): Promise<T> = observeOn(Schedulers.from(executor))
