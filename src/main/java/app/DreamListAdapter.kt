package app

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional
import java.util.LinkedList

/**
 * Adapter of the React Native dream list: an optional header at 0, one row per entry of the data,
 * then an optional footer. Rows are shown by the cells React Native renders into the list; a bound
 * cell tells JS which data index it now shows.
 */
class DreamListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cellPool = LinkedList<DreamListCell>()
    private var headerView: ReactViewGroup? = null
    private var footerView: ReactViewGroup? = null
    private var conditions: ReadableArray? = null

    var reactContext: ThemedReactContext? = null
    var isHeaderExpanded = true
    var currentData: ReadableArray? = null
        private set

    /** Number of cells given to the list so far. */
    var dataCount = 0
        private set

    val isFooterEnabled: Boolean
        get() = footerView != null

    fun setData(data: ReadableArray?) {
        currentData = data
    }

    fun setConditions(conditions: ReadableArray?) {
        this.conditions = conditions
    }

    fun setHeaderView(view: ReactViewGroup) {
        headerView = view
    }

    fun removeHeaderView(view: ReactViewGroup) {
        if (headerView === view) headerView = null
        if (footerView === view) footerView = null
    }

    fun addCell(cell: DreamListCell) {
        cellPool.add(cell)
        dataCount++
    }

    fun addChildView(view: ReactViewGroup) {
        footerView = view
    }

    private fun headerCount() = if (headerView != null) 1 else 0

    override fun getItemCount(): Int =
        headerCount() + (currentData?.size() ?: 0) + (if (isFooterEnabled) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        position == 0 && headerView != null -> 0
        isFooterEnabled && position == itemCount - 1 -> 2
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            0 -> headerView!!
            2 -> footerView!!
            // A cell still attached elsewhere is taken only when every pooled cell is attached.
            else -> (cellPool.firstOrNull { it.parent == null } ?: cellPool.firstOrNull()
                ?: throw IllegalStateException("No cell left in the pool"))
                .also { cellPool.remove(it) }
        }
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val view = holder.itemView) {
            headerView -> view.visibility = if (isHeaderExpanded) View.VISIBLE else View.GONE
            is DreamListCell -> {
                val index = position - headerCount()
                applyConditions(view, index)
                view.notifyBindIndex(index)
            }
        }
    }

    /** The conditions row at the index says, by binding key, which conditional views show. */
    private fun applyConditions(cell: DreamListCell, index: Int) {
        val row = conditions?.takeIf { index < it.size() }?.getMap(index) ?: return
        for ((key, view) in cell.views) {
            if (view is DreamListConditional && row.hasKey(key)) {
                view.setConditional(row.getBoolean(key))
                view.visibility = if (view.isConditional) View.VISIBLE else View.GONE
            }
        }
    }
}
