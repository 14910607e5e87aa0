/*
 * Data-binding base for a chat list screen, holding final references to a floating action button,
 * a paginated list, a swipe-to-refresh container and an included error-state binding, plus a
 * bindable view model field.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChatListBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final PaginationRecyclerView recyclerView;
    public final CustomSwipeToRefresh swipeRefresh;
    public final LayoutChatWindowErrorStateBinding statusGuard;
    @Bindable
    protected ChatListVM viewModel;

    /**
     * Arguments arrive in a different order from the fields: the error-state binding is second,
     * then the refresh container, and the list comes last, so generated subclasses must pass them
     * in exactly this order.
     */
    protected ChatListBinding(Object bindingComponent, View view, int i, FloatingActionButton floatingActionButton, LayoutChatWindowErrorStateBinding emptyStateBinding, CustomSwipeToRefresh customSwipeToRefresh, PaginationRecyclerView paginationRecyclerView) {
        super(bindingComponent, view, i);
        this.fab = floatingActionButton;
        this.statusGuard = emptyStateBinding;
        this.swipeRefresh = customSwipeToRefresh;
        this.recyclerView = paginationRecyclerView;
    }
}
