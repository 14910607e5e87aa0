/*
 * Tells the header view it is paused, but only while the presenter's state is Started.
 */
package com.fentavio.storyly.storylypresenter

internal class HeaderPauseCheck(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.state == StorylyPresenter.State.Started) {
            presenter.headerOf().headerView.onPaused()
        }
    }
}
