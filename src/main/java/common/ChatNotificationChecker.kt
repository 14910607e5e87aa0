package common

import android.content.Context

/**
 * Whether a chat's push may show: not while that chat is [openChatId] (no file of the app sets it, so every chat's
 * push shows).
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
