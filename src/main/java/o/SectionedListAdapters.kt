/*
 * Composes adapters. ListChangeRelay turns every observable-list change into one callback.
 * MultiListAdapter joins header and part adapters into one run of positions, and
 * HeaderFooterWithChildrenAdapter puts fixed header rows before one child's rows. ChildrenAdapter
 * binds list items through an ItemBinding. The composites register a DataSetChangedForwarder on
 * their children, and their own changes call notifyDataSetChanged rather than range updates.
 * Positions are translated by subtracting the sizes of earlier rows, and the child owning a
 * position binds it.
 */
package o

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.app.dream11Pro.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.FooterItem
import fonts.DataSetChangedForwarder
import me.tatarka.bindingcollectionadapter2.ItemBinding
import shared.bindHolder
import shared.createBoundHolder

/** Runs [onChange] on any change of an observable list (the chat window's days and their messages). */
internal class ListChangeRelay<T>(private val onChange: () -> Unit) : ObservableList.OnListChangedCallback<ObservableList<T>>() {
    /**
     * Every kind of change, ranges included, collapses to the same callback, so the listener
     * learns only that something changed.
     */
    override fun onChanged(sender: ObservableList<T>) = onChange()
    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange()
}

/** Shows its headers' rows, then its parts' rows, one list after another (the chat window's days). */
@SuppressLint("NotifyDataSetChanged")
open class MultiListAdapter : BaseAdapter() {
    class DecodedPosition(val adapter: BaseAdapter, val decodedPosition: Int)

    protected val headers = ArrayList<BaseAdapter>()
    protected val parts = ArrayList<BaseAdapter>()
    /**
     * One forwarder is shared by all children, so setParts can unregister exactly the object it
     * registered.
     */
    private val relay = DataSetChangedForwarder(this)

    fun addHeader(adapter: BaseAdapter) {
        adapter.registerAdapterDataObserver(relay)
        headers.add(adapter)
        notifyDataSetChanged()
    }

    protected fun setParts(adapters: List<BaseAdapter>) {
        // Old parts are unregistered before clearing, so replaced adapters stop reporting to this
        // one.
        parts.forEach { it.unregisterAdapterDataObserver(relay) }
        parts.clear()
        adapters.forEach { it.registerAdapterDataObserver(relay) }
        parts.addAll(adapters)
        notifyDataSetChanged()
    }

    fun getSubAdapterAndDecodedPosition(position: Int): DecodedPosition {
        var rest = position
        // Walks headers first, then parts, subtracting each size. With headers of 2 rows and parts
        // of 3 and 4, position 6 becomes 4, then 1, so it is row 1 of the second part.
        for (adapter in headers + parts) {
            if (rest < adapter.itemCount) return DecodedPosition(adapter, rest)
            rest -= adapter.itemCount
        }
        // Reached only when the position is at or past the sum of all children's counts.
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    override fun getCount(): Int = (headers + parts).sumOf { it.itemCount }

    override fun getItemLayoutType(position: Int): Int =
        getSubAdapterAndDecodedPosition(position).let { it.adapter.getItemLayoutType(it.decodedPosition) }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        getSubAdapterAndDecodedPosition(position).let { it.adapter.onBindVH(holder, it.decodedPosition) }
    }
}

/** Shows header rows (a layout and the value bound to it as `obj`) above the rows of its child adapter. */
@SuppressLint("NotifyDataSetChanged")
class HeaderFooterWithChildrenAdapter(private val child: BaseAdapter) : BaseAdapter() {
    private val headers = ArrayList<FooterItem<*>>()

    init {
        child.registerAdapterDataObserver(DataSetChangedForwarder(this))
    }

    fun childAdapter(): BaseAdapter = child

    fun addHeader(header: FooterItem<*>) {
        headers.add(header)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = headers.size + child.itemCount

    /**
     * Headers take positions 0 up to headers.size. With 2 headers, position 5 asks the child for
     * its row 3.
     */
    override fun getItemLayoutType(position: Int): Int =
        if (position < headers.size) headers[position].layoutRes else child.getItemLayoutType(position - headers.size)

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        if (position < headers.size) {
            // A header's data is bound to the BR.obj variable, whatever type that data has.
            bindHolder(holder, BR.obj, headers[position].data)
        } else {
            child.onBindVH(holder, position - headers.size)
        }
    }
}

/** Shows a list's items, each bound to the variable and layout its item binding picks; an observable list is followed. */
@SuppressLint("NotifyDataSetChanged")
open class ChildrenAdapter<T, B : ViewDataBinding> : BaseAdapter() {
    private var items: List<T> = emptyList()
    private var itemBinding: ItemBinding<T>? = null
    private val listCallback = ListChangeRelay<T> { notifyDataSetChanged() }

    /** Shows [list] after the items already shown; an observable list is shown as it changes. */
    fun addAll(list: List<T>) {
        // The first list is kept by reference. Any later list is joined into a new plain list,
        // which is not observable.
        items = if (items.isEmpty()) list else items + list
        @Suppress("UNCHECKED_CAST")
        (list as? ObservableList<T>)?.takeIf { items === list }?.addOnListChangedCallback(listCallback)
        notifyDataSetChanged()
    }

    fun setItemBinding(binding: ItemBinding<T>) {
        itemBinding = binding
    }

    fun getItemAt(position: Int): T = items[position]

    override fun getCount(): Int = items.size

    override fun getItemLayoutType(position: Int): Int {
        // Without an item binding, every row reports layout 0.
        val binding = itemBinding ?: return 0
        // onItemBind must run first, because layoutRes and variableId report what the binding
        // chose for the last item it was given.
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding ?: return
        binding.onItemBind(position, items[position])
        bindHolder(holder, binding.variableId(), items[position])
    }
}
