package com.app.dream11.chat.reaction

/** Who removes a reaction picked in the reactions sheet (the chat window's presenter). */
interface IReactionBottomSheetListener {
    fun removeReaction(messageId: Long, reactionKey: String?)
}
