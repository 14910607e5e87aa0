package com.fentavio.storyly.util.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import common.Font
import common.FontLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Text view whose typeface is set from a [Font]. Uses the font's own typeface if present, otherwise loads it through the [FontLoader], then falls back to the default font and lastly to the system default typeface.
 */
internal class FontTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {
    private val loader by lazy { FontLoader(context) }
    @Volatile private var latestRequest = 0

    fun setFont(font: Font, onComplete: () -> Unit) {
        // Reading the lazy loader here creates it on the calling thread, before the background
        // work starts.
        val fontLoader = loader
        val request = ++latestRequest
        val onLoaded : (Typeface) -> Unit = {
            if (request == latestRequest) typeface = it
            onComplete()
        }
        // Each call gets its own scope, so overlapping calls can finish in any order; only the
        // most recent call sets the typeface.
        CoroutineScope(Dispatchers.IO).launch {
            FontLoadCoroutine(font, fontLoader, onLoaded).run()
        }
    }
}
