/*
 * Wraps another BaseAdapter in an ObservedAdapter and delegates count, layout type, sticky
 * behaviour and binding to it, while asking a listener for more data as binding nears the end. An
 * AdapterDataForwarder registered in the constructor re-announces the wrapped adapter's changes on
 * this adapter.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class LoadMoreAdapter extends BaseAdapter {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private ObservedAdapter mObservedAdapter;
	private BaseAdapter mTarget;
	/**
	 * Distance from the end at which loading is requested; 1 means binding the last item.
	 */
	private int mThreshold = 1;
	private OnLoadMoreListener mListener;

	public LoadMoreAdapter(BaseAdapter mAdapter) {
		this(mAdapter, null);
	}

	public LoadMoreAdapter(BaseAdapter mAdapter, BaseAdapter mTarget) {
		this.mTarget = mTarget;
		mObservedAdapter = new ObservedAdapter(mAdapter);
		RecyclerView.AdapterDataObserver observer = createObserver();
		mObservedAdapter.registerAdapterDataObserver(observer);
	}

	public void setEnabled(boolean enabled) {
		// With no target there is nothing to attach or detach.
		if (mTarget == null) {
			return;
		}
		if (enabled) {
			if (mObservedAdapter.getObserverCount() == 0) {
				mObservedAdapter.register(mTarget);
			}
		} else {
			mObservedAdapter.unregister(mTarget);
		}
	}

	public void setLoadMoreListener(OnLoadMoreListener listener) {
		mListener = listener;
	}

	public void setThreshold(int threshold) {
		mThreshold = threshold;
	}

	@Override
	public int getItemLayoutType(int position) {
		return mObservedAdapter.getItemLayoutType(position);
	}

	@Override
	public void onBindVH(BaseAdapter.ViewHolder holder, final int position) {
		// With 10 items and threshold 3 the listener fires whenever position 7 binds, including
		// rebinds, before delegating.
		if (position == getCount() - mThreshold && mListener != null) {
			mListener.onLoadMore();
		}
		mObservedAdapter.onBindVH(holder, position);
	}

	@Override
	public int getCount() {
		return mObservedAdapter.getCount();
	}

	@Override
	public StickyLevel getStickyLevel(int position) {
		return mObservedAdapter.getStickyLevel(position);
	}

	@Override
	public boolean shouldShowSticky(int position) {
		return mObservedAdapter.shouldShowSticky(position);
	}

	private RecyclerView.AdapterDataObserver createObserver() {
		return new AdapterDataForwarder(this);
	}
}
