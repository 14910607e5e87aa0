package common

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/** Work that runs on the I/O scheduler once subscribed. */
object BackgroundTask {
    /** Runs the task on the I/O scheduler. */
    @JvmStatic
    fun execute(task: () -> Unit) {
        Schedulers.io().scheduleDirect(task)
    }

    @JvmStatic
    fun <T : Any> fromCallable(callable: Callable<T>): Single<T> = Single.fromCallable(callable).subscribeOn(Schedulers.io())
}
