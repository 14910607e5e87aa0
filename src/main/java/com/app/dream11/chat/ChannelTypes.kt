package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel

/*
 * Kinds of chat channel, told apart by the channel's custom type: groups, direct messages, and direct
 * messages whose other side has not joined (ghost channels).
 */
fun GroupChannel.isGroupChat(): Boolean = customType == "GROUP_CHAT"

fun GroupChannel.isOneOnOneChat(): Boolean = customType == "DM"

fun GroupChannel.isOnOnOneGhostChannel(): Boolean = customType == "X"

@JvmName("isOneOnOneChannel")
fun isOneOnOneChat(channel: GroupChannel): Boolean = channel.isOneOnOneChat()

@JvmName("isGhostChannel")
fun isOnOnOneGhostChannel(channel: GroupChannel): Boolean = channel.isOnOnOneGhostChannel()

fun GroupChannel.isPushNotificationsToBeShown(): Boolean =
    myPushTriggerOption != GroupChannel.PushTriggerOption.OFF

/** The user's encrypted profile details, kept in the user's metadata. */
fun com.sendbird.android.user.User.getUserMetaData(): String? =
    metaData[com.app.dream11.chat.models.ChatUser.META_DATA_KEY]
