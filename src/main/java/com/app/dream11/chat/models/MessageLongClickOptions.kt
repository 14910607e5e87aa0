package com.app.dream11.chat.models

/** Which actions a long-pressed message offers beside the reaction bar (the chat window's view reads them). */
data class MessageLongClickOptions(
    val showReplyOption: Boolean,
    val showCopyOption: Boolean,
    val showReportOption: Boolean,
    val showUseTeamOption: Boolean
)
