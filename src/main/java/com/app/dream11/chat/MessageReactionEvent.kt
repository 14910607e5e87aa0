/*
 * Pairs a Sendbird reaction event with its channel's URL.
 */
package com.app.dream11.chat

import com.sendbird.android.message.ReactionEvent

data class MessageReactionEvent(val channelUrl: String, val reactionEvent: ReactionEvent)
