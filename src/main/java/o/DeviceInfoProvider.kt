package o

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import com.app.dream11.model.DataHolderFactory

/**
 * The device details o.UserLog writes to the user log (written from its calls), read from the platform: app and OS
 * version, root status (the device's), carrier and network operator, maker and model, data saver and power saver,
 * the active network's bandwidths (down, up in kbps) and the Wi-Fi link (speed in Mbps, signal level 0-4).
 */
object DeviceInfoProvider {
    @JvmStatic
    fun getDeviceInfo(context: Context): DeviceDetails = DeviceDetails(context.applicationContext)

    class DeviceDetails(private val context: Context) {
        private val telephony get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        private val connectivity get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        private val capabilities get() = connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) }

        fun getAppVersionName(): String? =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }

        fun getDeviceVersion(): String = Build.VERSION.RELEASE

        /** The OS the user log names. */
        val signupData: String
            get() = "Android"

        fun getRootStatus(): Int = DataHolderFactory.getInstance().provider.device.rootedStatus

        fun getCarrierName(): String? = telephony?.simOperatorName

        fun getManufacturer(): String = Build.MANUFACTURER

        fun getModel(): String = Build.MODEL

        fun getOperatorName(): String? = telephony?.networkOperatorName

        /** ConnectivityManager's RESTRICT_BACKGROUND_STATUS_* value. */
        fun getDataSaverMode(): Int = connectivity?.restrictBackgroundStatus ?: ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED

        fun isPowerSaveMode(): Boolean = (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isPowerSaveMode ?: false

        fun getNetworkSpeeds(): IntArray =
            capabilities?.let { intArrayOf(it.linkDownstreamBandwidthKbps, it.linkUpstreamBandwidthKbps) } ?: intArrayOf(0, 0)

        @Suppress("DEPRECATION")
        fun getWifiSpeedAndLevel(): IntArray {
            val info = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo ?: return intArrayOf(0, 0)
            return intArrayOf(info.linkSpeed, WifiManager.calculateSignalLevel(info.rssi, 5))
        }

        fun isConnectedWifi(): Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }
}
