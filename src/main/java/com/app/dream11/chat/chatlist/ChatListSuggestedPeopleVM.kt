package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.RecommendedProfileCallback

/** The chat list's band of suggested people: the list size it shows under, and whether it offers to find contacts. */
class ChatListSuggestedPeopleVM(val callback: RecommendedProfileCallback) {
    val chatListSize = ObservableField(0)
    val shouldShowFindContacts = ObservableBoolean(false)
}
