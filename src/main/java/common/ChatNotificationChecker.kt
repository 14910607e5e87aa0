package common

import android.content.Context

/**
 * Whether a chat's push may show: not while that chat is the one open on screen ([openChatId], set by the
 * chat window).
 */
object ChatNotificationChecker {
    @JvmStatic
    var openChatId: String? = null

    @JvmStatic
    fun execute(context: Context, onReady: () -> Unit, onFailure: () -> Unit) {
        onReady()
    }

    @JvmStatic
    fun canShowNotification(groupId: String?) = groupId != openChatId
}
