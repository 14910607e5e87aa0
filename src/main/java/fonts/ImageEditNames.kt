package fonts

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The names the chat's image edit presenter (EditImageChatPresenter) gives the tree's types, and its stream helpers,
// written from their calls.
typealias ChatViewEvent = common.ViewEvent

object ApiHelper {
    /** The work runs on the io scheduler and is observed on the main thread. */
    @JvmStatic
    fun <T> applyMainSchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}

object ErrorReactor {
    /** The work's errors go on to its subscriber as they are (its one caller handles them itself). */
    @JvmStatic
    fun <T> networkHandlerSingleTransformer(): ObservableTransformer<T, T> = ObservableTransformer { it }
}
