package presenter

import android.view.View
import com.fentavio.storyly.storylypresenter.storylylayer.LayerState
import com.fentavio.storyly.storylypresenter.storylylayer.WebViewLayer
import android.widget.FrameLayout
import com.fentavio.storyly.storylypresenter.storylylayer.LayerBaseView

/** The stories presenter's layer host: [container] is the frame over the story that holds the story's layer views. */
internal class LayerHost(val container: FrameLayout) {
    /** Puts [layer] over the story, above the layers added before it. */
    fun addLayer(layer: LayerBaseView) = container.addView(layer)

    /** Puts [layer] over the story, above the others (it is added when not there yet). */
    fun updateLayer(layer: WebViewLayer) {
        if (layer.parent === container) layer.bringToFront() else container.addView(layer)
    }

    /** Shows or hides the state's layer. */
    fun updateLayer(state: LayerState) {
        state.layer.visibility = if (state.visible) View.VISIBLE else View.GONE
    }
}
