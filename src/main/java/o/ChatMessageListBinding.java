/*
 * Keeps the views of a reply-message row as public final fields, so a concrete binding and any
 * code holding the binding can reach them directly, together with the bindable message view model.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base for another user's reply row (bindings.AdapterChatMessageOtherWithReplyMessageBinding). Unlike the other
 * message bases, the included reply-parent binding is public and is the first constructor argument, ahead of all views.
 */
public abstract class ChatMessageListBinding extends ViewDataBinding
{
    public final CircularImageView profileImage;
    public final LinkableCustomTextView messageText;
    public final LinearLayout containerLayout;
    public final ReplyParentMessageBinding replyParentLayout;
    public final CustomTextView senderNameText;
    public final CustomTextView timestampText;
    /**
     * Named chatMessageVM rather than viewModel as in the other message bases, so code setting the
     * model on this row must use this field.
     */
    @Bindable
    protected ChatMessageVM chatMessageVM;
    
    /**
     * Each argument is stored as given. No tags, listeners or values are applied here.
     */
    protected ChatMessageListBinding(final Object bindingComponent, final View root, final int localFieldCount, final ReplyParentMessageBinding replyParentLayout, final CircularImageView profileImage, final LinearLayout containerLayout, final LinkableCustomTextView messageText, final CustomTextView timestampText, final CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.replyParentLayout = replyParentLayout;
        this.profileImage = profileImage;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }
}
