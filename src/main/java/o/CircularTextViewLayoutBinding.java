package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of o.CircularTextViewBinding: a circular text view's text (the binding keeps the view).
 */
public abstract class CircularTextViewLayoutBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected CircularTextViewLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
