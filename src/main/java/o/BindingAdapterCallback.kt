package o

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Gives o.BindingRecyclerViewListAdapter the sub-adapter that shows one item, written from it. */
interface BindingAdapterCallback<T> {
    fun getAdapter(item: T): BaseAdapter
}
