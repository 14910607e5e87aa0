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

    fun setFont(font: Font, onComplete: () -> Unit) {
        // Reading the lazy loader here creates it on the calling thread, before the background
        // work starts.
        val fontLoader = loader
        val onLoaded : (Typeface) -> Unit = {
            typeface = it
            onComplete()
        }
        // Each call gets its own scope, so overlapping calls can finish in any order and the last
        // to finish sets the typeface.
        CoroutineScope(Dispatchers.IO).launch {
            FontLoadCoroutine(font, fontLoader, onLoaded).run()
        }
    }
}
