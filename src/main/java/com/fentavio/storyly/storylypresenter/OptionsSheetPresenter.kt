/*
 * Callback that pauses playback, then shows the options sheet taken from the view, fires its
 * present hook, and makes its sheet view visible on a transparent background.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.view.View

class OptionsSheetPresenter(private val presenter: StoryGroupView) : () -> Unit {
    override fun invoke() {
        presenter.pausePlayback()
        StoryGroupView.optionsSheet(presenter).also {
            it.initSettings.value.show()
            it.onOptionsSheetPresent.invoke()
            it.sheetView.setBackgroundColor(Color.TRANSPARENT)
            it.sheetView.visibility = View.VISIBLE
        }
    }
}
