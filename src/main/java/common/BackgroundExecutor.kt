package common

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** The executor the chat window's messages are fetched on: RxJava's io pool. */
object BackgroundExecutor {
    private val executor = Executor { Schedulers.io().scheduleDirect(it) }

    @JvmStatic
    fun get(): Executor = executor
}
