/*
 * Abstract data binding base for a bottom sheet item view, holding the bindable item view model
 * that subclasses bind to their views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

public abstract class GroupBottomSheetBinding extends ViewDataBinding {
    @Bindable
    protected GroupBottomSheetItemVM viewModel;

    protected GroupBottomSheetBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
