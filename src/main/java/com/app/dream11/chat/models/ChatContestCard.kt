/*
 * Wraps a contest card's match, read from the JSON field named match.
 */
package com.app.dream11.chat.models

import fonts.JsonField

data class ChatContestCard(
    @JsonField(values = ["match"])
    val match: ChatContestCardMatch
)
