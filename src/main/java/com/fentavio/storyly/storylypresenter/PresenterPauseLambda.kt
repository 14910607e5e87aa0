/*
 * Acts as a function object that pauses the held presenter each time it is invoked.
 */
package com.fentavio.storyly.storylypresenter

internal class PresenterPauseLambda(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pause()
    }
}
