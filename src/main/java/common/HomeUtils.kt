package common

import android.os.Bundle
import app.FeatureFlags
import o.DeviceInfoCollector
import o.HomeController
import java.io.Serializable

/**
 * Checks of the home screen: the in-app update switch (feature flag "in_app_update_enabled", off
 * unless set), the emulator check, group membership and the route params of a deep-link bundle.
 */
object HomeUtils {
    val isInAppUpdateEnabled: Boolean
        get() = FeatureFlags.getBoolean("in_app_update_enabled") == true

    fun isEmulator(): Boolean = DeviceInfoCollector.isEmulator()

    /** A group counts as joined once the home controller has recorded it as valid. */
    fun isGroupMember(groupId: String): Boolean = HomeController.groups[groupId] == true

    /** The bundle's serializable values by key; others are left out. */
    fun toRouteParams(bundle: Bundle): Map<String, Serializable> {
        val params = HashMap<String, Serializable>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            if (value is Serializable) {
                params[key] = value
            }
        }
        return params
    }
}
