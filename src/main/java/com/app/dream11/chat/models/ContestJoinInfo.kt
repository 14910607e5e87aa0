package com.app.dream11.chat.models

/** The contest that was created for a chat and is to be shared in it, as the window presenters read it. */
data class ContestJoinInfo(val tourId: Int, val matchId: Int, val contestId: String, val wlsSlug: String)
