/*
 * fromMap copies each entry into the bundle it was given, under the same key, picks the put method
 * by the value's runtime type, and returns that same bundle.
 */
package common

import android.os.Bundle
import java.io.Serializable

/** Puts a map's entries into a bundle; null when there is no map. */
object BundleUtils {
    @JvmStatic
    fun fromMap(map: Map<String, Any?>?, bundle: Bundle): Bundle? {
        if (map == null) return null
        map.forEach { (key, value) ->
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
