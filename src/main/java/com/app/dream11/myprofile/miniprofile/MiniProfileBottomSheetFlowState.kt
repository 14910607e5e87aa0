package com.app.dream11.myprofile.miniprofile

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The mini profile sheet of a chat member: whose profile, where it was opened, the group it was
 * opened in and whether the viewer may remove the member (admins only). The sheet answers a removal
 * under removeUserCallbackKey.
 */
class MiniProfileBottomSheetFlowState(
    private val userId: Int,
    private val source: String,
    private val showRemoveFromGroup: Boolean,
    private val channelUrl: String,
    private val userGroupAdmin: Boolean?,
    private val groupName: String = "",
    private val removeUserCallbackKey: String = ""
) : FlowState(FlowStates.RN_FLOW, source) {
    fun getUserId(): Int = userId

    fun getSource(): String = source

    fun getChannelUrl(): String = channelUrl

    fun shouldShowRemoveFromGroup(): Boolean = showRemoveFromGroup

    fun getGroupName(): String = groupName

    fun isUserGroupAdmin(): Boolean? = userGroupAdmin

    fun getRemoveUserCallbackKey(): String = removeUserCallbackKey
}
