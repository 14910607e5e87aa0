package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * The base of a reply's parent message in a row (layout_reply_parent_message_other_message_view and _self_, bound by
 * o.ReplyToMessageBindingImpl), written from them: its views and its view model (variable 67).
 */
public abstract class ReplyParentMessageBinding extends ViewDataBinding {
    public final Dream11GPHMediaView gphMediaView;
    public final ImageView ivMessageCardCloseIcon;
    public final CustomTextView replyMessageText;
    public final CustomTextView senderName;
    @Bindable
    protected ReplyToMessageVM mReplyToMessageVM;

    protected ReplyParentMessageBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gphMediaView,
            ImageView ivMessageCardCloseIcon, CustomTextView replyMessageText, CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.gphMediaView = gphMediaView;
        this.ivMessageCardCloseIcon = ivMessageCardCloseIcon;
        this.replyMessageText = replyMessageText;
        this.senderName = senderName;
    }

    public abstract void setReplyToMessageVM(ReplyToMessageVM replyToMessageVM);
}
