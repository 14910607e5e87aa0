/*
 * BaseAdapter view holder that wraps a data-binding object and uses the binding's root view as the
 * item view.
 */
package core;

import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class BindingHolder extends BaseAdapter.ViewHolder {
    public BindingHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
    }
}
