package fonts

import common.DeviceInfo

/**
 * Reads numbers from the device storage; an unset key reads 0.
 */
object StorageReader {
    @JvmStatic
    fun getLong(storage: DeviceInfo.Storage, key: String): Long = storage.getPreferences().getLong(key, 0L)
}
