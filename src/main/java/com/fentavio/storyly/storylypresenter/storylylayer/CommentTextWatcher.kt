/*
 * Runs after each edit of the comment input. It keeps the input within the view's six-line limit,
 * then shows the send button when there is text and hides it when the input is empty.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.text.Editable
import android.text.TextWatcher
import com.fentavio.storyly.util.ui.CommentEditText

internal class CommentTextWatcher(private val commentEditText: CommentEditText, private val commentInputView: CommentInputView) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // drop the last typed character once the line limit is exceeded
        if (commentEditText.lineCount > commentInputView.maxLines && editable != null) {
            editable.delete(commentEditText.selectionEnd - 1, commentEditText.selectionStart)
        }
        // This check runs after any trimming, so the button state matches the text that remains.
        if ((commentEditText.text?.length ?: 0) > 0) {
            commentInputView.showHiddenFrame()
        } else {
            commentInputView.hideHiddenFrame()
        }
    }
}
