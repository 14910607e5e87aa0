package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

/**
 * Base of o.ChatWindowBinding: a chat window's empty state (the binding keeps its image view) and the window's view model.
 */
public abstract class AlertController$3 extends ViewDataBinding {
    @Bindable
    protected BaseChatWindowVM Instrument;

    protected AlertController$3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
