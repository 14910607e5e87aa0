package com.fentavio.storyly.util.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The stories' countdown-notification receiver that o.PendingIntentFactory's broadcasts
 * ("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION", this package only) go to. Written from that
 * caller: what the countdown notification shows is in no file, so a broadcast is received and nothing shown.
 */
class StorylyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
