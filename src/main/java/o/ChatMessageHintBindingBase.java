package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base of o.ChatMessageHintBinding: a chat message shown as a hint (the binding keeps its text view) and its view model.
 */
public abstract class ChatMessageHintBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;

    protected ChatMessageHintBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
