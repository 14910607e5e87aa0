package shared

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactActivityDelegate

/**
 * The React screens' delegate: the root component is started with the intent's extras (the route and its params)
 * as its launch options.
 */
class AppReactActivityDelegate(activity: Activity, mainComponentName: String?) :
    ReactActivityDelegate(activity, mainComponentName) {
    override fun getLaunchOptions(): Bundle? = plainActivity.intent?.extras
}
