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
 * Base for a chat message list row. Unlike the other message bases, the included reactions binding
 * is public and is the first constructor argument, ahead of all views.
 */
public abstract class ChatMessageListBinding extends ViewDataBinding
{
    public final CircularImageView avatar;
    public final LinkableCustomTextView message;
    public final LinearLayout messageLayout;
    public final IncludedReactionsBinding reactionsBinding;
    public final CustomTextView senderName;
    public final CustomTextView timestamp;
    @Bindable
    protected ChatMessageVM viewModel;
    
    protected ChatMessageListBinding(final Object bindingComponent, final View root, final int localFieldCount, final IncludedReactionsBinding reactionsBinding, final CircularImageView avatar, final LinearLayout messageLayout, final LinkableCustomTextView message, final CustomTextView timestamp, final CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.reactionsBinding = reactionsBinding;
        this.avatar = avatar;
        this.messageLayout = messageLayout;
        this.message = message;
        this.timestamp = timestamp;
        this.senderName = senderName;
    }
}
