/*
 * Pairs a list of reaction models with the current user's nullable id.
 */
package com.app.dream11.chat.reaction

data class ChatReactionData(
  val reactionModelList: List<ChatReactionModel>,
  val currentUserId: String?
)
