/*
 * Adapts the presenter's pause call into a storable no-argument function.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterPauseReference(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pause()
    }
}
