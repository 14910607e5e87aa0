package fonts

import io.reactivex.disposables.Disposable

/**
 * Runs blocks off the main thread, through the first commit's o.KotlinUtils: runInBackground is its executeAsync
 * (the block's error is dropped), subscribeBlock its subscribeBlock (no error callback, so an error goes to the
 * global RxJava error handler).
 */
object AsyncRunner {
    @JvmStatic
    fun runInBackground(block: () -> Unit): Disposable = o.executeAsync(block)

    @JvmStatic
    fun subscribeBlock(block: () -> Unit) {
        o.subscribeBlock(block)
    }
}
