package common

import android.content.Context
import android.graphics.Typeface

/** A font of the stories SDK by name (null: the SDK's default), or one already loaded. */
data class Font(val name: String? = null, val typeface: Typeface? = null)

/** Loads a font by name from the app's font assets (`fonts/NAME.ttf`); null when there is no such file. */
class FontLoader(private val context: Context) {
    fun load(font: Font): Typeface? = try {
        Typeface.createFromAsset(context.assets, "fonts/${font.name ?: DEFAULT_FONT}.ttf")
    } catch (e: RuntimeException) {
        null
    }

    private companion object {
        const val DEFAULT_FONT = "Inter"
    }
}
