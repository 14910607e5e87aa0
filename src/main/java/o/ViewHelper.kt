package o

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import fonts.SnackbarUtils

/** The keyboard and message helpers of sheets. */
object ViewHelper {

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        context?.hideKeyboard()
    }

    /** Shows the title and message in the message bar over the activity's content; without an activity, nothing. */
    @JvmStatic
    fun showToast(activity: Activity?, title: String, message: String) {
        val parentView = activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        SnackbarUtils.show(activity, parentView, title, message)
    }
}
