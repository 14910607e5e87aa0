/*
 * Function object that pauses the given presenter each time it is invoked.
 */
package com.fentavio.storyly.storylypresenter

internal class PausePlaybackFunction(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pause()
    }
}
