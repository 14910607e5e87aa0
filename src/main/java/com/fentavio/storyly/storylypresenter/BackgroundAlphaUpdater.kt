/*
 * Fades the story's black background as a drag grows, setting alpha by comparing the drag value
 * with the view height.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import o.ColorBuilder

internal class BackgroundAlphaUpdater(private val story: StoryView) : (Float) -> Unit {
    override fun invoke(dragValue: Float) {
        // Example: with height 1000 and drag 500, 255 - 127 gives 128, and a drag equal to the
        // height gives 0.
        val alpha = 0xff - (0xff * (dragValue / story.height)).toInt()
        story.backgroundView().setBackgroundColor(ColorBuilder.withAlpha(Color.BLACK, alpha))
    }
}
