package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11Pro.BR;

/**
 * Binding of chat_button, the view the reaction overlay (ChatReactionOverlayView) puts under its popup (in no file:
 * written from the overlay, which only adds its root; it binds nothing).
 */
public class ChatButtonBinding extends VmBinding<Object> {

    public ChatButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, BR._all);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected Observable[] observed(Object vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(Object vm) {
    }
}
