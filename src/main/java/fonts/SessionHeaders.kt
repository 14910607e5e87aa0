package fonts

import common.DeviceInfo

/**
 * The headers that carry the user's session: its stored token as the connect.sid cookie.
 */
class SessionHeaders(private val device: DeviceInfo) {
    fun getHeaders(): Map<String, String?> {
        val token = device.getStorage().getStoredToken() ?: return emptyMap()
        return mapOf("Cookie" to "connect.sid=$token")
    }

    fun getTokenPair(): Pair<String, String> = Pair("connect.sid", device.getStorage().getStoredToken() ?: "")
}
