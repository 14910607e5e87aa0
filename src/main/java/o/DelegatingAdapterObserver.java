/*
 * Passes every RecyclerView change event from an observed adapter to the given adapter, keeping
 * the same positions and counts. CompositeAdapter registers one of these on its combined
 * MergeAdapter, so changes in headers, wrapped rows or footers reach anything that watches the
 * CompositeAdapter.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class DelegatingAdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Receives every event that this observer sees.
     */
    final BaseAdapter adapter;

    DelegatingAdapterObserver(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        // The payload is passed along, so the receiving adapter can make a partial rebind instead
        // of a full one.
        this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
