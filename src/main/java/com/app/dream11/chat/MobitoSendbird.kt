/*
 * Rebuilds Sendbird SDK objects from JSON entries held in ChatDataStore. These objects are the
 * user, single channels, message lists and the chat list. Each entry is turned into its string
 * form and encoded by toBase64. The result is handed to the SDK's buildFromSerializedData.
 * Chat-list channels are then wrapped as one-to-one or group channels depending on their URL. All
 * lookups go through ChatDataStore's static calls, with "user" and "chat_list" as fixed keys.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import fonts.ChatDataStore
import kotlin.experimental.xor

class MobitoSendbird(private val mobitoSendbird: ChatDataStore, private val dataExtractor: ISendbirdDataExtractor) {
  /**
   * Returns ChatUserPlaceholder when the "user" entry is missing or the SDK rebuilds nothing from
   * it.
   */
  fun getUser(): IChatUser {
    val mobitoObject = ChatDataStore.findObject("user")
    mobitoObject?.let {
      val userBuildFromSerializedData = User.buildFromSerializedData(it.toString().toBase64())
      userBuildFromSerializedData?.let { data->
        return ChatUser(data, null, null, false)
      }
    }
    return ChatUserPlaceholder()
  }

  // Base64-encodes the UTF-8 bytes, then XORs every encoded byte with its index.
  private fun String.toBase64() : ByteArray {
    val data = this.toByteArray(charset("UTF-8"))
    val base64Data = Base64.encode(data, Base64.DEFAULT)
    // index.toByte() keeps only the low 8 bits, so index 300 XORs with 44.
    base64Data.forEachIndexed { index, byte -> base64Data[index] = byte xor index.toByte() }
    return base64Data
  }

  /**
   * The SDK result is nullable and is returned unchanged.
   */
  fun getChannelInfo(key : String) : BaseChannel? {
    val mobitoObject = ChatDataStore.getObject(key)
    val channelBuildFromSerializedData =
        BaseChannel.buildFromSerializedData(mobitoObject.toString().toBase64())
    return channelBuildFromSerializedData
  }

  fun getChatMessages(key: String): List<BaseMessage> {
    val mobitoObject = ChatDataStore.getArray(key)
    val chatMessages = mutableListOf<BaseMessage>()
    // Elements the SDK cannot rebuild are skipped, so the list may be shorter than the array. An
    // empty array gives an empty list.
    for (i in 0 until mobitoObject.size()) {
      val messageBuildFromSerializedData = BaseMessage.buildFromSerializedData(
          mobitoObject.getElement(i).asObject().toString().toBase64())
      messageBuildFromSerializedData?.let {
        chatMessages.add(messageBuildFromSerializedData)
      }
    }
    return chatMessages
  }

  fun getChatList(): MutableList<IChatChannel> {
    val mobitoObject = ChatDataStore.getArray("chat_list")
    val chatChannelList = mutableListOf<IChatChannel>()
    for (i in 0 until mobitoObject.size()) {
      val chatChannelBuildFromSerializedData =
          mobitoObject.getElement(i).asObject()
      // URLs containing "sendbird_group_channel" become one-to-one wrappers, and all others become
      // group wrappers. Both casts to GroupChannel throw if the SDK returns null or another
      // channel type.
      if (chatChannelBuildFromSerializedData.getMember("channel_url")
              .asString().contains("sendbird_group_channel")) {
        chatChannelList.add(Dream11OneToOneChatChannel(
            BaseChannel.buildFromSerializedData(
                chatChannelBuildFromSerializedData.toString().toBase64()) as GroupChannel,
            dataExtractor))
      } else {
        // This branch serializes the raw element rather than its asObject() form.
        chatChannelList.add(Dream11GroupChatChannel(
            BaseChannel.buildFromSerializedData(
                mobitoObject.getElement(i).toString().toBase64()) as GroupChannel,
            dataExtractor))
      }
    }
    return chatChannelList
  }
}
