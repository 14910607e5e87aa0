package com.app.dream11.chat.models

/** Which end of the message list a page of messages is added to. */
enum class ListDirection { INITIAL, TOP, BOTTOM }
