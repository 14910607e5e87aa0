package o

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.roundToInt

// Names that o/BindingAdapters.kt calls and no file holds, written from its calls with only the members it calls.

/** A view that takes the performance tracker's description as its label: the tracked layouts' `common.PerformanceTrackable`. */
typealias PerformanceDescriptionView = common.PerformanceTrackable

/** Told the event tag of a view the first time it is laid out visible. */
fun interface EventTagListener {
    fun onEventTag(tag: String)
}

/** Told when a view's animation ends. */
fun interface AnimationEndListener {
    fun onAnimationEnd()
}

/** An item's spacing on each side, in pixels. */
data class ItemOffsets(val left: Int, val top: Int, val right: Int, val bottom: Int)

fun isTextEmpty(text: String?): Boolean = text.isNullOrEmpty()

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

/** A text by its key: the app's string of that name, else the key itself. */
object LocaleUtils {
    @JvmStatic
    fun getLocalizedString(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}

/** Glide loads, as the adapters call them: the loads go through the first commit's common.ImageLoadUtils under its names. */
object ImageLoader {
    interface DrawableCallback {
        fun onDrawableLoadSuccess(resource: Any)
        fun onDrawableLoadFailed()
    }

    /** A finished or destroyed activity can't take a load. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean =
        context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) = common.ImageLoadUtils.loadImage(url, imageView)

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context, url: String, imageView: ImageView, @DrawableRes placeholder: Int) =
        common.ImageLoadUtils.loadImageWithResourceId(context, url, imageView, placeholder)

    /** Loads the picture at its size in pixels (0: as it is) and hands it to the callback. */
    @JvmStatic
    fun loadDrawable(context: Context, url: String?, size: Int, callback: DrawableCallback) {
        val request = Glide.with(context).load(url)
        (if (size > 0) request.override(size) else request).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                callback.onDrawableLoadSuccess(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback.onDrawableLoadFailed()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Sets the app's drawable of the id on the view (a tab's icon). */
    @JvmStatic
    fun load(context: Context, @DrawableRes resId: Int, imageView: ImageView) =
        common.ImageLoadUtils.loadResourceImage(context, resId, imageView)
}
