package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Declares no view fields or setter and only holds the protected viewModel.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
