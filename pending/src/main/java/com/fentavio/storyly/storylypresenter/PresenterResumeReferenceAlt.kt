/*
 * Acts as a function object that resumes the held presenter each time it is invoked.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterResumeReferenceAlt(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.resume()
    }
}
