/*
 * Handles one round trip of the runtime permission request. requestPermission either answers at
 * once when READ_SMS is held or asks the system, and the activity must forward its
 * onRequestPermissionsResult here for the callback to hear the outcome.
 */
package core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for the SMS permission (to read the bank's OTP) and tells the callback whether it was granted. */
class SmsPermissionHelper(private val activity: Activity, private val requestCode: Int, private val callback: Callback) {

    interface Callback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    fun hasSmsPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED

    fun requestPermission() {
        if (hasSmsPermission()) {
            callback.onPermissionGranted()
        } else {
            // Both permissions are requested, though the check above tests only READ_SMS.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS), requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for the activity's other request codes are ignored.
        if (requestCode != this.requestCode) return
        // An empty result array, as from an interrupted request, counts as denied, as does any
        // single refusal.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionGranted()
        } else {
            callback.onPermissionDenied()
        }
    }
}
