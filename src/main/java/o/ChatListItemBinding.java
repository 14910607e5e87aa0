/*
 * Defines the abstract data-binding base of one chat list row. It keeps a final reference to each
 * of the nine child views handed to the constructor, and leaves setting the bindable view model to
 * setViewModel, which every concrete subclass must implement.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of a chat of the chat list (layout adapter_chat_list_item; in no file: written from its implementation,
 * ChatListItemBindingImpl): the views it sets and its variable itemVm.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final ImageView mutedIcon;
    public final D11TextView lastMessageTime;
    public final D11TextView groupName;
    public final D11TextView lastMessage;
    public final D11TextView typingText;
    public final D11TextView senderName;
    public final D11TextView unreadCount;
    public final ShimmerFrameLayout bandShimmer;
    @Bindable
    protected ChatListItemVM viewModel;

    protected ChatListItemBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage,
            ImageView mutedIcon, D11TextView lastMessageTime, D11TextView groupName, D11TextView lastMessage,
            D11TextView typingText, D11TextView senderName, D11TextView unreadCount, ShimmerFrameLayout bandShimmer) {
        // The super call comes first, as Java requires, before any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.mutedIcon = mutedIcon;
        this.lastMessageTime = lastMessageTime;
        this.groupName = groupName;
        this.lastMessage = lastMessage;
        this.typingText = typingText;
        this.senderName = senderName;
        this.unreadCount = unreadCount;
        this.bandShimmer = bandShimmer;
    }

    /**
     * This method is abstract here, so how the view model reaches the row's views is decided
     * entirely in the subclass.
     */
    public abstract void setViewModel(ChatListItemVM viewModel);
}
