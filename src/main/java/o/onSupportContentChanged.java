package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the variable-less binding o.onSupportActionModeFinished; it holds no views.
 */
public abstract class onSupportContentChanged extends ViewDataBinding {

    protected onSupportContentChanged(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
