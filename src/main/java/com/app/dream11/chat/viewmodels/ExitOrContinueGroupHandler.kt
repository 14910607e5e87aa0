package com.app.dream11.chat.viewmodels

/** Takes the choice of the group's exit-or-continue band (the group chat window). */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()

    fun onContinueClicked()
}
