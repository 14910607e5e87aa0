package common;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.app.dream11.ui.DreamRecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * What the chat list bindings read: the two flags, the list's scroll listener and who hears a retry or a close (simple
 * list); its items and their layouts, the sync band's flag and the reason text with its listener (with the band).
 */
public interface ChatListViewModel {
    ObservableField<Boolean> getIsReauthorized();

    ObservableField<Boolean> getIsRefreshing();

    DreamRecyclerView.ScrollListener getScrollListener();

    ActionListener getActionListener();

    ItemBinding getItemLayoutConfig();

    ObservableList getItems();

    ObservableBoolean getShowSyncView();

    ReasonListener getListener();

    ObservableField<String> getReasonText();

    interface ActionListener {
        void onRetry();

        void onClose();
    }
}
