package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the chat window's day header binding (adapter_chat_date_header; in no file: written from its
 * implementation, DateHeaderBinding): the section date it shows.
 */
public abstract class AdapterChatDateHeaderBinding extends ViewDataBinding {
    protected Long mDate;

    protected AdapterChatDateHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
