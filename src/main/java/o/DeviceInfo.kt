package o

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.webkit.WebViewCompat
import com.app.dream11.core.factory.ServiceFactory
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device values the payments SDK's analytics tracker (o.AnalyticsTracker) sends with each event (written from
 * its calls), read from the system; the advertiser id is Play services' (null where it can't be had).
 */
object DeviceInfo {
    @JvmStatic
    fun getAdvertiserId(context: Context): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getDeviceId(): String = app.DeviceInfo.deviceId()

    /** The installed WebView's version (the events' browser is "Android WebView"). */
    @JvmStatic
    fun getBrowserVersion(context: Context): String? = WebViewCompat.getCurrentWebViewPackage(context)?.versionName

    @JvmStatic
    fun getOsVersion(): String = app.DeviceInfo.osVersion()

    @JvmStatic
    fun getCountry(context: Context): String = context.resources.configuration.locales[0].country

    fun getAppVersion(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @JvmStatic
    fun getUserAgent(): String = app.DeviceInfo.userAgent()

    /** The signed-in user's mobile number, as the app's store keeps it ("mobile", which its data-share provider reads). */
    @JvmStatic
    fun getMobile(): String? = ServiceFactory.getInstance().getDeviceInfo().getStorage().getString("mobile")

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getReadableModelName(): String = "${app.DeviceInfo.manufacturer()} ${getModel()}"

    @JvmStatic
    fun getScreenResolution(context: Context): String = app.DeviceInfo.resolution(context)

    @JvmStatic
    fun getNetworkProvider(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
}
