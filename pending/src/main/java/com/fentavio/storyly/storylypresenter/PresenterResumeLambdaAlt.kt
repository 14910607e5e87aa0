/*
 * Adapts the presenter's resume call into a storable no-argument function.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterResumeLambdaAlt(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.resume()
    }
}
