/*
 * Relays each change notification this observer receives to the BaseAdapter given at construction,
 * so the adapter it is registered on has its inserts, removals, changes and moves announced again
 * by that target. Each override runs the base callback first and then the matching notify method.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class AdapterDataForwarder extends RecyclerView.AdapterDataObserver {

	/**
	 * Adapter that re-issues the notifications; fixed at construction.
	 */
	final BaseAdapter target;

	AdapterDataForwarder(BaseAdapter target) {
		this.target = target;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		target.notifyDataSetChanged();
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount) {
		super.onItemRangeChanged(positionStart, itemCount);
		target.notifyItemRangeChanged(positionStart, itemCount);
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
		super.onItemRangeChanged(positionStart, itemCount, payload);
		target.notifyItemRangeChanged(positionStart, itemCount, payload);
	}

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		super.onItemRangeInserted(positionStart, itemCount);
		target.notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public void onItemRangeRemoved(int positionStart, int itemCount) {
		super.onItemRangeRemoved(positionStart, itemCount);
		target.notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
		super.onItemRangeMoved(fromPosition, toPosition, itemCount);
		target.notifyItemMoved(fromPosition, toPosition);
	}
}
