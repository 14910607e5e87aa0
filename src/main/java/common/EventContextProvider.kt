package common

/**
 * The context that published events carry: the app session they belong to.
 */
class EventContextProvider(private val device: DeviceInfo) {
    fun getContext(): Map<String, Any> = mapOf(
        "deviceId" to device.getDeviceId(),
        "sessionId" to fonts.FeatureFactory.getInstance().getConfig().getSessionId()
    )
}
