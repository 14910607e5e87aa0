package o

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a short message (a title above it when given) at the foot of the screen. */
object MessageHelper {
    fun showMessage(view: View, title: String, message: String, isSuccess: Boolean) {
        Snackbar.make(view, if (title.isEmpty()) message else "$title\n$message", Snackbar.LENGTH_LONG).show()
    }
}
