package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/** An adapter of one data-bound row (a list's footer): its layout is inflated through its binding. */
public abstract class AbstractBindingAdapter extends BaseAdapter {

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new BaseAdapter.ViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
    }

    @Override
    public int getCount() {
        return 1;
    }
}
