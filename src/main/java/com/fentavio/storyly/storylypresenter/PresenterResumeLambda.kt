/*
 * Turns the presenter's resume call into a no-argument function that can be stored and invoked
 * later.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterResumeLambda(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.resume()
    }
}
