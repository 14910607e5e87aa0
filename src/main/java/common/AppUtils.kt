package common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** App helpers of the chat notifications, and the deep link a notification's intent carries. */
object AppUtils {
    @JvmStatic
    fun isEmptyValue(value: String?): Boolean = value.isNullOrEmpty()

    /** The game's sport, as the events name it. */
    @JvmStatic
    fun getSportName(gameConfig: com.app.dream11.model.GameConfig?): String = gameConfig?.getGameName() ?: ""

    interface DrawableLoadListener<T> {
        fun onDrawableLoadSuccess(resource: T)
        fun onDrawableLoadFailed()
    }

    /** True unless this process is in the foreground. */
    @JvmStatic
    fun isApplicationInBackground(context: Context): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** Loads the picture at url as a bitmap and tells the listener how it went. */
    @JvmStatic
    fun getDrawableFromActivity(context: Context, url: String, listener: DrawableLoadListener<Bitmap>) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = listener.onDrawableLoadSuccess(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = listener.onDrawableLoadFailed()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** True when the intent carries a deep link: CleverTap's deep-link extra or the intent's data. */
    @JvmStatic
    fun hasDeepLink(intent: Intent): Boolean = intent.getStringExtra(DEEP_LINK_EXTRA) != null || intent.data != null

    @JvmStatic
    fun getDeepLink(intent: Intent): String? = intent.getStringExtra(DEEP_LINK_EXTRA) ?: intent.dataString

    private const val DEEP_LINK_EXTRA = "wzrk_dl"
}
