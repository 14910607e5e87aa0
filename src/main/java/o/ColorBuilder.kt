package o

import android.graphics.Color

/** Colours made from others. */
object ColorBuilder {
    /** [color] with its alpha set to [alpha] (0–255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = Color.argb(alpha.coerceIn(0, 0xff), Color.red(color), Color.green(color), Color.blue(color))
}
