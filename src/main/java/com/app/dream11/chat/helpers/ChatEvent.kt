package com.app.dream11.chat.helpers

/** What a [ChatData] update to the message list is. */
enum class ChatEvent { MESSAGE_FILL, TYPING }
