/*
 * Abstract data-binding base for a chat message row that exposes only its circular avatar and
 * sender-name view. The remaining views and the ChatMessageVM wiring are handled by the subclass.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding
{
    public final CircularImageView avatar;
    public final CustomTextView senderName;
    @Bindable
    protected ChatMessageVM viewModel;
    
    protected ChatMessageBinding(final Object bindingComponent, final View root, final int localFieldCount, final CircularImageView avatar, final CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.senderName = senderName;
    }
}
