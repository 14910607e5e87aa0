/*
 * Chat list adapters built on BaseAdapter. BindingListAdapter shows one data-bound row per list
 * item, and LayoutVMAdapter shows a single row bound to a page view model; both make and fill rows
 * through createBoundHolder and bindHolder. MergeAdapter chains child adapters into one list,
 * turning each overall position into a child and a local position. It registers one shared
 * observer on each child when the child is added, and unregisters it on each removal path.
 */
package shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.chatlist.ChatListItemVM
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11Pro.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.BannerListener
import fonts.DataSetChangedForwarder
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.MultiListAdapter

// The names the chat list fragment gives the tree's types (in no file: written from the fragment's calls).
typealias ChatListAdapter = BindingListAdapter<ChatListItemVM>
typealias ChatListBinding = o.ChatListBinding

/** The chat list's listener for the flows its promotions open (ChatListPresenter's BannerListener), also for a result. */
interface FlowOperationListener : BannerListener {
    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult>
}

/** The rows of a list, each bound to its item through the item binding's variable and layout; follows an observable list. */
open class BindingListAdapter<T> : BaseAdapter() {
    private var items: List<T> = emptyList()
    private var itemBinding: ItemBinding<T>? = null
    /**
     * Turns an ObservableList's changes into this adapter's notifications. A move is reported as a
     * full data-set change rather than a ranged one.
     */
    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    /**
     * The callback is detached from the previous list before the swap, so the old list stops
     * driving this adapter. Only an ObservableList gets the callback, and a null list becomes
     * empty.
     */
    fun setItems(items: List<T>?) {
        (this.items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
        this.items = items ?: emptyList()
        (items as? ObservableList<T>)?.addOnListChangedCallback(listCallback)
        notifyDataSetChanged()
    }

    fun setItemBinding(itemBinding: ItemBinding<T>) {
        this.itemBinding = itemBinding
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    /**
     * setItemBinding must come first, or the !! throws. onItemBind lets the binding pick this
     * item's layout and variable, so the layoutRes read next belongs to this item.
     */
    override fun getItemLayoutType(position: Int): Int {
        val binding = itemBinding!!
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    /**
     * onItemBind runs again here because the binding's variable id reflects whichever item was
     * bound last, which may not be this position.
     */
    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding!!
        binding.onItemBind(position, items[position])
        bindHolder(holder, binding.variableId(), items[position])
    }
}

/** One row: the layout bound to the page's view model (variable obj). */
class LayoutVMAdapter<T>(private val layoutId: Int, private val pageVM: T) : BaseAdapter() {
    /**
     * Always exactly one row, whatever the page view model holds.
     */
    override fun getCount(): Int = 1

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    override fun onBindVH(holder: ViewHolder, position: Int) = bindHolder(holder, BR.obj, pageVM)
}

/**
 * The rows of its adapters one after another, in their order; an adapter can be added at an index, or removed (also
 * by index, or all). o.MergedAdapter is this class (o.BindingRecyclerViewListAdapter extends it).
 */
open class MergeAdapter : BaseAdapter() {
    private val adapters = ArrayList<BaseAdapter>()
    private val observer = DataSetChangedForwarder(this)

    fun hasAdapter(adapter: BaseAdapter): Boolean = adapters.contains(adapter)

    @JvmOverloads
    fun addAdapter(adapter: BaseAdapter, index: Int = adapters.size) {
        // An index past the end is clamped to an append: for example, index 7 with 3 adapters
        // inserts at 3.
        adapters.add(index.coerceAtMost(adapters.size), adapter)
        adapter.registerAdapterDataObserver(observer)
        notifyDataSetChanged()
    }

    fun removeAdapter(adapter: BaseAdapter) {
        // The observer is unregistered and a change posted only when the adapter was actually
        // present, so removing an unknown adapter does nothing.
        if (adapters.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(observer)
            notifyDataSetChanged()
        }
    }

    fun insertAdapter(adapter: BaseAdapter, index: Int) = addAdapter(adapter, index)

    fun removeAt(index: Int) {
        adapters.removeAt(index).unregisterAdapterDataObserver(observer)
        notifyDataSetChanged()
    }

    fun clearAdapters() {
        adapters.forEach { it.unregisterAdapterDataObserver(observer) }
        adapters.clear()
        notifyDataSetChanged()
    }

    fun getSubAdapterAndDecodedPosition(position: Int): MultiListAdapter.DecodedPosition =
        locate(position) { adapter, local -> MultiListAdapter.DecodedPosition(adapter, local) }

    /**
     * The total is the sum of every child's current count, read anew on each call.
     */
    override fun getCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemLayoutType(position: Int): Int = locate(position) { adapter, local -> adapter.getItemViewType(local) }

    /**
     * Asks the first child that has a row of this view type to create the holder, scanning every
     * row of each child. When no child has the type, the base class creates it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder {
        for (adapter in adapters) {
            for (i in 0 until adapter.itemCount) {
                if (adapter.getItemViewType(i) == layoutId) return adapter.onCreateViewHolder(parent, layoutId)
            }
        }
        return super.onCreateViewHolder(parent, layoutId)
    }

    override fun onBindVH(holder: ViewHolder, position: Int) = locate(position) { adapter, local -> adapter.onBindViewHolder(holder, local) }

    override fun getMSubSpanSize(position: Int, spanSize: Int): Int = locate(position) { adapter, local -> adapter.getMSubSpanSize(local, spanSize) }

    override fun getStickyLevel(position: Int): StickyLevel? = locate(position) { adapter, local -> adapter.getStickyLevel(local) }

    override fun shouldShowSticky(position: Int): Boolean = locate(position) { adapter, local -> adapter.shouldShowSticky(local) }

    /**
     * Walks the children, subtracting each child's count. With counts 2 and 3, position 4 passes
     * the first child (4 − 2 = 2) and gives the second child local position 2. A position at or
     * past the total throws.
     */
    private fun <R> locate(position: Int, action: (BaseAdapter, Int) -> R): R {
        var local = position
        for (adapter in adapters) {
            if (local < adapter.itemCount) return action(adapter, local)
            local -= adapter.itemCount
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }
}

/** A row of a data-bound layout (or a plain one, for a layout that no binding maps). */
internal fun createBoundHolder(parent: ViewGroup, layoutId: Int): BaseAdapter.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
    // When DataBindingUtil returns no binding for the layout, the layout is inflated plainly
    // instead.
    return BaseAdapter.ViewHolder(binding?.root ?: inflater.inflate(layoutId, parent, false))
}

internal fun bindHolder(holder: BaseAdapter.ViewHolder, variableId: Int, value: Any?) {
    // Rows without a binding, such as the plain inflation above, are left as they are.
    val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
    // executePendingBindings applies the value at once, so the row shows it when drawn rather than
    // on a later frame.
    binding.setVariable(variableId, value)
    binding.executePendingBindings()
}
