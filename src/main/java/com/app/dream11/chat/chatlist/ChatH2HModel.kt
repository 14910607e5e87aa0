package com.app.dream11.chat.chatlist

/** A direct chat's head-to-head (ChatListH2HBandVM): the opponent's team name and both scores. */
data class ChatH2HModel(
    val teamName: String,
    val opponentScore: Int,
    val selfScore: Int
)
