/*
 * Shows a rounded, colored badge with either a once-per-second countdown label or fallback text.
 * show always begins with reset, so at most one timer runs and the text view is added only once.
 * Attaching to a window replays the badge last given to show, and detaching cancels the timer and
 * hides the view but keeps that badge.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentavio.storyly.StoryGroupSize
import o.CartConfig
import fonts.TimerBadgeData
import fonts.TimerState
import fonts.dp
import fonts.rounded
import java.util.Date

internal class TimerBadgeView(context: Context, private val config: CartConfig) : RelativeLayout(context) {
    /**
     * Read on every tick, so the shown label follows this state rather than a fixed string.
     */
    private var timerState: TimerState? = null
    private var countDownTimer: CountDownTimer? = null

    private val textView: TextView by lazy {
        clipToPadding = false
        TextView(context).apply {
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            minLines = 1
            maxLines = 1
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private val textHeight: Float
        get() = textView.paint.fontMetrics.descent - textView.paint.fontMetrics.ascent

    /**
     * Small groups get 11 dp text and every other size 14 dp, both given in the pixel unit.
     */
    private val textSize: Pair<Int, Int>
        get() {
            return if (config.layoutConfig()?.groupSize() == StoryGroupSize.Small) {
                Pair(TypedValue.COMPLEX_UNIT_PX, dp(11))
            } else {
                Pair(TypedValue.COMPLEX_UNIT_PX, dp(14))
            }
        }

    internal fun badgeHeight(): Int {
        return (0.25f * (textHeight + dp(4))).toInt()
    }

    /**
     * Kept so onAttachedToWindow can show the same badge again after a detach.
     */
    private var badge: TimerBadgeData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        show(badge)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        reset()
    }

    internal fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
        removeView(textView)
        visibility = View.INVISIBLE
    }

    fun show(badge: TimerBadgeData?) {
        reset()
        this.badge = badge
        if (badge == null) {
            return
        }

        // Missing colors fall back to white text on black.
        val textColor = badge.textColor()?.toInt() ?: Color.WHITE
        val backgroundColor = badge.backgroundColor()?.toInt() ?: Color.BLACK
        background = rounded(
            backgroundColor = backgroundColor,
            cornerRadius = dp(4)
        )
        visibility = View.VISIBLE

        // Without an end time no timer starts, and the fallback text, or an empty string, is
        // shown.
        val text = badge.endTime()?.let { endTime ->
            val label = TimerState(badge.label(), endTime.toLong())
            timerState = label

            // The end time is given in seconds
            val startTime: Long = endTime.toLong() * 1000

            val now: Long = Date().time
            // An end time 60 seconds ahead gives about 60000 ms, so the label is refreshed about
            // 60 times before onFinish.
            val millis: Long = startTime - now

            countDownTimer = object : CountDownTimer(millis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    textView.text = timerState?.label() ?: ""
                }

                override fun onFinish() {
                    textView.text = timerState?.label() ?: ""
                }
            }.start()

            timerState?.label() ?: ""
        } ?: badge.fallbackText().orEmpty()

        // Height is one text line plus 4 dp, the sum of the 2 dp top and bottom padding.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, (textHeight + dp(4)).toInt())
        setPadding(dp(4), dp(2), dp(4), dp(2))
        addView(textView, params)

        val (unit, size) = textSize

        textView.setTextSize(unit, size.toFloat())
        // Without a layout config the text width is left uncapped.
        config.layoutConfig()?.let { textView.maxWidth = it.maxWidth() - 8 }
        textView.text = text
        textView.typeface = config.layoutConfig()?.typeface()
        textView.setTextColor(textColor)
    }
}
