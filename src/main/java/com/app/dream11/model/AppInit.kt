package com.app.dream11.model

/**
 * Response body of GET /init/v3 (HttpInterface): the version-update rules and the text and image
 * of the update prompt that the home screen shows.
 */
class AppInit(
    val versionUpdateModel: VersionUpdateModel,
    val upgradeMessageTitle: String?,
    val upgradeDescription: String?,
    val imageUrl: String?,
)
