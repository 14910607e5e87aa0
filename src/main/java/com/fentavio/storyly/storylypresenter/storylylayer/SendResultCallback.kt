/*
 * Handles the send result: only a true result with the panel still visible calls onSendSuccess;
 * anything else does nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class SendResultCallback(private val commentInputView: CommentInputView) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result && commentInputView.hiddenClipLayoutVisible()) {
            commentInputView.onSendSuccess()
        }
    }
}
