package com.app.dream11.model

/**
 * The version-update rules of GET /init/v3: the supported, recommended and latest version codes,
 * the rollout percentage of an optional update (null when not rolled out) and the prompt's content.
 */
class VersionUpdateModel(
    val minimumSupportedVersion: Int,
    val recommendedVersion: Int,
    val latestVersion: Int,
    val percentage: Number?,
    val appUrl: String?,
    val imageUrl: String?,
    val upgradeMessageTitle: String?,
    val upgradeDescription: String?,
    val newFeatureList: List<String>?,
) {
    /** The version rules are overridden for a forced update when the user's override is on. */
    fun isVersionOverridenForForceUpdate(overrideEnabled: Boolean): Boolean = overrideEnabled
}
