package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a one-to-one (DM) chat window. Its extras are those of the group chat window (contest, minimize and
 * menu-bar flags, contest chat type, entry point) plus whether it was opened from a profile.
 */
class OneToOneChatFlowState @JvmOverloads constructor(
    chatUrl: String,
    isFromProfile: Boolean,
    screenOpenedFrom: String,
    contestId: String? = null,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    val contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null
) : BaseChatFlowState(chatUrl, FlowStates.ONE_TO_ONE_CHAT, screenOpenedFrom, routeName) {

    init {
        putExtra(argIsFromProfile, isFromProfile)
        putExtra(argContestId, contestId ?: "")
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(argShouldShowMenuBar, showMenuBar)
        putExtra(argContestChatType, contestChatType)
        putExtra(argEntryPointKey, entryPoint)
    }

    fun getContestId(): String? = getString(argContestId)

    fun getShouldShowMenuBar(): Boolean = getBoolean(argShouldShowMenuBar, true)

    fun showMinimizeButton(): Boolean = getBoolean(argIsMinimizeButton)

    /** A window opened with the minimise button answers the minimise promise of the screen that opened it on close. */
    fun getShouldResolveMinimizePromise(): Boolean = showMinimizeButton()
}
