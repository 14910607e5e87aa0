package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/** Binding of the simple chat list: its list and error text, plus its data (variable 11). */
public abstract class SimpleChatListBinding extends ViewDataBinding {
    public final DreamRecyclerView rv;
    public final D11TextView tvErrorMsg;
    @Bindable
    protected ChatListViewModel mData;

    protected SimpleChatListBinding(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView rv,
            D11TextView tvErrorMsg) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
        this.tvErrorMsg = tvErrorMsg;
    }
}
