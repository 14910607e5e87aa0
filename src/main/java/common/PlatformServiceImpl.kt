package common

import android.content.Intent

/**
 * The PlatformService over the device state and the screen listener.
 */
class PlatformServiceImpl(private val device: DeviceInfo, private val uiListener: UiListener) : PlatformService {
    override fun getString(resId: Int, vararg args: Any?): String = device.context.getString(resId, *args)

    override fun getString(resId: Int): String = device.context.getString(resId)

    override fun shareText(text: String, url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text $url")
        device.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
