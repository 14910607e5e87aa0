/*
 * Prepares version-update data. It asks the signed-up user's feature settings whether a
 * VersionUpdateModel calls for a forced or soft update, and builds a plain map of popup fields. It
 * also converts a model into a React Native WritableNativeMap, whose app URL passes through one
 * UpdateUrlBuilder made on first use by BoundsFactory.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.LinkedHashMap

object VersionUpdateUtils {

    /**
     * lazy uses synchronized mode by default, so even concurrent first reads create the builder
     * only once.
     */
    private val urlBuilderLazy: Lazy<*> = lazy(BoundsFactory)

    @JvmStatic
    val urlBuilder: UpdateUrlBuilder
        get() = urlBuilderLazy.value as UpdateUrlBuilder

    @JvmStatic
    fun isForceUpdate(model: VersionUpdateModel): Boolean =
            DreamApplication.getInstance().signupData.userFeature.checkForceUpdate(model)

    @JvmStatic
    fun isSoftUpdate(model: VersionUpdateModel): Boolean =
            DreamApplication.getInstance().signupData.userFeature.checkSoftUpdate(model)

    @JvmStatic
    fun buildMap(title: String?, message: String?, imageUrl: String?, appUrl: String?, source: String?, dismissible: Boolean): Map<String, Serializable> {
        // Null strings become empty strings so every value is Serializable, and LinkedHashMap
        // keeps the keys in insertion order.
        val contextMap = LinkedHashMap<String, Serializable>()
        contextMap["title"] = title ?: ""
        contextMap["message"] = message ?: ""
        contextMap["imageUrl"] = imageUrl ?: ""
        contextMap["appUrl"] = appUrl ?: ""
        contextMap["source"] = source ?: ""
        contextMap["dismissible"] = dismissible
        return contextMap
    }

    @JvmStatic
    fun toWritableNativeMap(model: VersionUpdateModel): WritableNativeMap {
        val map = WritableNativeMap()
        map.putString("appUrl", urlBuilder.buildAppUrl(model, model.appUrl))
        map.putString("imageUrl", model.imageUrl)
        map.putString("upgradeMessageTitle", model.upgradeMessageTitle)
        map.putString("upgradeDescription", model.upgradeDescription)
        map.putInt("minimumSupportedVersion", model.minimumSupportedVersion)
        map.putInt("recommendedVersion", model.recommendedVersion)
        map.putInt("latestVersion", model.latestVersion)
        // The capitalised Percentage key is written only when percentage is non-null, truncated to
        // Int.
        model.percentage?.let {
            map.putInt("Percentage", it.toInt())
        }
        map.putArray("newFeatureList", Arguments.fromList(model.newFeatureList))
        map.putBoolean("overrideVersionConfig", model.isVersionOverridenForForceUpdate(FeatureUtils.instance.userFeature.overrideEnabled()))
        return map
    }
}
