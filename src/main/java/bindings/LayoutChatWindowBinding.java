package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11Pro.BR;

/**
 * Binding of layout_chat_window, the chat window's message list (variable chatWindowVM; written from the group window's
 * fragment, which only reaches its list: the rest of it, shared.ChatWindowBindingImpl, waits).
 */
public class LayoutChatWindowBinding extends VmBinding<BaseChatWindowVM> {
    public final RecyclerView recyclerView;

    public LayoutChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, BR.chatWindowVM);
        recyclerView = (RecyclerView) bindings[1];
        root.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
    }

    @Override
    protected Observable[] observed(BaseChatWindowVM vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(BaseChatWindowVM vm) {
    }
}
