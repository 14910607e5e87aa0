/*
 * Copies each field of a version-update model into a React Native writable map, under a key named
 * after that field, for JS to read.
 */
package o

import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import shared.writableMapOf

/** The app init's version-update rules as JS reads them. */
object VersionUpdateMapper {
    /**
     * A null feature list stays null; a present one becomes a native array through
     * Arguments.fromList.
     */
    fun toMap(model: VersionUpdateModel): WritableNativeMap = writableMapOf(
        "minimumSupportedVersion" to model.minimumSupportedVersion,
        "recommendedVersion" to model.recommendedVersion,
        "latestVersion" to model.latestVersion,
        "percentage" to model.percentage,
        "appUrl" to model.appUrl,
        "imageUrl" to model.imageUrl,
        "upgradeMessageTitle" to model.upgradeMessageTitle,
        "upgradeDescription" to model.upgradeDescription,
        "newFeatureList" to model.newFeatureList?.let { Arguments.fromList(it) },
    )
}
