/*
 * Holds the connection status label view and the bindable view model that a subclass reads to fill
 * it.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/** Binding of the connection status label and its view model (variable 11). */
public abstract class ConnectionStatusViewBinding extends ViewDataBinding {
    public final D11TextView statusText;
    /**
     * Null until a subclass's setter stores a model, and that setter is what notifies the binding
     * of the change.
     */
    @Bindable
    protected ConnectionStatusViewModel viewModel;

    protected ConnectionStatusViewBinding(Object bindingComponent, View root, int localFieldCount, D11TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
    }
}
