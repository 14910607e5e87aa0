/*
 * Forwards a changed parts list to the footer's listener and does nothing when no listener is set.
 */
package com.fentavio.storyly.storylypresenter

internal class PartsListHandler(private val presenter: StorylyPresenter) : (List<Any?>) -> Unit {
    override fun invoke(parts: List<Any?>) {
        presenter.footer.partsListener?.onPartsChanged(parts)
    }
}
