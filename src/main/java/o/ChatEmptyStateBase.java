/*
 * Abstract data-binding base for the empty-chat layout that holds the four views and the bound
 * view model. A subclass pulls the views from its bindings array, passes them to the constructor
 * and supplies the binding logic.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class ChatEmptyStateBase extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout createGroupView;
    public final Dream11PagerAnimationView pagerView;
    public final ConstraintLayout startDmView;
    @Bindable
    protected ChatEmptyStateVM vm;

    protected ChatEmptyStateBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout createGroupView2, Dream11PagerAnimationView pagerView2, ConstraintLayout contentLayout2, ConstraintLayout startDmView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupView = createGroupView2;
        this.pagerView = pagerView2;
        this.contentLayout = contentLayout2;
        this.startDmView = startDmView2;
    }
}
