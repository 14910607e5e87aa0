/*
 * Turns gestures on a chat message view into calls on the message listener. The GestureDetector
 * set up by the chatMessageViewTouchListener adapter drives it with every touch event on the view.
 * Long press and double tap also play haptic feedback.
 */
package o

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

class MessageGestureListener(private val view: View,
                                     private val listener: IMessageViewTouchListener?) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when the user has turned off touch
        // vibration.
        view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        listener?.onMessageLongPressed(e)
    }
    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        listener?.onMessageDoubleTapped(e)
        return true
    }
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Fires only after the double-tap timeout passes without a second tap, so a double tap
        // never also counts as a single click.
        listener?.onMessageSingleClicked(e)
        return true
    }
}
