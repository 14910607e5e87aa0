package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The view helpers of the chat's GIF sheet. */
object ViewUtils {

    /** Closes the soft keyboard that the view's window shows; without an activity, nothing. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A dimension as the screen shows it: resources already give it in pixels for the screen's density. */
    @JvmStatic
    fun scaleDimension(context: Context?, dimension: Float): Float = dimension
}
