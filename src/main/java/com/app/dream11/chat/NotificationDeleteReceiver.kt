package com.app.dream11.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The chat notifications' delete intent: the tray was cleared, so the stored chats go too. */
class NotificationDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ChatNotificationHelper.clearNotifications(context)
    }
}
