package com.app.dream11.chat.matchpicker.flowstate

/** Where a private contest is created: on its own, for a group chat, or in a direct message. */
enum class ContestCreationType {
    PRIVATE_CONTEST,
    GROUP_CHAT,
    DM_CHAT
}
