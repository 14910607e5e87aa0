/*
 * Serializable value that pairs one reaction key with a list of user id strings.
 */
package com.app.dream11.chat.reaction

import java.io.Serializable

data class ChatReactionModel(
    val key: String,
    val userIds: List<String>
) : Serializable
