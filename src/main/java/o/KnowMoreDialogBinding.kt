/*
 * Binds the dialog_tokenisation_know_more layout to typed view fields. bind looks up six child
 * views in a fixed order and builds the binding only when all of them are found; inflate creates
 * the view and hands it to bind.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lib.dreampay.R.id as Id
import com.lib.dreampay.R.layout as Layout

/**
 * Field names differ from the layout ids: btnCta holds btnCancel, btnOk holds btnProceed,
 * btnDismiss holds ivCross, ivKnowMoreIcon holds ivTokenisationLogo and rvMessages holds
 * rvBulletPointers.
 */
class KnowMoreDialogBinding private constructor(
    private val rootLayout: LinearLayout,
    val btnCta: MaterialButton,
    val btnOk: MaterialButton,
    val btnDismiss: ImageView,
    val ivKnowMoreIcon: ImageView,
    val rvMessages: RecyclerView,
    val tvHeader: TextView
) : ViewBinding {

    fun rootLayout(): LinearLayout {
        return rootLayout
    }

    override fun getRoot(): View {
        return rootLayout()
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): KnowMoreDialogBinding {
            // Always inflated unattached; when attachToParent is true the view is added by hand,
            // and a null parent then throws.
            val root = inflater.inflate(Layout.dialog_tokenisation_know_more, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): KnowMoreDialogBinding {
            // Holds the id being looked up, so when a lookup fails the exception names that first
            // missing view.
            var id: Int

            id = Id.btnCancel
            val btnCancel = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
            if (btnCancel != null) {
                id = Id.btnProceed
                val btnProceed = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
                if (btnProceed != null) {
                    id = Id.ivCross
                    val ivCross = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (ivCross != null) {
                        id = Id.ivTokenisationLogo
                        val ivTokenisationLogo =
                            ViewBindings.findChildViewById<ImageView>(rootView, id)
                        if (ivTokenisationLogo != null) {
                            // The root itself must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val linearLayout = rootView as LinearLayout
                            id = Id.rvBulletPointers
                            val rvBulletPointers =
                                ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                            if (rvBulletPointers != null) {
                                id = Id.tvHeader
                                val tvHeader = ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (tvHeader != null) {
                                    return KnowMoreDialogBinding(
                                        linearLayout,
                                        btnCancel,
                                        btnProceed,
                                        ivCross,
                                        ivTokenisationLogo,
                                        rvBulletPointers,
                                        tvHeader
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; id still holds that view's id, so a
            // missing ivCross gives a message ending in ivCross's resource name.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
