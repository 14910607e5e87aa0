/*
 * Binds the activity_upi_options layout to typed fields after checking eight child views in a
 * fixed order. Four of them only have to exist and aren't kept, and the toolbar view is wrapped in
 * its own nested binding. Both inflate overloads end in bind, which throws and names the first
 * view it can't find.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lib.dreampay.R.id as Id
import com.lib.dreampay.R.layout as Layout
import o.TitleHolder as ToolbarBinding

/**
 * optionsContainer holds the groupFragmentContainer view and emptyState holds groupEmptyState;
 * toolbarLayout is the nested binding, not the raw view.
 */
class UpiOptionsBinding private constructor(
    private val rootLayout: ConstraintLayout,
    val emptyState: Group,
    val optionsContainer: Group,
    val progress: ProgressBar,
    val toolbarLayout: ToolbarBinding
) : ViewBinding {

    fun rootLayout(): ConstraintLayout {
        return rootLayout
    }

    override fun getRoot(): View {
        return rootLayout()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UpiOptionsBinding {
            // Inflates with no parent and doesn't attach, so the caller must add the root view
            // itself.
            return inflate(inflater, null, false)
        }

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): UpiOptionsBinding {
            // Always inflated unattached; when attachToParent is true the view is added by hand,
            // and a null parent then throws.
            val root = inflater.inflate(Layout.activity_upi_options, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): UpiOptionsBinding {
            // Holds the id being looked up, so when a lookup fails the exception names that first
            // missing view.
            var id: Int

            id = Id.fragment_container
            // The fragment container only has to exist; the view isn't kept in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(rootView, id) != null) {
                id = Id.groupEmptyState
                val groupEmptyState = ViewBindings.findChildViewById<Group>(rootView, id)
                if (groupEmptyState != null) {
                    id = Id.groupFragmentContainer
                    val groupFragmentContainer =
                        ViewBindings.findChildViewById<Group>(rootView, id)
                    if (groupFragmentContainer != null) {
                        id = Id.guidelineEmptyState
                        // The guideline and the empty-state image are likewise only checked for
                        // presence.
                        if (ViewBindings.findChildViewById<Guideline>(rootView, id) != null) {
                            id = Id.ivEmptyState
                            if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                                id = Id.progressBar
                                val progressBar =
                                    ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                                if (progressBar != null) {
                                    id = Id.toolbarLayout
                                    // Looked up as a plain View because it's handed to
                                    // ToolbarBinding.bind, which builds the nested binding from
                                    // it.
                                    val toolbarLayout = ViewBindings.findChildViewById<View>(
                                        rootView,
                                        id
                                    )
                                    if (toolbarLayout != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbarLayout)
                                        id = Id.tvEmptyStateMessage
                                        // The empty-state message is the last required view; like
                                        // the other presence checks it isn't stored.
                                        if (ViewBindings.findChildViewById<TextView>(
                                                rootView,
                                                id
                                            ) != null
                                        ) {
                                            // The root itself must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            return UpiOptionsBinding(
                                                rootView as ConstraintLayout,
                                                groupEmptyState,
                                                groupFragmentContainer,
                                                progressBar,
                                                toolbarBinding
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; id still holds that view's id, so a
            // missing progressBar gives a message ending in progressBar's resource name.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
