package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import io.reactivex.ObservableSource

/**
 * A callback to add the reaction with [newReactionKey] to a given message, whatever reaction
 * event it receives.
 */
internal class ReactionAddCallback(
  private val channel: IChatChannel,
  private val baseMessage: BaseMessage,
  private val newReactionKey: String
) : (ReactionEvent) -> ObservableSource<out ReactionEvent>? {
  /**
   * The received event is never read; any event triggers adding newReactionKey to the same
   * message. The result may be null.
   */
  override fun invoke(it: ReactionEvent): ObservableSource<out ReactionEvent>? {
    return channel.addMessageReaction(baseMessage, newReactionKey)
  }
}
