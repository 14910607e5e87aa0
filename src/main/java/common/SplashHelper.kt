package common

import android.app.Activity
import com.app.dream11Pro.R

/** Puts the splash theme on the launcher before its views are made. */
object SplashHelper {
    fun applySplashTheme(activity: Activity) {
        applyTheme(activity, R.style.SplashTheme, false)
    }

    fun applyTheme(activity: Activity, themeId: Int, recreate: Boolean) {
        activity.setTheme(themeId)
        if (recreate) {
            activity.recreate()
        }
    }
}
