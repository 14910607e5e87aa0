/*
 * Tells the header view it has started, but only while the presenter's state is Started.
 */
package com.fentavio.storyly.storylypresenter

internal class HeaderStartedCheck(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.state == StorylyPresenter.State.Started) {
            presenter.headerOf().headerView.onStarted()
        }
    }
}
