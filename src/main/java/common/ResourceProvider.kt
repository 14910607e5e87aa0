package common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Strings, colours, drawables and sizes of the app's resources for presenters and view models,
 * which hold no context of their own. `instance` reads them through the application context that
 * the Application hands to [init].
 */
class ResourceProvider(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmName("getStringOf")
    fun getString(id: Int, args: Array<out Any?>): String = context.getString(id, *args)

    fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
        context.resources.getQuantityString(id, quantity, *args)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    fun getInteger(id: Int): Int = context.resources.getInteger(id)

    fun applySpans(text: CharSequence, spans: List<TextSpanConfig>): CharSequence = SpanBuilder.apply(context, text, spans)

    fun createSpannable(text: CharSequence, items: List<fonts.SpannableItem>): CharSequence =
        fonts.SpannableItem.createSpannable(context, text, items)

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        @JvmStatic
        val instance: ResourceProvider by lazy { ResourceProvider(appContext!!) }
    }
}
