/*
 * Holds the clear-search prompt's five views, each set once through the constructor, and the
 * bindable view model that a subclass binds them to.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * Binding of the clear-search prompt: its container, message, info line and the two action texts,
 * plus its view model (variable 4).
 */
public abstract class ClearSearchBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final D11TextView infoText;
    public final D11TextView messageText;
    public final D11TextView secondaryActionText;
    public final D11TextView primaryActionText;
    @Bindable
    protected ClearSearchModel viewModel;

    protected ClearSearchBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            D11TextView infoText, D11TextView messageText, D11TextView secondaryActionText, D11TextView primaryActionText) {
        // localFieldCount goes to ViewDataBinding, which sizes its slots for observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.infoText = infoText;
        this.messageText = messageText;
        this.secondaryActionText = secondaryActionText;
        this.primaryActionText = primaryActionText;
    }
}
