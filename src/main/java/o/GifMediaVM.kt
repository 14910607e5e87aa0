/*
 * Chat GIF card model: it keeps play/pause state in an observable field, derives from it whether
 * autoplay may run, and sends long presses and double taps to the given lambdas while single
 * clicks toggle play/pause and report the new state to the listener.
 */
package o

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class GifMediaVM(gifPublicUrl: String, val gifId: String?, val index: Int, private val autoplay: Boolean,
                        val gifUrl: String?, val playPauseListener: PlayPauseListener?,
                        val gifMediaListener: IGifMediaListener?,
                        val onCardLongClicked: (MotionEvent) -> Unit,
                        val onCardDoubleTapped: (MotionEvent) -> Unit) {
    /**
     * Starts true, so canAutoPlay, computed as !state && autoplay, begins false.
     */
    val playPauseState = RxObservableField(true)
    val canAutoPlay = RxObservableField(playPauseState.asObservable().map { !it!! && autoplay })
    val togglePlayPauseAction: () -> Unit = {
        if (autoplay) {
            // A null state counts as false, so toggling it yields true and reports "on".
            playPauseState.set(!(playPauseState.get() ?: false))
            playPauseListener?.onGifPlayPauseToggle(if (playPauseState.get() == true) "on" else "off", gifId, gifUrl)
        }
    }

    val messageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            togglePlayPauseAction()
        }
    }

    interface PlayPauseListener {
        fun onGifPlayPauseToggle(state: String, gifId: String?, gifUrl: String?)
    }
}
