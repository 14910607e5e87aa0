/*
 * Describes an admin message. Every field defaults to null, so any subset can be built.
 */
package com.app.dream11.chat.models

data class AdminMessageTemplate(
    val title: String? = null,
    val subtitle: String? = null,
    val cta: AdminMessageCTA? = null,
    val icon: String? = null,
    val type: String? = null
)
