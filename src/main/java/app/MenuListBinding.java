/*
 * Holds the three views a menu-list layout provides, fixed at construction, alongside the bindable
 * menu model that a subclass of this binding works with.
 */
package app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/** Binding of a menu list (app.MenuListBindingImpl): its container, list and title, plus its menu (variable 53). */
public abstract class MenuListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final DreamRecyclerView recyclerView;
    public final D11TextView title;
    /**
     * Marked as a bindable property so data binding can track it; nothing here assigns it, so it
     * starts null.
     */
    @Bindable
    protected MenuViewModel mMenu;

    protected MenuListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
            DreamRecyclerView recyclerView, D11TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
