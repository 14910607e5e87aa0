/*
 * Sends a Giphy GIF or sticker message on the given channel, using the media details captured at
 * construction. The Boolean argument is ignored, and the returned Observable carries the channel's
 * send events.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable as PendingMessage

class GifMessageSender(
  private val channel: IChatChannel,
  private val mediaId: String,
  private val mediaType: String,
  private val mediaUrl: String,
  private val width: Int,
  private val height: Int,
  private val caption: String
) : Function1<Boolean, PendingMessage<out ChatChannelMessageEvent>> {

  override operator fun invoke(it: Boolean): PendingMessage<out ChatChannelMessageEvent> {
    return channel.sendGiphyGifStickerMediaMessage(
      mediaId,
      mediaType,
      mediaUrl,
      width,
      height,
      caption
    )
  }
}
