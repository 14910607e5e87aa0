/*
 * Abstract data-binding base for a one-to-one user row in the chat list. It exposes the avatar,
 * title, subtitle and time views plus the bindable ChatListItemVM, and unlike the group row base
 * it has no badge view.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserBinding extends ViewDataBinding
{
    public final CircularImageView avatar;
    public final D11TextView subtitleText;
    public final D11TextView timeText;
    public final D11TextView titleText;
    @Bindable
    protected com.app.dream11.chat.chatlist.ChatListItemVM viewModel;
    
    protected ChatListUserBinding(final Object bindingComponent, final View root, final int localFieldCount, final CircularImageView avatar, final D11TextView titleText, final D11TextView subtitleText, final D11TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
