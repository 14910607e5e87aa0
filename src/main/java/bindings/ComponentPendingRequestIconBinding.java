package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the message-request icon (PendingRequestIconComponent's layout): the bar's, on its own layout. */
public class ComponentPendingRequestIconBinding extends ComponentPendingRequestBarBinding {
    public ComponentPendingRequestIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
