package com.app.dream11.chat.models

/** Where the reaction strip sits under a message bubble. */
enum class ChatReactionAlignment { LEFT, CENTER, RIGHT }
