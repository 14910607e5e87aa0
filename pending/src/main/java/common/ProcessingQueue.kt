/*
 * Keeps a list of processing items, marks the first one as current when asked, and drops queued
 * items by source or along a parent chain.
 */
package common

import com.fentavio.storyly.data.managers.processing.d
import com.fentavio.storyly.data.managers.processing.f

class ProcessingQueue {
    var items = mutableListOf<ProcessingItem>()

    var current: ProcessingItem? = null

    /**
     * The item is not taken out of items, so repeated calls return it again and fire its callback
     * again.
     */
    fun findNext(): ProcessingItem? {
        return items.firstOrNull()?.also { item ->
            item.state = d.Processing
            item.callback?.invoke()
        }.also { current = it }
    }

    fun removeFrom(source: f?) {
        source?.let {
            items.removeAll { item ->
                item.source == source && item.state == d.InQueue
            }
        }
        if (source == null) {
            items.removeAll { it.state == d.InQueue }
        }
    }
    /**
     * Removes the item's parent, not the item, then recurses upward until a null parent stops it.
     */
    fun remove(item: ProcessingItem?) {
        val parent = item?.parent ?: return
        items.remove(parent)
        remove(parent.parent)
    }
}
