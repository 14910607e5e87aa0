package common

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The image edit screen's emoji button (in no file: written from its one caller). No emoji keyboard library is served
 * (androidx.emoji is not), so the button toggles the system keyboard, whose emoji the message takes.
 */
object EmojiHelper {
    fun toggleEmojiKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(InputMethodManager::class.java) ?: return
        if (!inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)) {
            inputMethodManager.showSoftInput(view, 0)
        }
    }
}
