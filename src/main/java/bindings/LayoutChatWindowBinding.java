package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ChatPaginationBinding;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout_chat_window, the chat window's message list (variable chatWindowVM), as the app's mapper and the
 * window's pages name it; the tree's shared.ChatWindowBindingImpl (which calls it ChatWindowBinding, in no file) binds it:
 * the list with its scroll listener, the unread count, the typing indicator, the scroll-to-bottom button, the older and
 * newer pages' loaders and the error state.
 */
public abstract class LayoutChatWindowBinding extends ViewDataBinding {
    public final ChatPaginationBinding bottomPaginationBinding;
    public final FloatingActionButton scrollToBottomButton;
    public final FrameLayout errorStateContainer;
    public final DreamRecyclerView recyclerView;
    public final ChatPaginationBinding topPaginationBinding;
    public final D11TextView typingIndicatorView;
    public final CustomTextView unreadCountView;
    @Bindable
    protected BaseChatWindowVM viewModel;

    protected LayoutChatWindowBinding(Object bindingComponent, View root, int localFieldCount,
            ChatPaginationBinding bottomPaginationBinding, FloatingActionButton scrollToBottomButton,
            FrameLayout errorStateContainer, DreamRecyclerView recyclerView, ChatPaginationBinding topPaginationBinding,
            D11TextView typingIndicatorView, CustomTextView unreadCountView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPaginationBinding = bottomPaginationBinding;
        this.scrollToBottomButton = scrollToBottomButton;
        this.errorStateContainer = errorStateContainer;
        this.recyclerView = recyclerView;
        this.topPaginationBinding = topPaginationBinding;
        this.typingIndicatorView = typingIndicatorView;
        this.unreadCountView = unreadCountView;
    }

    public abstract void setViewModel(BaseChatWindowVM viewModel);
}
