package core;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/** The binding of a scrolling text whose one variable is its click listener (written from ClickableTextBindingImpl). */
public abstract class ClickableTextBinding extends ViewDataBinding {
    public final CustomTextView mTextView;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected ClickableTextBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.mTextView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
