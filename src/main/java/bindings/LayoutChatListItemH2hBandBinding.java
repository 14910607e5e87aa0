/*
 * Fills a direct chat's head-to-head band from its three observable texts.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;

/** Binding of layout_chat_list_item_h2h_band: a direct chat's head-to-head band, the opponent and both scores. */
public class LayoutChatListItemH2hBandBinding extends ChatListBandBinding<ChatListH2HBandVM> {
    public LayoutChatListItemH2hBandBinding(DataBindingComponent bindingComponent, View root) {
        // The band has three text views, so the base class maps four slots, the root included.
        super(bindingComponent, root, 3);
    }

    @Override
    ObservableField<?>[] texts(ChatListH2HBandVM viewModel) {
        // The order is significant: the first text view gets the opponent's name, the second the
        // user's score and the third the opponent's score.
        return new ObservableField<?>[] { viewModel.getOpponentTeamName(), viewModel.getSelfScore(), viewModel.getOpponentScore() };
    }
}
