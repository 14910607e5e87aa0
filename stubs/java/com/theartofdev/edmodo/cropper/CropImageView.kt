package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import java.io.IOException

/**
 * Stand-in for the image cropper library's crop view (not served), with the members the crop screens call, under
 * the names they use: it loads the image of a URI off the main thread, shows it with a crop window (the whole image
 * until the user drags out another), turns it by quarter turns, and saves the part inside the window as a JPEG to a
 * URI, off the main thread. The listeners hear the outcome on the main thread.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    /** Told when the image of setImageUriAsync has loaded (null) or failed (the error). */
    interface OnSetImageUriCompleteListener {
        fun InstrumentAction(error: Exception?)
    }

    /** Told when saveCroppedImageAsync has written the crop (or failed). */
    interface OnCropImageCompleteListener {
        fun valueOf(result: valueOf?)
    }

    /** Told when the user lets go of the crop window, with its bounds in the image's pixels. */
    fun interface OnSetCropOverlayReleasedListener {
        fun onCropOverlayReleased(rect: Rect?)
    }

    /** A save's outcome: the URI written, the crop window in the image's pixels, the error if it failed. */
    class valueOf(val uri: Uri?, val cropRect: Rect?, val error: Exception?)

    private val main = Handler(Looper.getMainLooper())
    private val border = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 3f }
    private var bitmap: Bitmap? = null
    private val window = Rect()
    private var dragStart: FloatArray? = null
    private var imageUriListener: OnSetImageUriCompleteListener? = null
    private var cropListener: OnCropImageCompleteListener? = null
    private var releasedListener: OnSetCropOverlayReleasedListener? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        imageUriListener = listener
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        cropListener = listener
    }

    fun setOnSetCropOverlayReleasedListener(listener: OnSetCropOverlayReleasedListener?) {
        releasedListener = listener
    }

    fun setImageUriAsync(uri: Uri?) {
        val resolver = context.contentResolver
        Thread {
            val loaded = runCatching {
                resolver.openInputStream(uri!!)!!.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not an image: $uri")
            }
            main.post {
                loaded.onSuccess(::show)
                imageUriListener?.InstrumentAction(loaded.exceptionOrNull() as Exception?)
            }
        }.start()
    }

    fun rotateImage(degrees: Int) {
        val image = bitmap ?: return
        show(Bitmap.createBitmap(image, 0, 0, image.width, image.height, Matrix().apply { postRotate(degrees.toFloat()) }, true))
    }

    /** Writes the window's part of the image to the URI; without an image nothing is written and no one is told. */
    fun saveCroppedImageAsync(uri: Uri) {
        val image = bitmap ?: return
        val crop = Rect(window)
        val resolver = context.contentResolver
        Thread {
            val error = runCatching {
                val cropped = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height())
                resolver.openOutputStream(uri)!!.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.exceptionOrNull()
            main.post { cropListener?.valueOf(valueOf(uri, crop, error as Exception?)) }
        }.start()
    }

    private fun show(image: Bitmap) {
        bitmap = image
        window.set(0, 0, image.width, image.height)
        setImageBitmap(image)
    }

    /** Dragging spans the window from where the finger went down to where it is, kept inside the image. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = bitmap ?: return false
        val point = floatArrayOf(event.x, event.y)
        Matrix().apply { imageMatrix.invert(this) }.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragStart = point
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> dragStart?.let { start ->
                val span = RectF(minOf(start[0], point[0]), minOf(start[1], point[1]), maxOf(start[0], point[0]), maxOf(start[1], point[1]))
                val dragged = Rect(span.left.toInt().coerceAtLeast(0), span.top.toInt().coerceAtLeast(0),
                    span.right.toInt().coerceAtMost(image.width), span.bottom.toInt().coerceAtMost(image.height))
                if (!dragged.isEmpty) window.set(dragged)
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    dragStart = null
                    releasedListener?.onCropOverlayReleased(Rect(window))
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shown = RectF(window)
        imageMatrix.mapRect(shown)
        canvas.drawRect(shown, border)
    }
}
