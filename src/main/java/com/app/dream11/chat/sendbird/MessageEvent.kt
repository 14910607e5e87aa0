package com.app.dream11.chat.sendbird

/** Where a message being sent stands: shown as pending, sent, or failed. */
enum class MessageEvent { PENDING, MESSAGE_SENT, ERROR }
