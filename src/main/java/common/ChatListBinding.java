package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import o.StatusGuardColorBindingBase;

/**
 * Binding of the chat list with its contact-sync band (common.ChatListBindingImpl): the included band, the list and the
 * error text, plus its data (variable 11).
 */
public abstract class ChatListBinding extends ViewDataBinding {
    public final StatusGuardColorBindingBase mContainingBinding;
    public final DreamRecyclerView rv;
    public final D11TextView tvErrorMsg;
    @Bindable
    protected ChatListViewModel mData;

    protected ChatListBinding(Object bindingComponent, View root, int localFieldCount,
            StatusGuardColorBindingBase containingBinding, DreamRecyclerView rv, D11TextView tvErrorMsg) {
        super(bindingComponent, root, localFieldCount);
        this.mContainingBinding = containingBinding;
        this.rv = rv;
        this.tvErrorMsg = tvErrorMsg;
    }
}
