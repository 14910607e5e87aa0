package common

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability

/** The arguments the UPI app list (UPIIntentFragment) is made with. */
object UpiScreens {
    data class ScreenArguments(val base64Request: String, val checksum: String, val upiCollectAvailability: UpiCollectAvailability,
                               val requestCode: Int, val upiApps: ArrayList<UpiApp>)
}
