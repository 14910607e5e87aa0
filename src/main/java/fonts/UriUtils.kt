package fonts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

/** Lends the app's file URIs to the apps that handle an intent (the camera writing its capture). */
object UriUtils {
    private const val READ_WRITE = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    /** Names the URI as the intent's output and lets every app that handles the intent read and write it. */
    @JvmStatic
    fun grantUriPermissions(activity: Activity, intent: Intent, uri: Uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(READ_WRITE)
        for (handler in activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(handler.activityInfo.packageName, uri, READ_WRITE)
        }
    }

    @JvmStatic
    fun revokeUriPermissions(activity: Activity, uri: Uri) {
        activity.revokeUriPermission(uri, READ_WRITE)
    }
}
