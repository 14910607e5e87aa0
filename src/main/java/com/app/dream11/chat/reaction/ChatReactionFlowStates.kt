package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The reactions sheet of a message (the chat window opens it with the message's reactions); the sheet is shown by
 * the chat window itself, under the chat's sheet state.
 */
class ChatReactionViewAllBottomSheetFlowState(
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    val reactionModelList: ArrayList<ChatReactionModel>?,
    val isDMChannel: Boolean
) : FlowState(FlowStates.GROUP_CHAT_BOTTOMSHEET)

/** One page of the reactions sheet: the users who gave these reactions (one reaction a tab; all of them in a DM). */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    val isDM: Boolean
) : FlowState(FlowStates.GROUP_CHAT_BOTTOMSHEET)
