package common

/**
 * The PlatformService over the device state and the screen listener.
 */
class PlatformServiceImpl(private val device: DeviceInfo, private val uiListener: UiListener) : PlatformService
