package com.fentavio.storyly.util.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/** A clipping box whose text (one value a line) rolls through it: the counter pieces of a text layer. */
class RollingTextContainer(context: Context) : FrameLayout(context) {
    val textView = AppCompatTextView(context)
    var digitsOnly = false

    init {
        clipChildren = true
    }

    companion object {
        fun createAnimator(target: View, property: String, values: List<Float>, duration: Long, interpolator: TimeInterpolator): Animator =
            ObjectAnimator.ofFloat(target, property, *values.toFloatArray()).also {
                it.duration = duration
                it.interpolator = interpolator
            }
    }
}
