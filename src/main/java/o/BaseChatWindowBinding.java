/*
 * Abstract data-binding base for a chat window layout that binds no views directly; it only holds
 * the bindable BaseChatWindowVM for a subclass to apply.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

public abstract class BaseChatWindowBinding extends ViewDataBinding
{
    @Bindable
    protected BaseChatWindowVM viewModel;
    
    protected BaseChatWindowBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
