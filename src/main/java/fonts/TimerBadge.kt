package fonts

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import java.util.Date
import java.util.Locale

/**
 * A story group's timer badge: a countdown to [endTime] (seconds since the epoch) after its [label]; without an end
 * time it shows [fallbackText]. Colours are ARGB; none: the badge's own.
 */
class TimerBadgeData(
    private val label: String?,
    private val endTime: Long?,
    private val fallbackText: String?,
    private val textColor: Long? = null,
    private val backgroundColor: Long? = null,
) {
    fun label() = label
    fun endTime() = endTime
    fun fallbackText() = fallbackText
    fun textColor() = textColor
    fun backgroundColor() = backgroundColor
}

/** The badge's text as time goes: [label] and the time left until [endTime] (seconds), `HH:MM:SS`, never below zero. */
class TimerState(private val label: String?, private val endTime: Long) {
    fun label(): String {
        val left = maxOf(0L, endTime * 1000 - Date().time) / 1000
        val time = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
        return if (label.isNullOrEmpty()) time else "$label $time"
    }
}

/** [value] dp in pixels on this view's screen. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** A plain shape of [backgroundColor] with corners of [cornerRadius] px. */
fun rounded(backgroundColor: Int, cornerRadius: Int): Drawable = GradientDrawable().apply {
    setColor(backgroundColor)
    this.cornerRadius = cornerRadius.toFloat()
}
