package app

import android.content.Context
import android.os.Build
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import o.DeviceInfoCollector

/** The device values HttpClientProvider sends as headers (written from its calls), read from the app's device info and Build. */
object DeviceInfo {
    @JvmStatic
    fun deviceId(): String = ServiceFactory.getInstance().getDeviceInfo().getDeviceId() ?: ""

    /** The screen's size in pixels, width first: "1080x1920". */
    @JvmStatic
    fun resolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    @JvmStatic
    fun manufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun userAgent(): String = DeviceInfoCollector.userAgent()

    /** A config property of this build: the system property of that name (null when unset). */
    fun getConfigProperty(key: String): String? = System.getProperty(key)

    /** The application's context. */
    operator fun invoke(): Context = DreamApplication.getInstance()
}
