/*
 * Draws a chat bubble across the drawable's bounds: a rounded rectangle with a tail at the
 * bottom-right corner. The stroke and fill paints are built lazily from the constructor values.
 * `draw` rebuilds one reused `Path` clockwise from the top-left edge, then strokes it and fills
 * it. Alpha and colour filters are ignored, and opacity is always reported as translucent.
 */
package common

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import o.LazyValues

class ChatBubbleDrawable(val radius: Float, val inset: Int, val strokeWidth: Int, val strokeColor: Int, val fillColor: Int) : Drawable() {

    val strokePaint: LazyValues<Paint> = LazyValues.of(object : () -> Paint {
        override fun invoke(): Paint {
            // Flag 1 is `Paint.ANTI_ALIAS_FLAG`, which smooths the curved corners.
            val paint = Paint(1)
            with (paint) {
                style = Paint.Style.STROKE
                color = strokeColor
                // The qualifier is required because, inside `with(paint)`, a bare `strokeWidth`
                // resolves to the `Paint`'s own property.
                strokeWidth = this@ChatBubbleDrawable.strokeWidth.toFloat()
                strokeCap = Paint.Cap.ROUND
                isDither = true
            }

            return paint
        }
    })
    val fillPaint: LazyValues<Paint> = LazyValues.of(object : () -> Paint {
        override fun invoke(): Paint {
            val paint = Paint(1)
            with(paint) {
                style = Paint.Style.FILL
                color = fillColor
                isDither = true
            }

            return paint
        }
    })
    /**
     * Reused across `draw` calls and reset at the start of each, so no earlier outline carries
     * over.
     */
    val path: Path = Path()

    override fun draw(canvas: Canvas) {
        val width: Int = bounds.width()
        val height: Int = bounds.height()
        // The stroke is centred on the path, so every edge is pulled in by half its width to keep
        // the stroke inside the bounds. For example, a width of 4 places the edges at 2 px.
        val halfStrokeWidth = this.strokeWidth.toFloat() / 2.0f
        canvas.save()
        path.reset()
        path.moveTo(0.0f + halfStrokeWidth + radius, 0.0f + halfStrokeWidth)
        path.lineTo(width.toFloat() - radius - halfStrokeWidth, 0.0f + halfStrokeWidth)
        path.arcTo(RectF(width.toFloat() - radius * 2.0f - halfStrokeWidth, 0.0f + halfStrokeWidth, width.toFloat() - halfStrokeWidth, 0.0f + halfStrokeWidth + radius * 2.0f), 270.0f, 90.0f)
        // The body's bottom edge sits at `height - inset`, leaving the strip below it for the
        // tail.
        path.lineTo(width.toFloat() - halfStrokeWidth, (height - inset).toFloat())
        // Tail at the bottom-right corner, reaching below the body by the inset
        path.lineTo(width.toFloat() - halfStrokeWidth, height.toFloat() - halfStrokeWidth - inset / 11)
        // Sweeps 45 degrees clockwise from 0 degrees (the right side) inside an oval `inset / 2`
        // wide, curving the tail's tip.
        path.arcTo(RectF(width.toFloat() - halfStrokeWidth - inset.toFloat() / 2.0f, height.toFloat() - inset.toFloat() / 11.0f, width.toFloat() - halfStrokeWidth, height.toFloat() - halfStrokeWidth), 0.0f, 45.0f)
        // Returns to the body's bottom edge `inset` to the left of the right edge, closing the
        // tail.
        path.lineTo(width.toFloat() - halfStrokeWidth - inset, (height - inset).toFloat())
        path.lineTo(0.0f + halfStrokeWidth + radius * 2.0f, (height - inset).toFloat())
        // Bottom-left corner, sweeping from 90 degrees (bottom) to 180 degrees (left).
        path.arcTo(RectF(0.0f + halfStrokeWidth, height.toFloat() - radius * 2.0f - inset, 0.0f + halfStrokeWidth + radius * 2.0f, (height - inset).toFloat()), 90.0f, 90.0f)
        path.lineTo(0.0f + halfStrokeWidth + 0.0f, 0.0f + radius + halfStrokeWidth)
        path.arcTo(RectF(0.0f + halfStrokeWidth, 0.0f + halfStrokeWidth, 0.0f + halfStrokeWidth + radius * 2.0f, 0.0f + halfStrokeWidth + radius * 2.0f), 180.0f, 90.0f)
        with(canvas) {
            // The fill is drawn after the stroke, so it covers the inner half of the stroke line.
            drawPath(path, strokePaint.getValue() as Paint)
            drawPath(path, fillPaint.getValue() as Paint)
        }
        canvas.restore()
    }

    /**
     * Alpha requests are ignored; the paints keep their constructor colours.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        // Reported whatever the fill colour is.
        return PixelFormat.TRANSLUCENT
    }

}
