package common;

import androidx.databinding.ObservableField;

import com.app.dream11.ui.DreamRecyclerView;

/** What the simple chat list binding reads: its two flags, the list's scroll listener and who hears a retry. */
public interface ChatListViewModel {
    ObservableField<Boolean> getIsReauthorized();

    ObservableField<Boolean> getIsRefreshing();

    DreamRecyclerView.ScrollListener getScrollListener();

    ActionListener getActionListener();

    interface ActionListener {
        void onRetry();
    }
}
