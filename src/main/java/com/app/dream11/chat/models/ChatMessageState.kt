package com.app.dream11.chat.models

/** Where a message stands on its way to the chat service. */
enum class ChatMessageState { PENDING, SENT, FAILED }
