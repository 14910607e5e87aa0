package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * The base of the user's own picture row (bindings.AdapterChatMessageSelfWithImageBinding), written from it: its views
 * and view model. The row calls it ChatMessageBindingBase, the name of the GIF row's other base.
 */
public abstract class ChatMessageWithImageBindingBase extends ViewDataBinding {
    public final ChatBubbleLayout messageBubble;
    public final ImageView messageImage;
    public final LinkableCustomTextView messageText;
    public final CustomTextView messageTime;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageWithImageBindingBase(Object bindingComponent, View root, int localFieldCount, ChatBubbleLayout messageBubble,
            ImageView messageImage, LinkableCustomTextView messageText, CustomTextView messageTime) {
        super(bindingComponent, root, localFieldCount);
        this.messageBubble = messageBubble;
        this.messageImage = messageImage;
        this.messageText = messageText;
        this.messageTime = messageTime;
    }
}
