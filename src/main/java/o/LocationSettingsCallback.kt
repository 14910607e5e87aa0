package o

/** The outcome of the system's location-settings check: location is on, the check failed, or it was cancelled. */
interface LocationSettingsCallback {
    fun onSuccess()

    fun onFailure(e: Exception)

    fun onCancel()
}
