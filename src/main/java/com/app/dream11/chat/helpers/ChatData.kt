/*
 * Bundles a list of chat messages with a chat event as one value.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage

data class ChatData(
  val messages: List<IMessage>,
  val event: ChatEvent
)
