package common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.events.EventGroup
import java.util.concurrent.Future

/**
 * Checks if target sdk is above a requested API level
 *
 * @receiver a valid context
 * @param checkVersion requested version
 * @return true if target sdk is above the checkVersion requested and the device has an sdk level above the checkVersion
 */
internal fun Context.isTargetSdkAbove(checkVersion: Int): Boolean {
    // Both the device and the app's target must exceed the level. For example, with checkVersion
    // 32, a device on 33 running an app that targets 31 gives false.
    return Build.VERSION.SDK_INT > checkVersion && getTargetSdkVersion() > checkVersion
}

internal fun Context.getTargetSdkVersion(): Int {
    return applicationContext.applicationInfo.targetSdkVersion
}

/**
 * Checks if the provided channel is enabled
 *
 * @receiver a valid context
 * @param channelId ID of the requested channel
 * @return true if this client has as means to show a notification in this channel
 */
internal fun Context.isChannelEnabled(channelId: String): Boolean {
    // Channels exist only from API 26 (O). Below that, the app-wide switch is the whole answer.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (areNotificationsEnabled()) {
            try {
                val manager = getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                // An unknown channel id gives a null channel. The resulting exception is caught
                // below, so a missing channel counts as disabled.
                manager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
            } catch (npe: Exception) {
                DebugLogger.reportError()
                false
            }
        } else {
            false
        }
    } else areNotificationsEnabled()
}

/**
 * Checks whether notifications appear.
 *
 * @receiver a valid context
 * @return true if this client has as means to show a notification
 */
internal fun Context.areNotificationsEnabled(): Boolean {
    return try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (t: Exception) {
        DebugLogger.reportError()
        t.printStackTrace()
        // If the check itself throws, notifications are assumed enabled, so a failed check never
        // blocks showing one.
        true
    }
}

/**
 * Lookup order is the requested id, then the default channel name from ContextInfo, then an
 * existing fallback channel. If none of these exists, the fallback channel is created. Null is
 * returned only when a lookup or the creation throws.
 */
internal fun NotificationManager.resolveChannelId(
    id: String?,
    context: Context
): String? {
    try {
        if (!id.isNullOrEmpty() && getNotificationChannel(id) != null) {
            return id
        }
        val userSpecifiedDefaultId: String? =
            ContextInfo.getContextInfo(context).getDefaultChannelName()
        if (!userSpecifiedDefaultId.isNullOrEmpty() && getNotificationChannel(
                userSpecifiedDefaultId
            ) != null
        ) {
            return userSpecifiedDefaultId
        }
        if (userSpecifiedDefaultId.isNullOrEmpty()) {
            DebugLogger.reportDebug()
        } else {
            DebugLogger.reportDebug()
        }
        if (getNotificationChannel("fcm_fallback_notification_channel") != null) {
            return "fcm_fallback_notification_channel"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    // "Misc" stays the label if the string resource cannot be read.
    var name: CharSequence = "Misc"
    try {
        name = context.getString(R.string.ct_fcm_fallback_notification_channel_label)
    } catch (ignored: Exception) {
    }
    try {
        val defaultChannel =
            NotificationChannel(
                "fcm_fallback_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        DebugLogger.reportDebug()
        createNotificationChannel(defaultChannel)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return "fcm_fallback_notification_channel"
}

internal fun CleverTapAPI.flushPushImpressions(
    logTag: String,
    caller: String,
    context: Context
) {
    val config = HaptikWebView().`HaptikSDK$a`()
    val future: Future<*> =
        TaskExecutors.getExecutor(config).queue.submit(logTag) {
            try {
                HaptikWebView().values()
                    .valueOf(context, EventGroup.PUSH_NOTIFICATION_VIEWED, caller)
            } catch (t: Exception) {
                HaptikWebView().`HaptikSDK$a`().`$values`()
                DebugLogger.reportDebug()
            }
            null
        }
    try {
        // This blocks the calling thread until the queued task finishes. The task swallows its own
        // exceptions, and a failed wait is only printed.
        future.get()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
