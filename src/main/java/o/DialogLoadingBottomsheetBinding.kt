/*
 * View binding for dialog_loading_bottomsheet. inflate builds the view tree, attaches it only on
 * request, then calls bind. bind requires both the topIcon ImageView and the tvLoadingMessage
 * TextView, but keeps only the text view and the ConstraintLayout root.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class DialogLoadingBottomsheetBinding private constructor(
    private val root: ConstraintLayout,
    @JvmField val tvLoadingMessage: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): DialogLoadingBottomsheetBinding {
            // Passes false so attaching happens only through the explicit addView call below.
            val root = inflater.inflate(
                R.layout.dialog_loading_bottomsheet,
                parent,
                false
            )
            // A null parent with attachToParent true throws NullPointerException from the !!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogLoadingBottomsheetBinding {
            // id of the view currently checked; reported when it is missing
            var id = R.id.topIcon
            // Checks topIcon first and then tvLoadingMessage, moving id forward so the error names
            // the first missing view; with topIcon present and the text view missing, the message
            // names tvLoadingMessage.
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                id = R.id.tvLoadingMessage
                val tvLoadingMessage = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (tvLoadingMessage != null) {
                    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                    return DialogLoadingBottomsheetBinding(rootView as ConstraintLayout, tvLoadingMessage)
                }
            }
            // Reached when either view is missing; id still holds the one that failed.
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        }
    }
}
