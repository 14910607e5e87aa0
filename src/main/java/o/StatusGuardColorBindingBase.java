package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of the chat list's contact-sync band: whether it shows, and its click listener. */
public abstract class StatusGuardColorBindingBase extends ViewDataBinding {
    @Bindable
    protected Boolean flag;
    @Bindable
    protected View.OnClickListener clickListener;

    protected StatusGuardColorBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
