package shared

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.facebook.react.modules.core.PermissionAwareActivity

/** Told whether the permission asked for was granted. */
fun interface PermissionResultListener {
    fun onResult(granted: Boolean)
}

/**
 * Asks for the permission: a granted one answers at once; else the React activity asks the user and the answer
 * comes with its result. Without such an activity the permission counts as denied.
 */
fun requestPermission(permission: String, listener: PermissionResultListener, activity: Activity?, requestCode: Int) {
    if (activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
        listener.onResult(true)
        return
    }
    val permissionAware = activity as? PermissionAwareActivity
    if (permissionAware == null) {
        listener.onResult(false)
        return
    }
    permissionAware.requestPermissions(arrayOf(permission), requestCode) { code, _, results ->
        listener.onResult(code == requestCode && results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED)
        true
    }
}

/** Opens the app's page in the Play Store. */
fun openPlayStore(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
}
