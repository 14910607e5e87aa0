package common

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** App helpers of the chat notifications. */
object AppUtils {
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
}
