/*
 * View binding for activity_wallet_onboarding. inflate builds the view tree, attaches it to parent
 * only on request, then hands it to bind. bind checks that fragment_container exists and wraps the
 * root, which must be a RelativeLayout.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lib.dreampay.R

class ActivityWalletOnboardingBinding private constructor(
    private val root: RelativeLayout
) : ViewBinding {
    override fun getRoot(): RelativeLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWalletOnboardingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ActivityWalletOnboardingBinding {
            // Passes false so the inflater does not attach the view; attaching is done by the next
            // line, after inflation.
            val root = inflater.inflate(
                R.layout.activity_wallet_onboarding,
                parent,
                false
            )
            // When attachToParent is true, parent must not be null, or the !! throws
            // NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityWalletOnboardingBinding {
            // Only checks that the container exists; the binding does not keep a reference to it.
            return if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragment_container) == null)
                // The message names the missing view by its resource name, looked up from
                // rootView's resources.
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragment_container)}")
            else ActivityWalletOnboardingBinding(rootView as RelativeLayout)
        }
    }
}
