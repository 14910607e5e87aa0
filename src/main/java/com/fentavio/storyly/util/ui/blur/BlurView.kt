package com.fentavio.storyly.util.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import core.BlurController

/**
 * A frame that shows the picture behind it (its root's background image) blurred, under an overlay colour: the picture
 * is scaled down by the controller's blur radius and drawn back up, filtered.
 */
class BlurView(context: Context) : FrameLayout(context) {
    private var controller: BlurController? = null
    private var source: Bitmap? = null
    private var blurred: Bitmap? = null

    init {
        setWillNotDraw(false)
    }

    /** Blurs the background image of [root] behind this view; the controller sets the radius and the overlay. */
    fun getBlurColor(root: View) = BlurController(root).also {
        controller = it
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val blur = controller ?: return
        val bitmap = (blur.root.background as? BitmapDrawable)?.bitmap
        if (bitmap != null) {
            if (bitmap !== source) {
                val scale = maxOf(blur.blurRadius, 1f)
                blurred = Bitmap.createScaledBitmap(bitmap, maxOf((bitmap.width / scale).toInt(), 1), maxOf((bitmap.height / scale).toInt(), 1), true)
                source = bitmap
            }
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { isDither = blur.dither }
            canvas.drawBitmap(blurred!!, null, Rect(0, 0, width, height), paint)
        }
        canvas.drawColor(blur.overlayColor)
    }
}
