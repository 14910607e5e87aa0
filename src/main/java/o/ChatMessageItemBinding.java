/*
 * Abstract data-binding base for a text chat message row: the profile picture, the layout around
 * the message, a linkable message text, the timestamp and the sender name, plus the bindable
 * ChatMessageVM. The constructor takes these in the order profile picture, message layout,
 * message, timestamp, sender name, which subclasses must follow.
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

public abstract class ChatMessageItemBinding extends ViewDataBinding
{
    public final LinkableCustomTextView message;
    public final LinearLayout messageLayout;
    public final CircularImageView profilePic;
    public final CustomTextView senderName;
    public final CustomTextView timestamp;
    @Bindable
    protected ChatMessageVM viewModel;
    
    protected ChatMessageItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final CircularImageView profilePic, final LinearLayout messageLayout, final LinkableCustomTextView message, final CustomTextView timestamp, final CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.profilePic = profilePic;
        this.messageLayout = messageLayout;
        this.message = message;
        this.timestamp = timestamp;
        this.senderName = senderName;
    }
}
