/*
 * Public no-argument function object that asks the presenter to refresh.
 */
package com.fentavio.storyly.storylypresenter

class ViewsRefreshAction(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.refresh()
    }
}
