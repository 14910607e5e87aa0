/*
 * Callback for a finished swipe down: it makes the overlay visible, then scales the view down to
 * nothing over 200 ms, with the pivot at its bottom centre.
 */
package com.fentavio.storyly.storylypresenter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import common.SwipeDownAnimationListener

class SwipeDownCompleteReference(private val receiver: StoryGroupView) : () -> Unit {
    override fun invoke() {
        receiver.overlayVisibility.invoke(true)
        // The pivot is in absolute pixels, half the width and the full height; for example, a 1080
        // by 1920 view shrinks toward x 540, y 1920.
        ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            Animation.ABSOLUTE,
            (receiver.width / 2).toFloat(),
            Animation.ABSOLUTE,
            receiver.height.toFloat()
        ).apply {
            setAnimationListener(SwipeDownAnimationListener(receiver))
            duration = 200
        }.let { receiver.startAnimation(it) }
    }
}
