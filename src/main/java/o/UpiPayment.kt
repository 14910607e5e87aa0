package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.ArrayList

/** A UPI app's payment as the SDK runs it: whether the app can pay, the payment, the app's answer, and dropping pending calls. */
interface UpiPayment {
    fun refresh()

    fun checkAvailability(context: Context, base64Request: String, checksum: String)

    fun pay(activity: Activity, base64Request: String, checksum: String, code: Int, registeredUpiApps: ArrayList<String>)

    fun onResult(base64Request: String, code: Int, data: Intent?)
}
