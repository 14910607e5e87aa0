package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import shared.SafeFrame
import shared.StorylyLayerItem

/** A layer of a story: placed in the story's safe frame, it tells [onLayerLoad] once it is ready to show, then animates in. */
internal abstract class LayerBaseView(context: Context) : FrameLayout(context) {
    lateinit var storylyLayerItem: StorylyLayerItem
    var onLayerLoad: () -> Unit = {}

    abstract fun applySafeFrame(safeFrame: SafeFrame)

    abstract fun prepareAnimation()

    abstract fun releaseLayer()

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        onLayerLoad()
    }

    /** Fades [view] in after [delay] ms. */
    fun playAnimation(view: View, delay: Long?) {
        view.animate().alpha(1f).setStartDelay(delay ?: 0L).setDuration(FADE_IN_MS).start()
    }

    /** Places the layer at its position in the safe frame, rotating it about its centre. */
    fun updateFrameAndRotation(layoutParams: LayoutParams, x: Float, y: Float, offsetX: Float, offsetY: Float) {
        layoutParams.leftMargin = (offsetX + x).toInt()
        layoutParams.topMargin = (offsetY + y).toInt()
        pivotX = layoutParams.width / 2f
        pivotY = layoutParams.height / 2f
    }

    /** [layoutParams] placed as [updateFrameAndRotation] places them. */
    fun positionLayoutParams(layoutParams: LayoutParams, x: Float, y: Float, offsetX: Float, offsetY: Float) =
        layoutParams.also { updateFrameAndRotation(it, x, y, offsetX, offsetY) }

    private companion object {
        const val FADE_IN_MS = 200L
    }
}
