package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The message-request form to another user: whom it goes to, the screen it was opened from and the
 * entry point on that screen (for example "chat_bottom_bar").
 */
class MessageRequestFormFlowstate(
    private val otherUserId: Int,
    private val fromScreenName: String,
    private val fromScreenId: String
) : FlowState(FlowStates.RN_FLOW, fromScreenName) {
    fun getUserId(): Int = otherUserId

    fun getSource(): String = fromScreenName

    fun getScreenOpenedFrom(): String = fromScreenId
}
