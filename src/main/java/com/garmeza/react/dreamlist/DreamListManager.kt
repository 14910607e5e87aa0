/*
 * Exposes a native RecyclerView to React Native JavaScript, feeding props set from JS into a cell
 * adapter and reporting scroll activity back as events. Props such as data, itemHeight, poolSize
 * and hasHeader are only stored on the manager, and onAfterUpdateTransaction then hands data to
 * the adapter and picks a narrow or full change notification. addView routes React children into
 * the adapter as header, swap header, pooled cells or footer, and attaches the adapter once the
 * declared pool size matches the adapter's pool. The scroll listener computes the visible range
 * and the end of the list and emits events that getExportedCustomBubblingEventTypeConstants
 * registers as bubbling. All state lives in manager fields that each createViewInstance call
 * overwrites, so that call must come before the others.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import java.net.MalformedURLException
import adapter.CellListAdapter as DreamListAdapter

/**
 * Holds one adapter and one list at a time; props, commands and child views all act on these
 * fields rather than on the view passed in.
 */
class DreamListManager(val context: ReactApplicationContext): ViewGroupManager<RecyclerView>() {
    companion object {
        /**
         * Set as the list's id in createViewInstance; every event below is addressed by whatever
         * id the list carries when it fires.
         */
        private const val RECYCLER_VIEW_ID = 0
        private const val REACT_CLASS = "RNDDreamList"
        /**
         * Exposed to JS as "onHeaderChange" by getCommandsMap and matched in receiveCommand.
         */
        private const val ON_HEADER_CHANGE = 1
        const val ON_END_REACHED = "onEndReached"
        /**
         * Key and value shape React Native expects when a direct event is registered as bubbling.
         */
        const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
        const val BUBBLED = "bubbled"
        const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
        const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
        const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
        const val VISIBILITY = "visibility"
        const val VISIBILITY_RANGE = "visibilityRange"
        const val START = "start"
        const val END = "end"
    }

    /**
     * Row height in dp, converted to pixels for each cell as addView receives it, so it must be
     * set before the cells arrive.
     */
    private var height = 0f
    private var hasHeader = false
    private var poolSize: Int = 0
    /**
     * Used only as the common divisor of both sides of the pool check in addView.
     */
    private var poolSizeFactor: Double = 3.5
    private var data: ReadableArray? = null
    private var adapter: DreamListAdapter? = null

    private var recyclerList: RecyclerView? = null
    private var uiManager: UIManagerModule? = null
    private var rctContext: ThemedReactContext? = null
    /**
     * JS-side item indices, read first and last as the changed range in intelligentDataHandling; a
     * leading -1 asks for a full refresh.
     */
    private var notifyDataChangedIndices: ReadableArray? = null
    private var nativeModulesThread: MessageQueueThreadImpl? = null
    private val isLinearLayoutManager = true

    /**
     * Only "partial" or "complete" turn on visibilityRange events; null or any other value
     * disables them.
     */
    private var visibility: String? = null
    /**
     * Last reported range, -1 until the first report, so an unchanged range is not sent twice.
     */
    private var firstVisibleIndex = -1
    private var lastVisibleIndex = -1

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
        rctContext = reactContext
        adapter = DreamListAdapter()
        uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
        recyclerList = RecyclerView(reactContext)
        recyclerList!!.id = RECYCLER_VIEW_ID
        if(isLinearLayoutManager) {
            setLinearLayoutManagerForRecyclerView()
        }
        // A zero change duration lets notifyItemChanged rebind rows in place without a cross-fade.
        recyclerList?.itemAnimator?.changeDuration = 0
        recyclerList?.itemAnimator?.moveDuration = 100
        recyclerList?.setItemViewCacheSize(1)
        recyclerList!!.addOnScrollListener(listScrollListener)
        nativeModulesThread = rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl
        return recyclerList!!
    }

    private fun setLinearLayoutManagerForRecyclerView() {
        recyclerList?.layoutManager = LinearLayoutManager(rctContext)
        recyclerList?.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
    }

    /**
     * Runs on every scroll step, so visibility and end-of-list checks follow the list as it moves.
     */
    private val listScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int){
            if (isLinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                viewabilityConfig(recyclerView , layoutManager)
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Direction 1 means downward, so the event fires only when the final item is
                // visible and the list cannot move further down.
                if (lastVisibleItemPosition == layoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_END_REACHED, null);
                } else if (lastVisibleItemPosition < layoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                        // The bottom is reached before the last item shows, so a full rebind is
                        // posted to run after this scroll callback rather than inside it.
                        recyclerView.post(Runnable {
                            adapter?.notifyDataSetChanged()
                    })
                }

            }
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each RecyclerView scroll state maps to one JS event with no payload.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_DRAGGING, null);
                RecyclerView.SCROLL_STATE_SETTLING -> rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_SETTLING, null);
                RecyclerView.SCROLL_STATE_IDLE -> rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_IDLE, null);
            }
        }
    }

    @ReactProp(name = "cacheSize")
    fun setCacheSize(view: RecyclerView, cacheSize: Int) {
        // Applies to the list held in recyclerList, the one made by the latest createViewInstance.
        recyclerList?.setItemViewCacheSize(cacheSize)
    }

    @ReactProp(name = "itemHeight")
    fun setRowHeight(view: RecyclerView, height: Float) {
        this.height = height
    }

    @ReactProp(name = "poolSize")
    fun setPoolSize(view: RecyclerView, poolSize: Int) {
        this.poolSize = poolSize
    }

    @ReactProp(name = "hasHeader")
    fun setHasHeader(view: RecyclerView, hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    @ReactProp(name = "notifyDataChangedIndices")
    fun setNotifyDataChangedIndices(view :RecyclerView, indices: ReadableArray?) {
        this.notifyDataChangedIndices = indices
    }

    @ReactProp(name = "conditions")
    fun setConditions(view: RecyclerView, conditions: ReadableArray?) {
        // Forwarded straight to the adapter, unlike most props, which wait for addView or the
        // transaction end.
        adapter?.setSwapItems(conditions)
    }

    @ReactProp(name = "data")
    fun setData(view: RecyclerView, data: ReadableArray?) {
        // Stored only; onAfterUpdateTransaction applies it once every prop of the update has been
        // set.
        this.data = data
    }

    @ReactProp(name = "poolSizeFactor")
    fun setPoolSizeFactor(view: RecyclerView, poolSizeFactor: Double) {
        this.poolSizeFactor = poolSizeFactor
    }

    @ReactProp(name = "visibility")
    fun setVisibility(view: RecyclerView, visibility: String?) {
        this.visibility = visibility
    }

    /**
     * JS indices leave the header out while adapter positions count it; with a header, JS index 2
     * is adapter position 3.
     */
    private fun headerCount():Int {
        return if(hasHeader) 1 else 0
    }

    private fun hasFooter():Boolean {
        return adapter?.hasFooter() ?: false
    }


    override fun getCommandsMap(): Map<String, Int> {
        return mapOf("onHeaderChange" to ON_HEADER_CHANGE)
    }

    @Throws(MalformedURLException::class)
    override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        if(commandId == ON_HEADER_CHANGE){
            onHeaderChange(root)
        }
    }

    /**
     * Toggles which header the adapter binds and rebinds position 0, then scrolls by 1 pixel so
     * the list lays out and scroll callbacks run.
     */
    fun onHeaderChange(root: RecyclerView) {
        if(hasHeader) {
            adapter?.headerSwapped = !adapter?.headerSwapped!!
            adapter?.notifyItemChanged(0)
            root.smoothScrollBy(0, Math.max(1, 0))
        }
    }

    override fun addView(parent: RecyclerView, child: View, index: Int) {
        // With a header, child 0 becomes the header view, while a ReactViewGroup at index 1 is
        // the header shown in its place after onHeaderChange, detached from the parent until then.
        if(index == 0 && hasHeader && child is ReactViewGroup){
            adapter?.setHeader(child)
        }else if(index == 1 && hasHeader && child is ReactViewGroup){
            adapter?.setSwapHeader(child)
            // The swap header lives only in the adapter, so it is taken out of the list's own
            // children.
            parent.removeView(child)
            parent.removeViewInLayout(child)
        }else if (child is DreamListCell) {
            val cell = child
            // applyDimension multiplies dp by screen density: itemHeight 50 at density 2.0 gives
            // 100 px, truncated by toInt.
            val cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.height, parent.resources.displayMetrics).toInt()
            cell.setHeight(cellHeight)
            adapter?.recycleCell(cell)
        } else if(child is ReactViewGroup) {
            adapter?.setFooter(child)
        }
        // Runs for every child, so the adapter always holds the latest context before it may be
        // attached.
        adapter?.setReactContext(rctContext)
        // The two sides are divided by the same factor, so the adapter is attached only once
        // poolSize equals the adapter's pool of cells. For example, poolSize 7 with factor 3.5 gives
        // 2.0, and a pool of 7 also gives 2.0. A null pool size never matches.
        if(poolSize/poolSizeFactor == adapter?.poolSize()?.div(poolSizeFactor)){
            parent.adapter = adapter
        }
    }

    /**
     * Reports the visible range in JS indices; with a header and "partial", positions 0 to 5
     * become start -1 and end 4, since the header itself counts as position 0.
     */
    private fun viewabilityConfig(view: RecyclerView, layoutManager: LinearLayoutManager){
        var start = -1
        var end = -1
        if(visibility ==  "partial"){
            start  = layoutManager.findFirstVisibleItemPosition() - headerCount()
            end = layoutManager.findLastVisibleItemPosition() - headerCount()
        }else if(visibility ==  "complete"){
            start  = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount()
            end = layoutManager.findLastCompletelyVisibleItemPosition() - headerCount()
        } else {
            return
        }

        // Skipping identical ranges keeps a slow scroll from flooding JS with repeated events.
        if (firstVisibleIndex == start && lastVisibleIndex == end) {
            return
        } else {
            firstVisibleIndex = start
            lastVisibleIndex = end
        }

        val event: WritableMap = Arguments.createMap()
        event.putInt(START, start)
        event.putInt(END, end)
        event.putString(VISIBILITY, visibility)

        rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
                view.id,
                VISIBILITY_RANGE,
                event
        );
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        // Registering each name lets JS listen through a prop of the same name, such as
        // onEndReached.
        val map = mapOf(
        ON_END_REACHED to
                mapOf(
                        PHASED_REGISTRATION_NAMES to
                        mapOf(BUBBLED to ON_END_REACHED)
                ),
                ON_SCROLL_STATE_DRAGGING to
                        mapOf(
                                PHASED_REGISTRATION_NAMES to
                                mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING)
                        ),
                ON_SCROLL_STATE_SETTLING to
                        mapOf(
                                PHASED_REGISTRATION_NAMES to
                                mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING)
                        ),
                ON_SCROLL_STATE_IDLE to
                        mapOf(
                                PHASED_REGISTRATION_NAMES to
                                mapOf(BUBBLED to ON_SCROLL_STATE_IDLE)
                        ),
                VISIBILITY_RANGE to
                        mapOf(
                                PHASED_REGISTRATION_NAMES to
                                mapOf(BUBBLED to VISIBILITY_RANGE)
                        )
        )
        return map
    }

    /**
     * Chooses how much of the adapter to rebind after items are replaced, from the indices JS
     * marked as changed.
     */
    private fun intelligentDataHandling() {
        val newDataCount = data?.size() ?: 0

        val changedIndicesCount = notifyDataChangedIndices?.size() ?: 0

        // Null or empty indices send no notification, so rows keep showing what they were last
        // bound to.
        if (changedIndicesCount == 0) { return }

        val start = notifyDataChangedIndices?.getInt(0) ?: -1
        val end = notifyDataChangedIndices?.getInt(changedIndicesCount - 1)?: -1

        if (start == -1) {
            adapter?.notifyDataSetChanged()
            return
        }
        
        // A missing or descending range is dropped without any notification.
        if (end == -1 || start > end) {
           return
        }

        // Up to three indices are rebound one by one: [2, 5] with a header rebinds positions 3 and
        // 6.
        if (changedIndicesCount < 4) {
            for (i in 0 until changedIndicesCount) {
                val itemIndex = notifyDataChangedIndices?.getInt(i)
                if (itemIndex != null) {
                    adapter?.notifyItemChanged(itemIndex + headerCount())
                }
            }
            // When every item changed, the footer just past them is rebound too: 3 items with a
            // header puts it at position 4.
            if (hasFooter() && changedIndicesCount == newDataCount) {
                    adapter?.notifyItemChanged(changedIndicesCount + headerCount())
            }
        } else {
            // Non-contiguous indices fall back to a full refresh
            for (i in 1 until changedIndicesCount) {
                val first = notifyDataChangedIndices?.getInt(i - 1) ?: -1
                val second = notifyDataChangedIndices?.getInt(i) ?: -1
                // A -1 on either side skips the check for that pair, so it does not force a full
                // refresh.
                val hasBadElement = first != -1 && second != -1 && first + 1 != second
                if (hasBadElement) {
                    adapter?.notifyDataSetChanged()
                    return
                }
            }

            // A run such as [4, 5, 6, 7] with a header rebinds 4 rows from position 5.
            adapter?.notifyItemRangeChanged(start + headerCount(), end - start + 1)
        }
    }

    override fun onAfterUpdateTransaction(view: RecyclerView) {
        super.onAfterUpdateTransaction(view)

        // With no data the adapter is untouched and no scroll nudge is made.
        if (data == null) { return }

        // The first assignment just sets items, while later ones also choose row notifications
        // through intelligentDataHandling.
        if ((adapter?.items) != null) {
            adapter?.items = data
            intelligentDataHandling()
        } else {
            adapter?.items = data
        }

        // A 1-pixel scroll runs onScrolled again, so visibility and end checks see the new items.
        view.smoothScrollBy(0, 1)
    }
}
