package presenter

import android.widget.FrameLayout
import com.fentavio.storyly.storylypresenter.storylylayer.LayerBaseView

/** The stories presenter's layer host: [container] is the frame over the story that holds the story's layer views. */
internal class LayerHost(val container: FrameLayout) {
    /** Puts [layer] over the story, above the layers added before it. */
    fun addLayer(layer: LayerBaseView) = container.addView(layer)
}
