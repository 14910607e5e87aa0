/*
 * Switches the story's background view to transparent when the flag is true and to solid black
 * when it is false.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color

internal class BackgroundColorToggle(private val story: StoryView) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            story.backgroundView().setBackgroundColor(Color.TRANSPARENT)
        } else {
            story.backgroundView().setBackgroundColor(Color.BLACK)
        }
    }
}
