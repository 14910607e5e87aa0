/*
 * Converts chat message data: reply messages are turned into JSON and back through one shared Gson
 * instance, file captions and GIF media types are read out of JSON message data, and a SendBird
 * GroupChannel is wrapped as either a one-to-one or a group chat channel. The reply helpers, the
 * GIF helper and the JSONObject caption helper return null or an empty string instead of throwing.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

object ChatFeatureContants {
    /**
     * Created on first use and then reused by both the serialize and deserialize calls.
     */
    private val gson: Gson by lazy { Gson() }
    const val REPLY_MESSSAGE_SERIALIZATION_VERSION = 1
    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? {
        // Any parse failure, including malformed JSON, yields null, so callers must handle a
        // missing reply.
        return try {
            gson.fromJson<ReplyMessage>(data, ReplyMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject): String {
        return try {
            // getString throws when the key is absent, so a message with no caption ends up in the
            // catch and yields an empty string.
            val fileCaptionString = jsonObject.getString(GroupChatMessageContractConstant.FILE_CAPTION_KEY)
            fileCaptionString
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun extractFileMessageCaption(messageData: String, customType: String): String {
        // For FILE_IMAGE the raw data is itself the caption. Other types are parsed as JSON
        // outside any try, so malformed data raises a JSONException in the caller.
        return if (customType == "FILE_IMAGE") {
            messageData
        } else {
            val jsonObject = JSONObject(messageData);
            extractFileMessageCaption(jsonObject)
        }
    }

    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage): String? {
        return try {
            gson.toJson(messageData)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String): String {
        return try {
            // The media type sits inside a nested sticker object. A missing object, a missing
            // field or malformed JSON all give an empty string.
            val gifStickerData = JSONObject(messageData).getJSONObject(GroupChatMessageContractConstant.GIF_STICKER_KEY)
            gifStickerData.getString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getChannelFromGroupChannel(channel: GroupChannel, dataExtractor: ISendbirdDataExtractor): BaseChatChannel {
        // A channel that passes either check becomes a one-to-one wrapper. Every other channel is
        // treated as a group chat.
        return if (isOneOnOneChat(channel) || isOnOnOneGhostChannel(channel)) {
            Dream11OneToOneChatChannel(channel, dataExtractor)
        } else {
            Dream11GroupChatChannel(channel, dataExtractor)
        }
    }
}
