/*
 * Base for chat message item bindings. It holds the message and time views passed in by subclasses
 * and the bindable ChatMessageVM that subclasses set and read when they bind.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    public final LinkableCustomTextView messageView;
    public final CustomTextView timeView;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageItemBindingBase(Object object, View view, int localFieldCount, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        // localFieldCount is the number of observed local fields that ViewDataBinding tracks for
        // the subclass.
        super(object, view, localFieldCount);
        this.messageView = linkableCustomTextView;
        this.timeView = customTextView;
    }
}
