package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

/**
 * A callback to apply the reaction event on a message.
 */
internal class ReactionAppliedCallback(private val baseMessage: BaseMessage) :
    (ReactionEvent) -> Unit {
  override fun invoke(it: ReactionEvent) {
    // Mutates this held message instance in place with each received event.
    baseMessage.applyReactionEvent(it)
  }
}
