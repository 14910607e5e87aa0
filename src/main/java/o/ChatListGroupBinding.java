/*
 * Abstract data-binding base for a group row in the chat list. It exposes the avatar, name,
 * subtitle, time and badge views as public final fields, plus the bindable ChatListItemVM.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListGroupBinding extends ViewDataBinding
{
    public final D11TextView badgeText;
    public final CircularImageView avatar;
    public final D11TextView nameText;
    public final D11TextView subtitleText;
    public final D11TextView timeText;
    @Bindable
    protected com.app.dream11.chat.chatlist.ChatListItemVM viewModel;
    
    /**
     * Views arrive in the order avatar, name, subtitle, time, badge, which differs from the order
     * the fields are declared in. Subclasses must pass them in this parameter sequence.
     */
    protected ChatListGroupBinding(final Object bindingComponent, final View root, final int localFieldCount, final CircularImageView avatar, final D11TextView nameText, final D11TextView subtitleText, final D11TextView timeText, final D11TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.badgeText = badgeText;
    }
}
