/*
 * Declares the data-binding class for a layout with a recycler list, a text view and an included
 * sub-layout, plus the bound model variable its expressions read.
 */
package core;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final D11TextView d11TextView;
    public final DreamRecyclerView dreamRecyclerView;
    @Bindable
    protected BindingModel model;
    /**
     * The included layout gets its own nested binding, reached through this field rather than as a
     * plain view.
     */
    public final IncludedViewBinding includedViewBinding;

    /**
     * The arguments come in a different order from the field declarations: included binding, then
     * recycler view, then text view.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludedViewBinding includedViewBinding2, DreamRecyclerView dreamRecyclerView2, D11TextView d11TextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedViewBinding = includedViewBinding2;
        this.dreamRecyclerView = dreamRecyclerView2;
        this.d11TextView = d11TextView2;
    }
}
