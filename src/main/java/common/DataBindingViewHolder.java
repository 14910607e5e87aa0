/*
 * View holder that keeps its data binding and uses the binding's root view as its item view.
 */
package common;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class DataBindingViewHolder extends BaseAdapter.ViewHolder {
    ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
