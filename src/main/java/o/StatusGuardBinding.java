/*
 * Holds the data-binding base for a layout whose one exposed view is a CustomTextView, with a
 * bindable click listener field that subclasses set through setClickListener.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class StatusGuardBinding extends ViewDataBinding {
    public final CustomTextView textView;
    @Bindable
    protected View.OnClickListener clickListener;

    protected StatusGuardBinding(Object obj, View view, int i, CustomTextView customTextView) {
        super(obj, view, i);
        this.textView = customTextView;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
