package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a group's chat window. Its extras are the params of the React route GroupChatWindow, which
 * the native chat window reads back (groupId, screen, contestId, leaderboard, minimize and menu-bar
 * flags, contest chat type, entry point, route name). The defaults are those of the deep link.
 */
class GroupChatFlowState @JvmOverloads constructor(
    chatUrl: String,
    screenOpenedFrom: String,
    contestId: String? = null,
    isGroupLeaderboard: Boolean = false,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    showGroupLeaderboard: Boolean = true,
    val contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null
) : BaseChatFlowState(chatUrl, FlowStates.GROUP_CHAT, screenOpenedFrom, routeName) {

    init {
        putExtra(argContestId, contestId ?: "")
        putExtra(argIsOpenGroupLeaderBoard, isGroupLeaderboard)
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(argShouldShowMenuBar, showMenuBar)
        putExtra(argShowGroupLeaderboardEntry, showGroupLeaderboard)
        putExtra(argContestChatType, contestChatType)
        putExtra(argEntryPointKey, entryPoint)
    }

    fun getContestId(): String? = getString(argContestId)

    fun isOpenGroupLeaderBoard(): Boolean = getBoolean(argIsOpenGroupLeaderBoard)

    fun getShouldShowMenubar(): Boolean = getBoolean(argShouldShowMenuBar, true)

    fun showMinimizeButton(): Boolean = getBoolean(argIsMinimizeButton)

    /** A window opened with the minimise button answers the minimise promise of the screen that opened it on close. */
    fun getShouldResolveMinimizePromise(): Boolean = showMinimizeButton()
}
