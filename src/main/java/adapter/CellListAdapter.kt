/*
 * Feeds a RecyclerView from a ReadableArray of row maps, with an optional header and footer view
 * group and a pool of prebuilt DreamListCell views that are reused rather than created per row. A
 * row holder takes a cell from the pool when it is created, and a recycled holder gives its cell
 * back. Binding walks the cell's bindings and finds each view by key. It then uses that view's
 * String tag as the field name in the row to set text, load an image or resize a conditional view.
 * Size and text updates are queued on the React native-modules thread and followed by a batch
 * completion. setReactContext and enough recycleCell calls must come before any row holder is
 * created.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.text.ReactTextView
import com.facebook.react.views.view.ReactViewGroup
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

/**
 * View types are 0 for the header, 1 for a row cell and 2 for the footer; createViewHolder and
 * getItemViewType must agree on these numbers.
 */
class CellListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only through recycleCell. Creating a row holder while it is empty throws, so the pool
     * must hold at least as many cells as rows visible at once.
     */
    private val cellPool: Queue<DreamListCell> = LinkedBlockingQueue()

    /**
     * Read only when a header holder (type 0) is created, so a change affects header holders
     * created after it.
     */
    var headerSwapped = false

    private var header: ReactViewGroup? = null
    private var footer: ReactViewGroup? = null

    private var swapHeader: ReactViewGroup? = null

    private var reactContext: ThemedReactContext? = null

    fun setSwapHeader(group: ReactViewGroup?) {
        swapHeader = group
    }

    fun setHeader(view: ReactViewGroup) {
        header = view
    }

    fun setFooter(view: ReactViewGroup) {
        footer = view
    }

    fun setReactContext(context: ThemedReactContext?) {
        reactContext = context
    }

    fun hasHeader(): Boolean {
        return header != null
    }

    fun hasFooter(): Boolean {
        return footer != null
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position == 0 && hasHeader()
    }

    fun isFooterPosition(position: Int): Boolean {
        // Any position at or past the header plus the items counts as footer. With a header and 3
        // items, position 4 matches. Unset items count as none.
        return position >= (if (hasHeader()) 1 else 0) + (items?.size() ?: 0)
    }

    var items: ReadableArray? = null

    /**
     * Holds per-row maps that supply the flags for conditional views; they are read at the same
     * index as items.
     */
    private var swapItems: ReadableArray? = null

    fun setSwapItems(items: ReadableArray?) {
        swapItems = items
    }

    private var recyclerView: RecyclerView? = null

    fun recycleCell(cell: DreamListCell) {
        cellPool.add(cell)
    }

    fun getHeaderCount(): Int {
        return if (hasHeader()) 1 else 0
    }

    fun poolSize(): Int {
        return cellPool.size
    }

    /**
     * Prefers a pooled cell that has no parent, so a cell still attached to some view is not
     * handed out twice. Only if every cell has a parent does it fall back to the head of the
     * queue. Removing inside the loop is followed by an immediate return, so iteration does not
     * continue after the change.
     */
    private fun obtainCell(): DreamListCell {
       for(c in cellPool){
           if(c.parent == null){
               cellPool.remove(c)
               return c
           }
        }
        return cellPool.poll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(viewType)
    }

    fun createViewHolder(viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                if (headerSwapped) {
                    // The header that is not shown is taken out of the list, so the header and
                    // swapHeader views are not both attached at once.
                    detachView(recyclerView, header)
                    GroupHolder(swapHeader!!)
                } else {
                    detachView(recyclerView, swapHeader)
                    GroupHolder(header!!)
                }
            }
            2 -> {
                GroupHolder(footer!!)
            }
            else -> {
                if (cellPool.size > 0) {
                    CellHolder(obtainCell())
                } else {
                    throw IllegalStateException("You need to provide more cells for pool")
                }
            }
        }
    }

    /**
     * With a header and 3 items, position 0 gives 0, positions 1 to 3 give 1 and position 4 gives
     * 2. The footer matches only at that exact position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && hasHeader()) {
            0 // Header
        } else if (hasFooter() && position == getHeaderCount() + (items?.size() ?: 0)) {
            2 // Footer
        } else {
            1 // Cell
        }
    }

    /**
     * Calls both removal methods on the same view, and does nothing when recyclerView is null.
     */
    private fun detachView(recyclerView: RecyclerView?, view: View?) {
        recyclerView?.removeView(view)
        recyclerView?.removeViewInLayout(view)
    }

    /**
     * Header and footer holders wrap fixed views, so only row cells get bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            //Do Nothing
        } else if (isHeaderPosition(position) || isFooterPosition(position)) {
            //Do Nothing
        } else {
            (holder as CellHolder).bind(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Cell holders are not kept for reuse, since their cells go back to cellPool.
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
    }

    /**
     * A header, a footer and 3 items give 5, and an unset items array counts as 0.
     */
    override fun getItemCount(): Int {
        return (if (hasHeader()) 1 else 0) + (if (hasFooter()) 1 else 0) + (items?.size() ?: 0)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        val cell = holder.itemView

        // The cell is detached only when its parent is a RecyclerView, and other parents are left
        // alone.
        detachView(cell.parent as? RecyclerView, cell)
        //recycle cell only if it is a DreamListCell
        (cell as? DreamListCell)?.let {
            recycleCell(cell)
        }

        super.onViewRecycled(holder)
    }

    inner class GroupHolder(cell: ReactViewGroup) : RecyclerView.ViewHolder(cell)

    inner class CellHolder(private val cell: DreamListCell) :
        RecyclerView.ViewHolder(cell) {
        /**
         * Looked up once per holder, so reactContext must already be set when a row holder is
         * created.
         */
        private val queueThread: MessageQueueThreadImpl =
            reactContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl

        /**
         * [view] - Conditional view inside the cell
         * [key] - Name of the view in the cell props
         * [testID] - Key of the flag in [map]
         * [map] - One row from [swapItems]
         */
        fun updateConditional(
            view: DreamListConditional,
            key: String,
            testID: String,
            map: ReadableMap?
        ) {
            // A view that is not conditional keeps its current size.
            if (view.isConditional) {
                // This is null when the row has no swap map, and the else branch then runs.
                val isEnabled = map?.getBoolean(testID)
                val tag = cell.cellBindings?.getMap(key)?.getInt("tag")
                tag?.let {
                    val manager = cell.uiManager
                    val registry =
                        ShadowNodeRegistryProvider.getShadowNodeRegistry(manager!!)

                    val node: ReactShadowNode<*>? = registry?.getNode(tag)

                    // Only an explicit false gives the node a size of 0 by 0. A true or missing
                    // flag sends -1, -1 instead.
                    if (isEnabled == false) {
                        reactContext?.runOnNativeModulesQueueThread {
                            if (node != null) cell.uiManager
                                ?.updateNodeSize(tag, 0, 0)
                        }
                    } else {
                        reactContext?.runOnNativeModulesQueueThread {
                            if (node != null) cell.uiManager
                                ?.updateNodeSize(tag, -1, -1)
                        }
                    }
                }
            }
        }

        fun loadImage(
            view: ReactImageView,
            testID: String,
            item: ReadableMap
        ) {
            // A null value returns early and starts no load.
            val url: String = item.getString(testID) ?: return
            // Glide is given the application context, so the request is not scoped to the view's
            // Activity.
            Glide.with(view.context.applicationContext)
                .load(url)
                .into(view)
        }

        fun updateText(
            key: String,
            testID: String,
            item: ReadableMap
        ) {
            // When the native-modules thread is no longer alive, the text is left as it is.
            if (queueThread.looper.thread.isAlive) {
                val t: String = item.getString(testID) ?: return
                val update = Arguments.createMap()

                update.putString("text", t)
                // Text uses the binding's "nativeTag" entry, while conditional views use "tag".
                val nativeTag = cell.cellBindings?.getMap(key)?.getInt("nativeTag")
                nativeTag?.let {
                    reactContext?.runOnNativeModulesQueueThread {
                        val nodeRegistry =
                            ShadowNodeRegistryProvider.getShadowNodeRegistry(cell.uiManager!!)
                        val node = nodeRegistry?.getNode(nativeTag)
                        // The update goes to the node as an RCTRawText with a single "text" prop,
                        // and only if the registry still has that node.
                        if (node != null) cell.uiManager
                            ?.updateView(nativeTag, "RCTRawText", update)
                    }
                }
            }
        }

        /**
         * Turns the adapter position into a row index. With a header, position 2 reads items[1].
         */
        fun bind(position: Int) {
            val index = position - getHeaderCount()
            // The cell is told its index before the row is looked up, even when items is unset.
            cell.notifyBindIndex(index)
            val item = items?.getMap(index) ?: return
            val swap =
                swapItems?.getMap(index)

            val props = cell.cellBindings
            if (props != null) {
                val iterator = props.keySetIterator()
                if (iterator != null) {
                    while (iterator.hasNextKey()) {
                        val key = iterator.nextKey()
                        // A binding key with no matching view in the cell is skipped.
                        val view: View = cell.views[key] ?: continue

                        // Each View in Cell should be tagged with valid `String`
                        val testID = view.tag
                        if (testID !is String) {
                            continue
                        }

                        // A conditional view is handled first and reads the swap row, not items,
                        // so its flag lives in swapItems.
                        if (view is DreamListConditional) {
                            updateConditional(view, key, testID, swap)
                            continue
                        }

                        if (view is ReactImageView) {
                            loadImage(
                                view as ReactImageView,
                                testID,
                                item
                            )
                            continue
                        }
                        if (view is ReactTextView) {
                            updateText(
                                key,
                                testID,
                                item
                            )
                            continue
                        }
                    }
                    // Queued on the same thread after the size and text updates from the loop
                    // above.
                    if (queueThread.looper.thread.isAlive) {
                        reactContext?.runOnNativeModulesQueueThread {
                            cell.uiManager?.onBatchComplete()
                        }
                    }
                }
            }
        }

    }
}
