/*
 * Paints a filled, stroked outline behind a RelativeLayout's children, with rounded corners and a
 * half-circle notch on each side edge. The public fields hold the geometry and colors, and onDraw
 * rebuilds the shared path from the measured size on every pass. It then fills and strokes that
 * path with the two lazily built paints.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

class RoundedBorderLayout(context: Context) : RelativeLayout(context) {
    var strokeWidth = 0f
    var fillColor = Color.BLACK
    var strokeColor = Color.BLACK
    var cornerRadius = 0f
    var notchRadius = 0f

    val path = Path()
    /**
     * Built on first draw from fillColor, so later changes to fillColor do not reach this paint.
     */
    val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }
    /**
     * Also fixed at first use, so strokeColor and strokeWidth must be set before the first draw.
     */
    val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedBorderLayout.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    init {
        // ViewGroups skip onDraw by default, so without this call the outline would never be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val viewWidth = measuredWidth.toFloat()
        val viewHeight = measuredHeight.toFloat()

        // Insetting by half the stroke keeps it inside the view; width 4 on a 200x100 view gives
        // edges 2, 2, 198, 98.
        val strokeWidthHalf = strokeWidth / 2

        val left = 0f + strokeWidthHalf
        val top = 0f + strokeWidthHalf
        val right = viewWidth - strokeWidthHalf
        val bottom = viewHeight - strokeWidthHalf

        // Rounded outline with half-circle notches cut into the middle of the left and right edges
        path.reset()
        path.moveTo(left + cornerRadius, top)
        path.lineTo(right - cornerRadius, top)
        path.arcTo(RectF(right - cornerRadius * 2, top, right, cornerRadius * 2), 270f, 90f)
        path.lineTo(right, viewHeight / 2 - notchRadius)
        // A negative sweep from 270 runs counterclockwise through 180, so the arc bows into the
        // view.
        path.arcTo(RectF(right - notchRadius, viewHeight / 2 - notchRadius, right + notchRadius, viewHeight / 2 + notchRadius), 270f, -180f)
        path.lineTo(right, bottom - cornerRadius)
        path.arcTo(RectF(right - cornerRadius * 2, bottom - cornerRadius * 2, right, bottom), 0f, 90f)
        path.lineTo(left + cornerRadius, bottom)
        path.arcTo(RectF(left, viewHeight - cornerRadius * 2, left + cornerRadius * 2, bottom), 90f, 90f)
        path.lineTo(left, viewHeight / 2 + notchRadius)
        path.arcTo(RectF(left - notchRadius, viewHeight / 2 - notchRadius, left + notchRadius, viewHeight / 2 + notchRadius), 90f, -180f)
        path.lineTo(left, top + cornerRadius)
        path.arcTo(RectF(left, top, left + cornerRadius * 2, top + cornerRadius * 2), 180f, 90f)

        canvas?.drawPath(path, fillPaint)
        canvas?.drawPath(path, strokePaint)
    }
}
