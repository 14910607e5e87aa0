package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/** The base of an unsupported message's row (bindings.AdapterChatUnsupportedMessageBinding), written from it: its time and view model. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final CustomTextView timestampView;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView timestampView) {
        super(bindingComponent, root, localFieldCount);
        this.timestampView = timestampView;
    }
}
