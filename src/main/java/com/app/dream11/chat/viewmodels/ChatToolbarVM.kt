package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/**
 * The one-to-one chat window's toolbar (written from its callers: the window presenter, its page OneToOneChatVM and
 * the toolbar binding): the chat's title, picture and subtitle, the minimise and menu buttons, and who hears them.
 */
class ChatToolbarVM(
    hostName: String,
    profileUrl: String,
    status: String,
    isRetentionEnabled: Boolean,
    val handler: Handler?,
    showThreeDot: Boolean
) {
    val chatTitle = ObservableField(hostName)
    val chatPic = ObservableField(profileUrl)
    val subtitle = ObservableField(status)
    val isMinimizeButtonVisible = ObservableField(isRetentionEnabled)
    val showMenuIcon = ObservableField(showThreeDot)

    /** A tap on the toolbar itself (the chat's name) opens the other user's profile. */
    val onClick: () -> Unit = { handler?.onToolBarClick() }

    interface Handler {
        fun onBackClicked()
        fun onMinimizeClick()
        fun onMenuItemClicked()
        fun onToolBarClick()
    }
}
