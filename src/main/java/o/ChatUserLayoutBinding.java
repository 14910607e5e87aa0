package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;

/**
 * Base of o.ChatUserBinding: a chat user's row (the binding keeps its views) and the user.
 */
public abstract class ChatUserLayoutBinding extends ViewDataBinding {
    @Bindable
    protected IChatUser user;

    protected ChatUserLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
