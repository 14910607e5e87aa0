package fonts

import app.FeatureFlags
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel

/**
 * The user's feature rules: whether the installed version must or may be updated by the server's
 * version rules, and the version override (feature flag "override_enabled", off unless set).
 */
object UserFeature {
    /** Forced below the minimum supported version. */
    fun checkForceUpdate(model: VersionUpdateModel): Boolean = installedVersion() < model.minimumSupportedVersion

    /** Optional from the minimum supported version up to below the recommended one. */
    fun checkSoftUpdate(model: VersionUpdateModel): Boolean =
        !checkForceUpdate(model) && installedVersion() < model.recommendedVersion

    fun overrideEnabled(): Boolean = FeatureFlags.getBoolean("override_enabled") == true

    private fun installedVersion(): Long {
        val app = DreamApplication.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
    }
}
