package o

import com.garmeza.androidhelpers.adapters.BaseAdapter
import shared.MergeAdapter

/**
 * The rows of the adapter it observes, then those of the adapters registered on it (o.LoadMoreAdapter's target row
 * while enabled); written from o.LoadMoreAdapter.
 */
class ObservedAdapter(adapter: BaseAdapter) : MergeAdapter() {
    private val registered = ArrayList<BaseAdapter>()

    init {
        addAdapter(adapter)
    }

    fun getObserverCount(): Int = registered.size

    fun register(target: BaseAdapter) {
        registered.add(target)
        addAdapter(target)
    }

    fun unregister(target: BaseAdapter) {
        if (registered.remove(target)) removeAdapter(target)
    }
}
