package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The base of another user's contest card row (bindings.AdapterChatOtherDynamicContestCardBinding), written from it:
 * the card's container, the sender's picture and name, and the message's view model.
 */
public abstract class BaseChatMessageBinding extends ViewDataBinding {
    public final LinearLayout chatMessage_contestContainer;
    public final CircularImageView chatMessage_userImage;
    public final CustomTextView chatMessage_userName;
    @Bindable
    protected ChatMessageVM mChatMessage;

    protected BaseChatMessageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contestContainer,
            CircularImageView userImage, CustomTextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.chatMessage_contestContainer = contestContainer;
        this.chatMessage_userImage = userImage;
        this.chatMessage_userName = userName;
    }
}
