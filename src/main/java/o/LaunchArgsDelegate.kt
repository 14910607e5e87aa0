/*
 * Turns the launching intent's extras into React Native launch options. Keys containing
 * "android.support" are dropped, the rest are converted to a WritableMap, and Arguments.toBundle
 * turns that map back into a Bundle. When there are no extras, or any step throws, an empty Bundle
 * is returned rather than null.
 */
package o

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class LaunchArgsDelegate(activity: ReactActivity, mainComponentName: String?) :
        ReactActivityDelegate(activity, mainComponentName) {

        public override fun getLaunchOptions(): Bundle? {
                val launchArguments = plainActivity.intent.extras
                if (launchArguments != null) {
                        try {
                                // The keys are copied into a list first, so removing entries does
                                // not happen while iterating the bundle's own key set.
                                val keys = launchArguments.keySet().toList()
                                keys.forEach { if (it.contains("android.support")) launchArguments.remove(it) }
                                val newLaunchArgs = bundleToMap(launchArguments)
                                return Arguments.toBundle(newLaunchArgs)
                        } catch (e: Throwable) {
                                e.printStackTrace()
                        }
                }
                // Reached both when the intent has no extras and after the conversion above
                // throws.
                return Bundle()
        }

        fun bundleToMap(bundle: Bundle): WritableMap {
                val map = Arguments.createMap()
                for (key in bundle.keySet()) {
                        val value = bundle[key]
                        // The branches are tested in order, so null and arrays are handled before
                        // type checks. Int keeps its integer form, while every other Number
                        // becomes a double, for example 5L becomes 5.0. Values of other types,
                        // such as Parcelable, match no branch and are left out of the map.
                        when {
                                value == null -> map.putNull(key)
                                value.javaClass.isArray -> map.putArray(key, Arguments.fromArray(value))
                                value is String -> map.putString(key, value)
                                value is Number -> if (value is Int) {
                                        map.putInt(key, value)
                                } else {
                                        map.putDouble(key, value.toDouble())
                                }
                                value is Boolean -> map.putBoolean(key, value)
                                // Nested bundles are converted recursively into nested maps.
                                value is Bundle -> map.putMap(key, bundleToMap(value))
                                value is List<*> -> map.putArray(key, Arguments.fromList(value))
                        }
                }
                return map
        }
}
