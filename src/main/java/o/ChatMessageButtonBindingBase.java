package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Base of o.ChatMessageButtonBinding: a chat message shown as a button, its text and its view model.
 */
public abstract class ChatMessageButtonBindingBase extends ViewDataBinding {
    public final CustomTextView messageText;
    @Bindable
    protected ChatMessageVM mVm;

    protected ChatMessageButtonBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
