package com.app.dream11.dream11.messagepool

/** The kinds of message posted to the app's message pool. */
enum class NotifyType {
    LOG_OUT,
    UPDATE_FOLLOW_STATUS,
    REACT_CALLBACK
}
