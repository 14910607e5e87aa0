package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for the PhotoView library's zoomable image view (not served): the full-screen image's layout names it and
 * its binding loads the picture into it; nothing calls its zoom, so it shows the picture as a plain image view.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
