/*
 * Holds a call-to-action label together with an optional path.
 */
package com.app.dream11.chat.models

data class AdminMessageCTA(
    val text: String,
    val path: String?
)
