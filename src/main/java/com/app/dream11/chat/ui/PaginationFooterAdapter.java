/*
 * Adapter for a pagination footer row: every bound row gets the shared PaginationVM set on its
 * data binding under a fixed variable id, and every position uses the same layout resource.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import o.AbstractBindingAdapter;

public class PaginationFooterAdapter extends AbstractBindingAdapter {

    private final PaginationVM paginationVM;

    public PaginationFooterAdapter(PaginationVM paginationVM) {
        this.paginationVM = paginationVM;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // The row view must have been inflated through data binding, or there is no binding to set
        // the variable on.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(53, paginationVM);
    }

    @Override
    public int getItemLayoutType(int position) {
        return 2131558826;
    }
}
