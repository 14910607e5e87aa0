/*
 * Callback that calls start on the view's loadingView each time it runs.
 */
package com.fentavio.storyly.storylypresenter

class LoadingViewPresenter(private val presenter: StoryGroupView) : () -> Unit {
    override fun invoke() {
        presenter.loadingView.start()
    }
}
