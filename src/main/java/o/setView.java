package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the chat window's day header binding (adapter_chat_date_header; in no file: written from its
 * implementation, DateHeaderBinding): the section date it shows.
 */
public abstract class setView extends ViewDataBinding {
    protected Long InstrumentAction;

    protected setView(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
