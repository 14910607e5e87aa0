/*
 * Joins a row adapter and an optional footer adapter into one RecyclerView adapter. Positions
 * below the row count go to the rows, and the ones after go to the footer, shifted by that count.
 * Changes in the row adapter, and every change to isEnabled, reach the list as full data-set
 * changes. The next-page callback fires from binding, not from scrolling, so setThreshold and
 * setNextPageCallback must be set before rows bind.
 */
package fonts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * The adapter of a paged list: the list's rows, then (while enabled) the footer's. Binding a row within the threshold
 * of the list's end asks the callback for the next page.
 */
class PaginationHelper @JvmOverloads constructor(
    private val adapter: BaseAdapter,
    private val footer: BaseAdapter? = null
) : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {
    /**
     * The number of rows from the end that trigger a request. With 20 rows and a threshold of 1,
     * only binding position 19 asks (19 >= 19); with a threshold of 5, positions 15 to 19 ask.
     */
    private var threshold = 1
    private var nextPageCallback: Callback? = null
    var isEnabled = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Only the row adapter is observed; a change in the footer alone does not reach this
        // adapter.
        adapter.registerAdapterDataObserver(DataSetChangedForwarder(this))
    }

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    fun setNextPageCallback(callback: Callback?) {
        nextPageCallback = callback
    }

    private fun footerCount() = if (isEnabled && footer != null) footer.itemCount else 0

    override fun getItemCount(): Int = adapter.itemCount + footerCount()

    override fun getItemViewType(position: Int): Int =
        if (position < adapter.itemCount) adapter.getItemViewType(position) else footer!!.getItemViewType(position - adapter.itemCount)

    /**
     * Any view type equal to the footer's first item type is built by the footer, whichever
     * position asked for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder =
        if (footer != null && footer.itemCount > 0 && footer.getItemViewType(0) == viewType) footer.onCreateViewHolder(parent, viewType)
        else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder, position: Int) {
        // Positions past the rows exist only while footerCount() counts the footer, which needs
        // isEnabled and a non-null footer.
        if (position >= adapter.itemCount) {
            footer!!.onBindViewHolder(holder, position - adapter.itemCount)
            return
        }
        // This runs on every bind near the end, including rebinds after notifyDataSetChanged, so
        // the callback may be called several times for one page.
        if (isEnabled && position >= adapter.itemCount - threshold) nextPageCallback?.onNextPage()
        adapter.onBindViewHolder(holder, position)
    }

    fun interface Callback {
        fun onNextPage()
    }
}

/** Tells [target] that its whole data set changed on any change of the adapter it observes. */
class DataSetChangedForwarder(private val target: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    /**
     * Every kind of change is turned into a full refresh, so the wrapper rebinds all its rows
     * rather than only the changed range.
     */
    override fun onChanged() = target.notifyDataSetChanged()
    override fun onItemRangeChanged(start: Int, count: Int) = target.notifyDataSetChanged()
    override fun onItemRangeInserted(start: Int, count: Int) = target.notifyDataSetChanged()
    override fun onItemRangeRemoved(start: Int, count: Int) = target.notifyDataSetChanged()
    override fun onItemRangeMoved(from: Int, to: Int, count: Int) = target.notifyDataSetChanged()
}
