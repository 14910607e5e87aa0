package o

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

/** A UPI payment through an app's SDK: starting it, the app's answer, and dropping pending calls. */
interface UpiHandler {
    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int, extra: ArrayList<String>)

    fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?)

    fun dispose()
}
