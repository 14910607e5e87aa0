package o

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a short message (a title above it when given) at the foot of the screen; returns its bar. */
object MessageHelper {
    fun showMessage(view: View, title: String?, message: String?, isSuccess: Boolean): Snackbar =
        Snackbar.make(view, if (title.isNullOrEmpty()) message.orEmpty() else "$title\n${message.orEmpty()}", Snackbar.LENGTH_LONG).also { it.show() }
}
