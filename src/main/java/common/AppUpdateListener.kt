package common

/**
 * Told whether the app's update may download (the bridge module's `downloadAppUpdate`): available, failed, or an
 * error (both reported to JS alike).
 */
interface AppUpdateListener {
    fun onAvailable()
    fun onFailed()
    fun onError()
}
