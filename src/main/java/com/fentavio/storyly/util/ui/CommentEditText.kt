package com.fentavio.storyly.util.ui

import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** The comment layer's text box: the back key goes to the handler set with [setOnBackPressed] (true: handled). */
class CommentEditText(context: Context) : AppCompatEditText(context) {
    private var onBackPressed: () -> Boolean = { false }

    fun setOnBackPressed(handler: () -> Boolean) {
        onBackPressed = handler
    }

    fun hasInputFocus() = isFocused

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed() || super.onKeyPreIme(keyCode, event)
}
