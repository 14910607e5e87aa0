/*
 * Shows a list of items in a RecyclerView by giving each item its own adapter, obtained from
 * BindingAdapterCallback.getAdapter, inside one MergedAdapter. When the list is an ObservableList,
 * a ListChangedCallback applies each reported change to the matching sub-adapter positions, so
 * adapter index i always stands for list index i. The callback is registered when the RecyclerView
 * attaches and unregistered when it detaches. A separate group of extra adapters is shown or
 * hidden depending on whether the list is empty.
 */
package o

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import java.lang.ref.WeakReference

class BindingRecyclerViewListAdapter<T>(private val bindingAdapterCallback: BindingAdapterCallback<T>) : MergedAdapter() {

    /**
     * One instance is created and reused, so that each remove call unregisters the same object
     * that add registered.
     */
    private val listChangedCallback = Callbacks.ListChangedCallback(this, bindingAdapterCallback)
    /**
     * Holds the adapters passed to addSubAdapter; the whole group is entered into this adapter as
     * a single entry, and only through setOwnAdapterVisible.
     */
    private val subAdapters = MergedAdapter()
    var items: List<T>? = null
        set(list) {
            // Comparison uses identity, so only the same list instance is ignored; a different
            // list with equal contents still moves the listener to it.
            if (field === list) {
                return
            }
            // The old list must lose the listener first, or its changes would keep editing
            // adapters built for the new list.
            if (field is ObservableList<*>) {
                (field as ObservableList<T>).removeOnListChangedCallback(listChangedCallback)
            }
            field = list
            clearAdapters()
            if (field is ObservableList<*>) {
                (field as ObservableList<T>).addOnListChangedCallback(listChangedCallback)
            }
            // Rebuilds in list order, one adapter per item; a null list leaves this adapter empty.
            items?.forEach {
                val adapter = bindingAdapterCallback.getAdapter(it)
                addAdapter(adapter)
            }
        }
    private var recyclerView: RecyclerView? = null

    fun addSubAdapter(baseAdapter: BaseAdapter) {
        subAdapters.addAdapter(baseAdapter)
    }

    private fun addOwnAdapter() {
        addAdapter(subAdapters)
    }

    private fun removeOwnAdapter() {
        removeAdapter(subAdapters)
    }

    /**
     * Each list callback calls this with whether the list is now empty, so the extra adapters
     * appear only for an empty list.
     */
    fun setOwnAdapterVisible(visible: Boolean) {
        if (visible) {
            addOwnAdapter()
        } else {
            removeOwnAdapter()
        }
    }

    /**
     * A null recyclerView marks "not attached", so the listener is registered on the first attach
     * and not again while attached.
     */
    override fun onAttachedToRecyclerView(masterRecyclerView: RecyclerView) {
        if (recyclerView == null && items is ObservableList<*>) {
            (items as ObservableList<T>).addOnListChangedCallback(listChangedCallback)
        }
        recyclerView = masterRecyclerView
    }

    override fun onDetachedFromRecyclerView(masterRecyclerView: RecyclerView) {
        if (recyclerView != null && items is ObservableList<*>) {
            (items as ObservableList<T>).removeOnListChangedCallback(listChangedCallback)
        }
        recyclerView = null
    }

    class Callbacks {
        class ListChangedCallback<T>(adapter: BindingRecyclerViewListAdapter<T>, private val bindingAdapterCallback: BindingAdapterCallback<T>) : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            /**
             * A weak reference keeps the list's listener from holding the adapter alive; once it
             * is collected, every handler returns early.
             */
            private val adapterRef: WeakReference<BindingRecyclerViewListAdapter<T>> = WeakReference(adapter)
            override fun onChanged(list: ObservableList<T>?) {
                val adapter = adapterRef.get() ?: return
                ChangeTracker.beginChange()
                adapter.clearAdapters()
                // A null list is treated as empty, so the extra adapters are shown.
                list?.forEach { adapter.addAdapter(bindingAdapterCallback.getAdapter(it)) }
                adapter.setOwnAdapterVisible(list?.isEmpty() ?: true)
            }

            override fun onItemRangeChanged(list: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                ChangeTracker.beginChange()
                val adapter = adapterRef.get() ?: return
                list?.let {
                    // The range is inclusive; positionStart 2 with itemCount 3 replaces the
                    // entries at indices 2, 3 and 4.
                    for (index in positionStart..positionStart + itemCount - 1) {
                        val newAdapter = bindingAdapterCallback.getAdapter(it[index])
                        adapter.removeAt(index)
                        adapter.insertAdapter(newAdapter, index)
                    }
                    adapter.setOwnAdapterVisible(it.isEmpty())
                }
            }

            override fun onItemRangeInserted(list: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                ChangeTracker.beginChange()
                val adapter = adapterRef.get() ?: return
                list?.let {
                    // Inserting in ascending order puts each new adapter right after the previous
                    // one, so start 1 with count 2 fills indices 1 and 2.
                    for (index in positionStart..positionStart + itemCount - 1) {
                        val newAdapter = bindingAdapterCallback.getAdapter(it[index])
                        adapter.insertAdapter(newAdapter, index)
                    }
                    adapter.setOwnAdapterVisible(it.isEmpty())
                }
            }

            override fun onItemRangeMoved(list: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                val adapter = adapterRef.get() ?: return
                ChangeTracker.beginChange()
                list?.let {
                    var position = toPosition
                    // Each pass reads from fromPosition because the removal shifts the next entry
                    // into that slot; from 0 to 5 with count 2 moves the entry at 0 to 5, then the
                    // new entry at 0 to 6.
                    for (index in fromPosition..fromPosition + itemCount - 1) {
                        val subAdapter = adapter.getSubAdapterAndDecodedPosition(fromPosition).adapter
                        adapter.removeAt(fromPosition)
                        adapter.insertAdapter(subAdapter, position)
                        position++
                    }
                    adapter.setOwnAdapterVisible(it.isEmpty())
                }
            }

            override fun onItemRangeRemoved(list: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                val adapter = adapterRef.get() ?: return
                ChangeTracker.beginChange()
                // Removing at the same index repeatedly clears the range; count 3 at 4 removes the
                // entries first at 4, 5 and 6.
                for (i in 0 until itemCount) {
                    adapter.removeAt(positionStart)
                }
                adapter.notifyItemRangeChanged(positionStart, adapter.count)
                adapter.setOwnAdapterVisible(list?.isEmpty() ?: true)
            }
        }
    }
}
