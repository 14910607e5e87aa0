/*
 * Sends an image as a file message labelled "Image" on the given channel, with caption, type and
 * an optional serialized parent message. The Boolean input is ignored, and the channel's send
 * events are returned.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable as PendingMessage

class ImageMessageSender(
  private val channel: IChatChannel,
  private val filePath: String,
  private val message: String,
  private val type: String,
  private val serializedParentMessage: String?
) : Function1<Boolean, PendingMessage<out ChatChannelMessageEvent>> {

  override operator fun invoke(it: Boolean): PendingMessage<out ChatChannelMessageEvent> {
    return channel.sendFileMessage(
      filePath,
      "Image",
      message,
      type,
      serializedParentMessage
    )
  }
}
