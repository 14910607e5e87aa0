package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;

/** Binding of layout_chat_list_item_gl_band: a group chat's leaderboard band, its tour and the user's rank. */
public class LayoutChatListItemGlBandBinding extends ChatListBandBinding<ChatListUserGLBandVM> {
    public LayoutChatListItemGlBandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    ObservableField<?>[] texts(ChatListUserGLBandVM viewModel) {
        return new ObservableField<?>[] { viewModel.getTourName(), viewModel.getRank() };
    }
}
