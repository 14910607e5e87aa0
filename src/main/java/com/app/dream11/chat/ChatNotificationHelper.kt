/*
 * Turns a chat push payload into tray notifications. A JSON string is parsed into a
 * ChatNotificationModel, filtered by displayability and a visibility check, then appended to a
 * per-chat list inside one HashMap that is persisted in MMKV. Each chat's picture is loaded
 * through RxJava before one MessagingStyle notification per chat is built, plus an InboxStyle
 * summary when more than one chat is pending. Every notification is posted under the hashCode of
 * its map key. The clear functions remove entries and cancel those ids, and the persisted
 * isClearedFromTray flag makes the next incoming message rebuild every remaining chat instead of
 * only its own.
 */
package com.app.dream11.chat

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.ViewConfiguration
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.app.dream11.dream11.DreamApplication
import com.app.dream11Pro.R
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import common.AppUtils
import common.ChatNotificationChecker
import common.MMKVHelper
import common.StringDecoderState
import common.log
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Stateless apart from the MMKV-backed map, the tray flag and the decoder fields below, so every
 * call re-reads what it needs from storage.
 */
object ChatNotificationHelper {
    private const val CHAT_NOTIFICATION_GROUP = "ChatNotificationGroup"
    private const val GROUP_CHAT_DEEPLINK = "sportsapp://open?url=%s"
    private const val CHAT_LIST_DEEP_LINK = "sportsapp://open?url=https://www.sportsapp.example/groups"
    /**
     * Both activity PendingIntents use this request code; they stay distinct because their intents
     * carry different data Uris, which take part in PendingIntent matching.
     */
    private const val PENDING_INTENT_REQUEST_CODE = 1
    private const val DELETE_INTENT_REQUEST_CODE = 0
    private const val PUSH_TOPIC_ID = "chatNotifications"
    private const val PUSH_TOPIC_NAME = "Chat Notification"
    private const val PUSH_TOPIC_DESC = "Alerts from Chats"
    private const val PUSH_CATEGORY_ID = "dream11.category"
    private const val PUSH_CATEGORY_NAME = "Categories"
    private const val NOTIFICATION_LOG = "CHAT_NOTIFICATION_RECEIVED"
    /**
     * Used as the string key "231", so the summary is posted and cancelled under "231".hashCode(),
     * which is 49680, not 231.
     */
    private const val SUMMARY_ID = 231

    // Data for decoding the obfuscated string constants
    private var decodeOffset = 66
    private var charBase = -1108269843
    private var dataOffset = 1596361638
    /**
     * decodeString reads encodedBytes whenever it is non-null and falls back to encodedShorts only
     * when it is null.
     */
    private var encodedBytes: ByteArray? = byteArrayOf(0, -19, 0)
    private var encodedShorts: ShortArray? = null

    /**
     * JSON entry point with three separate guards, so a parse failure, a failed visibility check
     * or a failed build only prints a stack trace and returns, never throwing to the caller.
     */
    @JvmStatic
    fun makeChatNotification(context: Context, notificationData: String) {
        val chatNotificationModel: ChatNotificationModel = try {
            // takeIf yields null for a non-displayable model, and the elvis return exits before
            // anything is stored or posted.
            ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(notificationData)).takeIf {
                it.isNotificationDisplayable()
            } ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // A false result here stops the message before it is added to the stored map, so it
            // never shows up later in a rebuilt chat either.
            if (!shouldShowNotification(chatNotificationModel.chatId)) return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            makeChatNotification(
                context,
                chatNotificationModel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters here: merge, persist, then build. The builder re-reads the map from MMKV,
     * so saving first is what puts the new message into the posted notification.
     */
    @JvmStatic
    fun makeChatNotification(context: Context, chatNotificationModel: ChatNotificationModel) {
        val modifiedGrouped =
            getModifiedGroupsMap(context, chatNotificationModel.chatId, chatNotificationModel)
        // Only in the foreground is the latest message of each chat logged and the map saved with
        // the multi-process flag set; in the background the flag stays false.
        val isApplicationInBackground = AppUtils.isApplicationInBackground(context)

        if (!isApplicationInBackground) {
            val lastChats = extractLastNotificationData(modifiedGrouped)
            val chatMessageForReport = Gson().toJson(lastChats)
            ("$NOTIFICATION_LOG $chatMessageForReport").log()
        }

        setGroupNotificationsToMMKV(
            context,
            modifiedGrouped,
            !isApplicationInBackground,
        )
        prepareAndSendNotification(context, chatNotificationModel, modifiedGrouped)
    }

    /**
     * Keeps only the last (most recently appended) model of each chat and reduces it to ids,
     * timestamp and displayability. A missing id becomes "", and an empty list maps to an empty
     * map rather than dropping the key.
     */
    private fun extractLastNotificationData(chatsMap: Map<String,
            ArrayList<ChatNotificationModel>>): MutableMap<String, Map<String, Any?>> {
        return chatsMap.mapValues { (_, value) ->
            value.lastOrNull()?.let {
                mapOf<String, Any?>(
                    "chatMessageId" to (it.chatMessageInfo.id ?: ""),
                    "senderId" to (it.chatMessageInfo.messageSender?.id ?: ""),
                    "timestamp" to it.timestamp,
                    "isChatDisplayable" to it.isNotificationDisplayable()
                )
            } ?: emptyMap()
        }.toMutableMap()
    }

    /**
     * Loads the stored map and appends the model to its chat list, creating the list on first use.
     * For example, stored {a=[m1]} plus m2 for b gives {a=[m1], b=[m2]}. Nothing checks for
     * duplicates, so the same message delivered twice appears twice.
     */
    private fun getModifiedGroupsMap(
        context: Context,
        groupNotificationKey: String,
        chatNotificationModel: ChatNotificationModel
    ): HashMap<String, ArrayList<ChatNotificationModel>> {
        val groupNotifications = getGroupNotificationsFromMMKV(context)
        if (groupNotificationKey !in groupNotifications) {
            groupNotifications[groupNotificationKey] = arrayListOf()
        }
        groupNotifications[groupNotificationKey]?.add(chatNotificationModel)
        return groupNotifications
    }

    /**
     * In the background every message passes. Otherwise the result is whatever the checker's
     * success callback has written by the time execute returns, and it stays false if that
     * callback has not run or the failure callback ran.
     */
    private fun shouldShowNotification(groupId: String?): Boolean {
        val baseApplication: Context = DreamApplication.getInstance()
        if (baseApplication.isApplicationInBackground()) return true
        var shouldShow = false
        ChatNotificationChecker.execute(baseApplication, {
            shouldShow = ChatNotificationChecker.canShowNotification(groupId)
        }, {
            shouldShow = false
        })
        return shouldShow
    }

    /**
     * Reports foreground only when a process with this package name has foreground importance; any
     * exception thrown while querying the process list is treated as background.
     */
    private fun Context.isApplicationInBackground(): Boolean {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    return false
                }
            }
        } catch (e: Exception) {
            return true
        }
        return true
    }

    /**
     * Stored in MMKV rather than in memory, so a clear from the tray still triggers a full rebuild
     * after the process restarts.
     */
    private var isClearedFromTray: Boolean
        get() = MMKVHelper.getInstance(DreamApplication.getInstance())
            .getBoolean("clearFromTrayKey", false)
        set(value) {
            MMKVHelper.getInstance(DreamApplication.getInstance())
                .putValue("clearFromTrayKey", value)
        }

    /**
     * Picks the entries to render: every chat after a tray clear, otherwise just the incoming
     * chat. first() cannot miss here because getModifiedGroupsMap has just added that key. Each
     * entry becomes an Observable of (key, bitmap or null); these are collected into one map and
     * handed to the builder, and errors are only logged.
     */
    private fun prepareAndSendNotification(
        context: Context,
        chatNotificationModel: ChatNotificationModel,
        modifiedGrouped: HashMap<String, ArrayList<ChatNotificationModel>>
    ) {
        val clickedGroup = if (isClearedFromTray) {
            Observable.fromIterable(modifiedGrouped.entries)
        } else {
            Observable.just(modifiedGrouped.entries.first { it.key == chatNotificationModel.chatId })
        }

        clickedGroup
            .flatMap { filteredGroup ->
                Observable.create<Pair<String, Bitmap?>> { emitter ->
                    if (filteredGroup.value.isNotEmpty() && !filteredGroup.value.first().chatNotificationPicUrl.isBlank()) {
                        AppUtils.getDrawableFromActivity(context, filteredGroup.value.first().chatNotificationPicUrl,
                            object : AppUtils.DrawableLoadListener<Bitmap> {
                                override fun onDrawableLoadSuccess(resource: Bitmap) {
                                    // Exactly one onNext followed by onComplete per entry is what
                                    // lets collectInto finish; without onComplete the subscribe
                                    // block would never fire.
                                    emitter.onNext(Pair(filteredGroup.key, resource))
                                    emitter.onComplete()
                                }

                                override fun onDrawableLoadFailed() {
                                    emitter.onNext(Pair(filteredGroup.key, null))
                                    emitter.onComplete()
                                }
                            }
                        )
                    } else {
                        emitter.onNext(Pair(filteredGroup.key, null))
                        emitter.onComplete()
                    }
                }
            }
            .collectInto(hashMapOf<String, Bitmap?>()) { map, pair ->
                map[pair.first] = pair.second
            }
            .subscribe({
                context.showNotification(
                    prepareAndSendNotification(
                        context,
                        chatNotificationModel.chatNotificationTitle,
                        chatNotificationModel.finalMessageText.formattedText(),
                        chatNotificationModel.chatId,
                        it,
                        chatNotificationModel.chatChannelInfo.customType
                    )
                )
            }, {
                it.log()
            })
    }

    /**
     * Builds one chat's notification from the stored list. The title carries a message count, the
     * text comes from the incoming message, and the style replays every stored message of that
     * chat. The style's own Person name comes from decodeString, with arguments computed from
     * ViewConfiguration and Color values.
     */
    private fun createNotificationForGroup(
        context: Context,
        title: String,
        messageText: CharSequence,
        groupKey: String,
        bitmap: Bitmap?,
        customType: String,
        groupedMap: HashMap<String, ArrayList<ChatNotificationModel>>
    ): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
            .apply {
                setContentTitle(getGroupHeading(groupKey, title, groupedMap))
                setContentText(messageText)
                setColor(ContextCompat.getColor(context, 2131100740))
                setSmallIcon(R.drawable.ic_notification)
                // Auto-cancel removes the notification when tapped, while the content intent opens
                // the chat.
                setAutoCancel(true)
                setContentIntent(getNotificationIntent(context, groupKey, customType))
                setDeleteIntent(getDeleteIntent(context))
            }
            .setStyle(
                NotificationCompat.MessagingStyle(
                    Person.Builder()
                        .setName(
                            decodeString(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 63,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                                Color.blue(0).toShort(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1108269911,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1596361638
                            ).intern()
                        )
                        .build()
                )
                    .apply<NotificationCompat.MessagingStyle> {
                        // Messages are added in list order, oldest first; an unknown groupKey adds
                        // no messages at all.
                        groupedMap[groupKey]?.forEach {
                            val message = it.finalMessageText.formattedText()
                            val time = it.timestamp
                            val sender = Person.Builder().apply {
                                // Every sender in this chat gets the same icon, the chat's loaded
                                // bitmap or the default group picture when it is null.
                                bitmap?.let { pic ->
                                    setIcon(IconCompat.createWithBitmap(pic))
                                } ?: setIcon(
                                    IconCompat.createWithResource(
                                        context,
                                        R.drawable.ic_groups_default_profile
                                    )
                                )
                                setName(it.chatNotificationTitle)
                            }.build()

                            addMessage(message, time, sender)
                        }
                    }
            )
            .apply {
                // A shared group key lets the system bundle these notifications under the summary
                // built later.
                setGroup(CHAT_NOTIFICATION_GROUP)
            }.build()

        return notificationBuilder
    }

    /**
     * Returns key-to-Notification pairs for showNotification. The stored map read here already
     * holds the new message because the caller persisted it first. The heading, text and
     * customType arguments apply only to groupKey's own notification.
     */
    private fun prepareAndSendNotification(
        context: Context,
        groupHeading: String,
        messageText: CharSequence,
        groupKey: String,
        bitmap: Map<String, Bitmap?>,
        customType: String
    ): MutableMap<String, Notification> {
        val notificationsMap = hashMapOf<String, Notification>()
        val groupedNotifications = getGroupNotificationsFromMMKV(context)

        notificationsMap[groupKey] = createNotificationForGroup(
            context, groupHeading, messageText,
            groupKey, bitmap[groupKey],
            customType, groupedNotifications
        )

        // After a tray clear, every other chat is rebuilt too. The inner loop writes the same key
        // once per model, so each chat's entry ends up using its last model's title, text and
        // customType.
        if (isClearedFromTray) {
            val otherGroups = groupedNotifications.filter { it.key != groupKey }
            for (entry in otherGroups.entries) {
                for (chatNotificationModel in entry.value) {
                    val key = entry.key
                    notificationsMap[key] = createNotificationForGroup(
                        context, chatNotificationModel.chatNotificationTitle,
                        chatNotificationModel.finalMessageText.formattedText(),
                        key, bitmap[key], chatNotificationModel.chatChannelInfo.customType,
                        groupedNotifications
                    )
                }
            }
            // Resetting the flag means later messages rebuild only their own chat until the next
            // clear.
            isClearedFromTray = false
        }

        // A summary is made only when at least two chats are pending. For example, chats with 3
        // and 2 messages give two lines and "5 messages from 2 chats".
        if (groupedNotifications.size > 1) {
            val summaryBuilder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
                .apply {
                    setGroup(CHAT_NOTIFICATION_GROUP)
                    setColor(ContextCompat.getColor(context, 2131099915))
                    setSmallIcon(R.drawable.ic_notification)
                    setAutoCancel(true)
                    setContentIntent(getChatListDeepLink(context))
                    setDeleteIntent(getDeleteIntent(context))
                    setGroupSummary(true)
                }
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .apply<NotificationCompat.InboxStyle> {
                            val notificationList = ArrayList(groupedNotifications.entries).map {
                                it.value
                            }
                            for (entry in notificationList) {
                                // Each line shows a chat's first (oldest) stored message; stored
                                // lists are only created with one model in them and are removed
                                // whole, so index 0 exists.
                                val formattedText = entry[0].finalMessageText.formattedText()
                                addLine(formattedText)
                            }
                            val totalMessages = notificationList.sumBy {
                                it.size
                            }
                            val activeGroups = groupedNotifications.size

                            setSummaryText("$totalMessages messages from $activeGroups chats")
                        }
                )
            // Keyed by the string form of SUMMARY_ID so it goes through the same hashCode-based id
            // as the chat notifications.
            notificationsMap["$SUMMARY_ID"] = summaryBuilder
                .build()
        }

        // Creates the channel group and channel before the caller posts anything; on API 26+ the
        // channel must exist for the notifications to show, and repeating the create calls with
        // the same ids is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(PUSH_TOPIC_ID, PUSH_TOPIC_NAME, importance)
            channel.apply {
                description = PUSH_TOPIC_DESC
                group = PUSH_CATEGORY_ID
                setShowBadge(true)
            }
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )
            val channelGroup = NotificationChannelGroup(PUSH_CATEGORY_ID, PUSH_CATEGORY_NAME)
            notificationManager.createNotificationChannelGroup(channelGroup)
            notificationManager.createNotificationChannel(channel)
        }
        return notificationsMap
    }

    /**
     * Drops one chat's stored messages and cancels every chat and the summary by the same hashCode
     * ids showNotification used.
     */
    @JvmStatic
    fun clearGroupNotification(context: Context, channelUrl: String) {
        val groupNotifications = getGroupNotificationsFromMMKV(context)
        // The channel's own notification goes, and the remaining groups are cancelled below.
        // Setting isClearedFromTray makes the next incoming message re-post all of them and reload
        // their pictures.
        groupNotifications.remove(channelUrl)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancel(channelUrl.hashCode())
        groupNotifications.keys.forEach {
            notificationManagerCompat.cancel(it.hashCode())
        }
        setGroupNotificationsToMMKV(context, groupNotifications)
        isClearedFromTray = true
        // The summary is posted under the id of its key "231"
        notificationManagerCompat.cancel("$SUMMARY_ID".hashCode())
    }

    /**
     * Cancels every stored chat and the summary and saves an empty map; unlike
     * clearGroupNotification it leaves isClearedFromTray as it is.
     */
    @JvmStatic
    fun clearNotifications(context: Context) {
        val groupedNotifications = getGroupNotificationsFromMMKV(context)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        groupedNotifications.keys.forEach {
            notificationManagerCompat.cancel(it.hashCode())
        }
        groupedNotifications.clear()
        setGroupNotificationsToMMKV(
            context,
            groupedNotifications
        )
        notificationManagerCompat.cancel("$SUMMARY_ID".hashCode())
    }

    /**
     * For example, "Friends" with 3 stored messages becomes "Friends (3) " with a trailing space,
     * while 1 message or an unknown key leaves just "Friends".
     */
    private fun getGroupHeading(
        groupKey: String,
        groupName: String,
        map: HashMap<String, ArrayList<ChatNotificationModel>>
    ): String {
        val groupNotificationsCount = map[groupKey]?.size ?: 0
        val groupDetails = if (groupNotificationsCount > 1)
            " ($groupNotificationsCount) "
        else ""
        return "$groupName$groupDetails"
    }

    /**
     * Opens the chat deep link. FLAG_ONE_SHOT lets the intent fire once, FLAG_UPDATE_CURRENT
     * refreshes extras on a matching intent, and FLAG_IMMUTABLE supplies the mutability flag newer
     * Android versions require.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun getNotificationIntent(context: Context?, channelUrl: String, customType: String
    ): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                getGroupChatUrl(channelUrl, customType)
            )
        }
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Tapping the summary opens the chat list; it shares request code 1 but has a different Uri,
     * so it does not replace the per-chat intents.
     */
    private fun getChatListDeepLink(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(CHAT_LIST_DEEP_LINK)
        }
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getDeleteIntent(context: Context): PendingIntent {
        // All notifications share this one delete intent. FLAG_UPDATE_CURRENT reuses it on each
        // build, so earlier notifications keep a valid delete intent.
        return PendingIntent.getBroadcast(
            context,
            DELETE_INTENT_REQUEST_CODE,
            Intent(context, NotificationDeleteReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Inserts the chat window link into the %s slot of the deep-link template as is, without
     * encoding.
     */
    private fun getGroupChatUrl(groupKey: String, customType: String): String {
        val link = getChatWindowLink(groupKey, customType)
        return String.format(GROUP_CHAT_DEEPLINK, link)
    }

    private fun getChatWindowLink(groupKey: String, customType: String): String {
        // The comparison is exact and case-sensitive, so only "DM" selects the direct-message path
        // and every other type opens the group chat path.
        return if (customType == "DM")
            "https://www.sportsapp.example/DM?groupId=$groupKey"
        else "https://www.sportsapp.example/chat?groupId=$groupKey"
    }

    /**
     * The notification id is the key's hashCode, so posting the same chat key again replaces its
     * earlier notification instead of adding a new one.
     */
    private fun Context.showNotification(
        notifications: Map<String, Notification>
    ) {
        NotificationManagerCompat.from(this)
            .apply {
                notifications.forEach {
                    notify(it.key.hashCode(), it.value)
                }
            }
    }

    /**
     * Parses message text as HTML into a Spanned; the legacy mode on N and above matches the old
     * single-argument call used on earlier versions.
     */
    private fun String.formattedText(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

    /**
     * The whole map is serialized under one key, so each save replaces everything stored before;
     * multi-process saving is off unless requested.
     */
    private fun setGroupNotificationsToMMKV(
        context: Context,
        groupedNotification: HashMap<String, ArrayList<ChatNotificationModel>>,
        saveToMultiProcess: Boolean = false
    ) {
        MMKVHelper.getInstance(context.applicationContext)
            .putSerializable("groupNotificationKey", groupedNotification, saveToMultiProcess)
    }

    /**
     * Any missing value, or a value that is not a HashMap, yields a fresh empty map, so callers
     * can always mutate and save the result.
     */
    private fun getGroupNotificationsFromMMKV(context: Context) =
        (MMKVHelper.getInstance(context.applicationContext).getSerializable("groupNotificationKey") as? HashMap<String, ArrayList<ChatNotificationModel>>)
            ?: hashMapOf()

    // Decodes an obfuscated string constant from the encoded data
    private fun decodeString(length: Int, xorKey: Byte, shift: Short, firstChar: Int, position: Int): String {
        // Locks a shared object because the method writes the fields of StringDecoderState. The
        // length is length plus decodeOffset, and when that equals -1 it is read from the data at
        // dataOffset plus position instead. A length of zero or less returns an empty string.
        synchronized(StringDecoderState.lock) {
            val builder = StringBuilder()
            var count = length + decodeOffset
            val countFromData = count == -1
            if (countFromData) {
                count = if (encodedBytes != null) {
                    (encodedBytes!![dataOffset + position] + decodeOffset).toByte().toInt()
                } else {
                    (encodedShorts!![dataOffset + position] + decodeOffset).toShort().toInt()
                }
            }
            if (count > 0) {
                // Sets the starting index of the data read; the loop then walks the data
                // backwards, one element per character.
                StringDecoderState.index = position + count - 2 + dataOffset + (if (countFromData) 1 else 0)
                // The first character comes from arithmetic on the arguments alone; no data
                // element is read for it.
                StringDecoderState.current = (firstChar + charBase).toChar()
                builder.append(StringDecoderState.current)
                StringDecoderState.previous = StringDecoderState.current
                StringDecoderState.counter = 1
                // Each later character is the previous one plus the next data value, added to
                // shift, truncated to the element width and XORed with xorKey, so each character
                // depends on all the characters before it.
                while (StringDecoderState.counter < count) {
                    if (encodedBytes != null) {
                        val encoded = encodedBytes!![StringDecoderState.index--]
                        StringDecoderState.current =
                            (StringDecoderState.previous.code + ((encoded + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val encoded = encodedShorts!![StringDecoderState.index--]
                        StringDecoderState.current =
                            (StringDecoderState.previous.code + ((encoded + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(StringDecoderState.current)
                    StringDecoderState.previous = StringDecoderState.current
                    StringDecoderState.counter++
                }
            }
            // Returns the characters built inside the lock; the state fields keep the last values
            // they held.
            return builder.toString()
        }
    }
}
