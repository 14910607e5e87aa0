package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11Pro.BR;

import bindings.VmBinding;

/**
 * Binding of layout_chat_no_input_bar, the bar the one-to-one chat window shows in place of the input bar when
 * one-to-one chat is off (variable inputbarVM; written from OneToOneChatWindowBinding, which only hands it the input
 * bar's model and sets its visibility: no file says which of the model's fields the bar shows, so it shows none).
 */
public class LayoutChatNoInputBarBinding extends VmBinding<ChatWindowInputBarVM> {

    public LayoutChatNoInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, BR.inputbarVM);
        root.setTag(null);
        setRootTag(root);
    }

    public void setChatInputbarVM(ChatWindowInputBarVM chatInputbarVM) {
        setVariable(BR.inputbarVM, chatInputbarVM);
    }

    @Override
    protected Observable[] observed(ChatWindowInputBarVM vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(ChatWindowInputBarVM vm) {
    }
}
