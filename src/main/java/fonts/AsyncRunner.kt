package fonts

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs blocks off the main thread. runInBackground drops the block's error; subscribeBlock has no
 * error callback, so an error goes to the global RxJava error handler.
 */
object AsyncRunner {
    @JvmStatic
    fun runInBackground(block: () -> Unit): Disposable =
        Completable.fromAction { block() }.subscribeOn(Schedulers.io()).subscribe({}, { it.message })

    @JvmStatic
    fun subscribeBlock(block: () -> Unit) {
        Completable.fromAction { block() }.subscribeOn(Schedulers.computation()).subscribe()
    }
}
