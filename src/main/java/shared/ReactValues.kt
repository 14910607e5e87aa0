package shared

import android.app.Activity
import android.view.View
import com.app.dream11.core.factory.ServiceFactory
import common.PlatformService
import fonts.SnackbarUtils
import org.json.JSONArray
import org.json.JSONObject

/** A value as JS takes it: a map or a list as its JSON text, anything else as it is. */
fun toJsValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> JSONObject(value).toString()
    is Collection<*> -> JSONArray(value).toString()
    else -> value
}

/** A warning shown as the top message bar (on the error colour). */
fun showWarningSnackbar(activity: Activity, view: View, title: String?, message: String?) {
    SnackbarUtils.show(activity, view, title, message, false)
}

/** Stores the user's segment ("user_segment") and its score ("user_segment_score") in the settings. */
fun saveUserSegmentAndUtmParams(userSegment: String?, score: Double) {
    val preferences = ServiceFactory.getInstance().device.get().storage.preferences
    preferences.putString("user_segment", userSegment)
    preferences.putString("user_segment_score", score.toString())
}

/** Opens the Alneren experience. Its SDK is not in the build (only its logger is), so nothing opens. */
fun PlatformService.launchAlneren() {
}
