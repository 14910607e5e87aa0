package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Takes over what happens when the user joins the group shown in the join sheet. */
interface IGroupJoinListener {
    fun onGroupJoin(groupChatFlowState: GroupChatFlowState)
}
