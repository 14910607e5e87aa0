/*
 * Forwards a user seek position, given as a Long, to the presenter's seek handler.
 */
package com.fentavio.storyly.storylypresenter

internal class UserSeekReference(private val presenter: StorylyPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        presenter.onUserSeek(position)
    }
}
