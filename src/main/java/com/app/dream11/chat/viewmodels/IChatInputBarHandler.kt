package com.app.dream11.chat.viewmodels

import common.NavigationVM

/** What the chat window's input bar (ChatWindowInputBarVM) hands on: typing, a text to send with its link preview, the media and contest buttons. */
interface IChatInputBarHandler {
    fun onUserMessageTyping(message: CharSequence)
    fun onSendTextMessageRequested(message: String, navigationVM: NavigationVM?)
    fun onAddImageClick()
    fun onAddGIFClick()
    fun onCreateContestClick()
}
