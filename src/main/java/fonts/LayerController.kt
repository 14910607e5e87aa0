package fonts

import android.view.View
import android.view.accessibility.AccessibilityEvent

/** The order in which accessibility services read a story's layers; a layer may take the focus. */
class LayerController {
    private val order = mutableListOf<View>()

    /** Puts [layer] at [index] of the reading order (by default last) and, with [focus], gives it the focus. */
    fun updateLayer(layer: View, index: Int = -1, focus: Boolean = false) {
        order.remove(layer)
        order.add(if (index in 0..order.size) index else order.size, layer)
        order.first().accessibilityTraversalAfter = View.NO_ID
        order.zipWithNext { before, after -> after.accessibilityTraversalAfter = before.id }
        if (focus) layer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun readingOrder(): List<View> = order

    companion object {
        /** [updateLayer] with the defaults of the arguments whose bit is set in [mask] (2: index, 4: focus). */
        @JvmStatic
        fun updateLayerDefault(controller: LayerController, layer: View, focus: Boolean?, mask: Int) =
            controller.updateLayer(layer, -1, if (mask and 4 != 0) false else focus ?: false)
    }
}
