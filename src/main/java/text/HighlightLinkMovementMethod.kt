package text

import android.os.Handler
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.app.dream11Pro.R
import com.app.dream11.ui.DreamUrlSpan

/**
 * Link movement method that highlights a pressed link with the TextView's highlight color.
 *
 * A press held longer than [delay] counts as a long press: the highlight is cleared,
 * [DreamUrlSpan.dispatchUrlAction] is invoked for a [DreamUrlSpan], and the following release
 * does not trigger a click.
 */
class HighlightLinkMovementMethod : LinkMovementMethod() {

    /**
     * Long-press threshold in milliseconds. The DOWN handler posts the long-press callback this
     * far ahead, and an UP on a link that arrives earlier removes it before it runs.
     */
    private val delay = 700L

    /**
     * Set by the long-press callback so that the next UP on a link skips onClick. Every UP or
     * CANCEL path resets it to false.
     */
    private var clickConsumed = false

    /**
     * Runs the delayed long-press callback on the looper of the thread that created this object,
     * since no Looper is passed.
     */
    private val handler = Handler()

    /**
     * Guards applyHighlight and clearHighlight, so a repeated DOWN adds no second background span
     * and repeated clears do nothing.
     */
    private var highlighted = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {

            // Converts the touch point from view coordinates to layout coordinates. For example, x
            // = 50 with 10 px total left padding and scrollX 0 gives 40.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x -= widget.scrollX
            y -= widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // Querying a zero-length range at off returns the clickable spans that cover that
            // character offset. An empty result means the touch is not on a link.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)

            // Cancel, and a release away from any link, are handled here, so highlight and
            // pending callback are cleared even when the pointer is no longer over a link.
            if (action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_UP && links.isEmpty())) {
                clearHighlight(widget)
                handler.removeCallbacksAndMessages(null)
                clickConsumed = false
                return false
            }

            if (links.isNotEmpty()) {

                when (action) {

                    MotionEvent.ACTION_DOWN -> {
                        // When spans overlap at the offset, only the first one returned is
                        // highlighted and scheduled.
                        val targetSpan = links.firstOrNull()
                        targetSpan?.run {
                            applyHighlight(widget, targetSpan, buffer)
                            handler.postDelayed({
                                onSpanClicked(this@HighlightLinkMovementMethod, widget, targetSpan)
                            }, delay)
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Removing the pending long-press callback first ensures it cannot fire
                        // after this release.
                        handler.removeCallbacksAndMessages(null)
                        val targetSpan = links.firstOrNull()
                        targetSpan?.run {
                            clearHighlight(widget)
                            if (!clickConsumed) {
                                targetSpan.onClick(widget)
                            }
                            clickConsumed = false
                            return true
                        }
                    }
                    else -> {
                        clearHighlight(widget)
                        clickConsumed = false
                    }
                }
            }
        }
        // Actions other than DOWN, UP and CANCEL, such as moves, are not forwarded to
        // LinkMovementMethod and are reported as unhandled.
        return false
    }

    private fun applyHighlight(view: TextView, span: ClickableSpan, buffer: Spannable) {
        if (highlighted) {
            return
        }
        highlighted = true

        // The background span covers exactly the clickable span's range. It is kept in a view tag
        // so that clearHighlight can find and remove it later.
        val start = buffer.getSpanStart(span)
        val end = buffer.getSpanEnd(span)

        val highlightSpan = BackgroundColorSpan(view.highlightColor)
        buffer.setSpan(highlightSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        view.setTag(R.id.span_bgcolor_id, highlightSpan)

        Selection.setSelection(buffer, start, end)
    }

    private fun clearHighlight(view: TextView) {
        if (!highlighted) {
            return
        }
        highlighted = false
        // The view's current text must be a Spannable for this cast to succeed.
        val buffer = view.text as Spannable
        (view.getTag(R.id.span_bgcolor_id) as BackgroundColorSpan?)?.run {
            buffer.removeSpan(this)
        }
        Selection.removeSelection(buffer)
    }

    override fun canSelectArbitrarily(): Boolean {
        return true
    }

    companion object {

        private var instance: HighlightLinkMovementMethod? = null

        /**
         * Runs on the handler when no UP arrived within the delay. It dispatches the URL action
         * only for that span type, then marks the click consumed so the later UP does not also
         * call onClick.
         */
        private fun onSpanClicked(instance: HighlightLinkMovementMethod,
                                  widget: TextView, targetSpan: ClickableSpan) {
            instance.clearHighlight(widget)
            if (targetSpan is DreamUrlSpan) {
                (targetSpan as DreamUrlSpan).dispatchUrlAction()
            }
            instance.clickConsumed = true
        }

        /**
         * Creates the instance lazily on first call. Every caller then shares this one object,
         * including its highlight flag, consumed flag and handler.
         */
        fun getInstance(): MovementMethod {
            if (instance == null) {
                instance = HighlightLinkMovementMethod()
            }
            return instance!!
        }
    }
}
