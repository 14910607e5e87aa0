package com.fentavio.storyly.util.font

import android.graphics.Typeface
import common.Font
import common.FontLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the typeface of a font and hands it to the callback on the main thread
internal class FontLoadCoroutine(
    private val font: Font,
    private val fontLoader: FontLoader,
    private val onLoaded: (Typeface) -> Unit
) {
    suspend fun run() {
        // Each fallback runs only when the previous step gives null; Typeface.DEFAULT ensures a
        // non-null result.
        val fontTask = font.typeface
            // load the requested font
            ?: fontLoader.load(font)
            // load the default font
            ?: fontLoader.load(Font(null))
            // get system default
            ?: Typeface.DEFAULT
        // Only the callback moves to Main, so it may update views.
        withContext(Dispatchers.Main) {
            onLoaded(fontTask)
        }
    }
}
