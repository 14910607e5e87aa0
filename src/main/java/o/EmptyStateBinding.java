/*
 * Abstract data-binding base for the empty chat screen. It exposes the pager animation, the root
 * layout and the create-group and start-DM buttons, plus the bindable ChatEmptyStateVM.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class EmptyStateBinding extends ViewDataBinding
{
    public final Dream11PagerAnimationView pagerAnimation;
    public final View createGroupButton;
    public final View startDmButton;
    @Bindable
    protected ChatEmptyStateVM viewModel;
    public final ConstraintLayout root;
    
    /**
     * The inflated root is named rootView to keep it apart from the public root field, which holds
     * the ConstraintLayout passed separately.
     */
    protected EmptyStateBinding(final Object bindingComponent, final View rootView, final int localFieldCount, final Dream11PagerAnimationView pagerAnimation, final ConstraintLayout root, final View createGroupButton, final View startDmButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.pagerAnimation = pagerAnimation;
        this.root = root;
        this.createGroupButton = createGroupButton;
        this.startDmButton = startDmButton;
    }
}
