/*
 * Exposes the presenter's resume call as a no-argument function object to pass around.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterResumeReference(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.resume()
    }
}
