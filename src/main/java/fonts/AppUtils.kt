package fonts

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens pages outside the app. */
object AppUtils {
    /** Opens the URL in an app that shows web pages; title names the choice. */
    @JvmStatic
    fun openUrl(activity: Activity, title: String, url: String) {
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
    }
}
