package o

import app.FeatureFlags
import com.app.dream11.model.AppInit
import java.util.concurrent.ConcurrentHashMap

/**
 * State of the home screen kept for the process: the groups checked as valid, whether the device
 * details were collected, the custom update switch (feature flag "custom_update_enabled", off
 * unless set) and the signed-in user.
 */
class HomeController {
    val currentUser = CurrentUser

    fun isCustomUpdateEnabled(): Boolean = FeatureFlags.getBoolean("custom_update_enabled") == true

    fun checkGroup(groupId: String): Boolean = groups[groupId] == true

    fun updateGroupState(value: Boolean, groupId: String) {
        groups[groupId] = value
    }

    /** The store URL the update prompt opens. */
    fun getUpdateConfig(appInit: AppInit): String? = appInit.versionUpdateModel.appUrl

    /** Device details are collected once per process. */
    fun isDeviceInfoCollectionEnabled(): Boolean = !deviceInfoCollected

    fun markDeviceInfoCollected() {
        deviceInfoCollected = true
    }

    object CurrentUser {
        val userId: String
            get() = SessionState.getUserId()
    }

    companion object {
        val groups = ConcurrentHashMap<String, Boolean>()

        @Volatile
        private var deviceInfoCollected = false
    }
}
