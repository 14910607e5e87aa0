package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of o.ColorModeBindingImpl: a text on a background (the binding keeps its views), with the text, its colour and
 * the background colour.
 */
public abstract class ColorModeBinding extends ViewDataBinding {
    @Bindable
    protected Integer textColor;
    @Bindable
    protected String text;
    @Bindable
    protected Integer backgroundColor;

    protected ColorModeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
