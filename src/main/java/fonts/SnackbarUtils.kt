package fonts

import android.content.Context
import android.view.View
import com.app.dream11.topsnackbar.TSnackbar

/**
 * The top message bar of sheets and screens: a success message on the alternate colour, any other
 * message on the error colour (the colours fonts.ErrorHandler uses).
 */
object SnackbarUtils {

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, view: View, title: String?, message: String?, success: Boolean = false) {
        // Without a context there are no colours to read, so nothing is shown.
        val color = context?.getColor(if (success) 2131100775 else 2131100772) ?: return
        TSnackbar.make(view, TextFormatter.format(context, title), TextFormatter.format(context, message), TSnackbar.LENGTH_LONG)
            .setBackgroundColor(color).applyDefaultStyle().setIcon(0).show()
    }
}
