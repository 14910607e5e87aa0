package fonts

import common.DeviceInfo

import android.app.Application
import android.os.Build

/**
 * The app's separate package process (named "<package>:package"): whether this is it, the main
 * process's setup for it, and its own start, which only needs the device state.
 */
object ProcessHandler {
    private var deviceInfo: DeviceInfo? = null

    fun isPackageProcess(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName().endsWith(":package")

    fun setUp(deviceInfo: DeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    fun start(application: Application) {
        deviceInfo = DeviceInfoFactory.from(application)
    }
}
