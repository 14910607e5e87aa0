/*
 * Data-binding base for a layout holding one text view; it exposes that view and a bindable item
 * view model, and passes its first three constructor arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class TextItemBinding extends ViewDataBinding {
    @Bindable
    protected ItemViewModel viewModel;
    public final D11TextView textView;

    protected TextItemBinding(Object obj, View view, int i, D11TextView d11TextView) {
        super(obj, view, i);
        this.textView = d11TextView;
    }
}
